/*
 * Loads the notice list from the backend and opens single notices. notice() builds a request with
 * type and limit parameters against main.url and reads the lists array under data. It adds each
 * entry's title, time, value and url to index.hd4_notice_find_spq1 under ids wb1 to wb4. It then
 * hands the count and the sx call to gj.jmxc as a Runnable. info() receives those four values back
 * from a tapped row.
 */
package com.jalnelix.app;

import android.content.Context;
import android.view.View;

import i.app.iClass;
import i.runlibrary.app.AppInfo;
import i.runlibrary.app.v.llq;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class notice_code extends iClass {

public notice_code(AppInfo info) {super(info);}
/**
 * Overwritten by each call to notice or info, so it holds the context of the latest call.
 */
public Context ay;
public final notice_code lei = this;
public final notice_code 类 = this;


//通知页：列出后台的通知与教程
public void notice(Context context) {
	this.ay = context;
	st.llq(index.hd4_ymgl[0], R.id.llq1).csh();
	gj.xc(new Thread() {
			public void run() {
				// Requests notice types 1 and 2, capped at 50 entries.
				String[] dom_param = new String[]{"type=1,2", "limit=50"};
				String re = wl.hq(main.url + "index.php?c=api&m=notice&t=list", dom_param, "utf-8");
				zf.json json = zf.json(re);
				JSONArray lists = json.dxlb(json.hq(json.json, "data"), "lists");
				final int cd = json.cd(lists);
				// i starts at -1 and is raised before the test, so it takes 0 to cd-1. For
				// example, cd = 3 gives len = 2 and i = 0, 1, 2. With cd = 0, len is -1 and the
				// loop body never runs.
				for (int i = -1, len = cd - 1; i++ < len; ) {
					JSONObject dx = json.dx(lists, i);
					// The id array and the value array line up by position: wb1 gets title, wb2
					// time, wb3 value and wb4 url.
					index.hd4_notice_find_spq1.j(new int[]{R.id.wb1, R.id.wb2, R.id.wb3, R.id.wb4}, new Object[]{json.hq(dx, "title"), json.hq(dx, "time"), json.hq(dx, "value"), json.hq(dx, "url")});
				}
				// cd is final so this Runnable can capture it, and the count is stored together
				// with the sx call.
				gj.jmxc(new Runnable() {
						public void run() {
							index.notice_info_count = cd;
							index.hd4_notice_find_spq1.sx();
						}
					});
			}
		});
}

//打开一条通知：有地址时在第一页的网页中载入，否则在第二页阅读
public void info(Context context, Object title, Object time, Object text, Object url) {
	this.ay = context;
	// Only a url that passes neither zf.dy check, against "" and against null, takes the page-0
	// branch. The return keeps the text fields on page 1 untouched.
	if (!zf.dy(url, "") && !zf.dy(url, null)) {
		llq llq1 = st.llq(index.hd4_ymgl[0], R.id.llq1);
		llq1.kjd("visible");
		llq1.zrwz(url);
		return;
	}
	// The fallback writes title, time and text into wb1 to wb3 of page 1 and then calls zsjm(1) on
	// index.hd4_hdct1.
	View hd = index.hd4_ymgl[1];
	st.wb(hd, R.id.wb1).zf(title);
	st.wb(hd, R.id.wb2).zf(time);
	st.wb(hd, R.id.wb3).zf(text);
	index.hd4_hdct1.zsjm(1);
}

}
