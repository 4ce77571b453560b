/*
 * Builds the folder list from the getApi reply and then lists the files of the current folder one
 * page at a time. app passes the title, url and vip of each entry of data.app.lanzou to
 * index.hd2_spq1.j and makes the first entry the current folder. When there is at least one entry,
 * it then calls lanzou with xz true. lanzou shows the folder page in the llq view when list_type
 * is "llq". Otherwise it gathers the folder's request fields from its page script and asks the
 * listing endpoint for page pg. The static jz flag, index.end and index.app_lanzou_page keep
 * paging requests from overlapping and stop them after the last page.
 */
package com.jalnelix.app;

import android.content.Context;

import i.app.iClass;
import i.runlibrary.app.AppInfo;
import i.runlibrary.app.v.llq;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class app_code extends iClass {

public app_code(AppInfo info) {super(info);}
public Context ay;
/**
 * This flag is static because app_lanzou builds a new app_code on every scroll stop. An instance
 * field could not keep a second request from starting while one is running.
 */
public static boolean jz = false;//正在加载下一页
public final app_code lei = this;
public final app_code 类 = this;


//软件页：读取设置与文件夹，列出文件夹并打开第一个
public void app(Context context) {
	this.ay = context;
	st.llq(index.ymgl[1], R.id.llq1).csh();
	gj.xc(new Thread() {
			public void run() {
				String result = wl.hq(main.url + "index.php?c=api&m=getApi", "", "utf-8", null, true, main.ua, 20000, 20000, null);
				if (!zf.dy(result, null)) {
					zf.json json = zf.json(result);
					Object app = json.hq(json.hq(json.json, "data"), "app");
					index.app_list_type = json.hq(app, "list_type");
					JSONArray lists = json.dxlb(app, "lanzou");
					final int cd = json.cd(lists);
					// The pre-increment in the condition walks i from 0 to cd-1. For cd 3, len is
					// 2 and i takes the values 0, 1 and 2. For cd 0, len is -1, so the test -1 <
					// -1 fails and the body never runs.
					for (int i = -1, len = cd - 1; i++ < len; ) {
						JSONObject dx = json.dx(lists, i);
						Object url = json.hq(dx, "url");
						Object vip = json.hq(dx, "vip");
						// Only the first entry sets the current folder and its vip value. lanzou
						// below opens this folder by default.
						if (i == 0) {
							index.app_lanzou_url = url;
							index.home_app_lanzou_vip = vip;
						}
						index.hd2_spq1.j(new int[]{R.id.wb1, R.id.wb2, R.id.wb3}, new Object[]{json.hq(dx, "title"), url, vip});
					}
					// The Runnable is handed over only after every row has been passed to j. With
					// cd 0 no folder URL was set, so lanzou is skipped.
					gj.jmxc(new Runnable() {
							public void run() {
								index.hd2_spq1.sx();
								if (cd > 0) lanzou(ay, true);
							}
						});
				}
			}
		});
}

//当前文件夹：llq 模式在网页中打开；json 模式按页列出文件（xz 为 true 时从第一页重新开始）
public void lanzou(Context context, final boolean xz) {
	this.ay = context;
	// In llq mode, only an xz call does anything: it hides the file list and loads the folder URL
	// in the web view. A scroll call with xz false returns at once.
	if (zf.dy(index.app_list_type, "llq")) {
		if (xz) {
			index.hd2_lb2.kjd("gone");
			llq llq1 = st.llq(index.ymgl[1], R.id.llq1);
			llq1.kjd("visible");
			llq1.zrwz(index.app_lanzou_url);
		}
		return;
	}
	// xz resets the page to 1 and the end mark, and it makes a new adapter. Without xz, the call
	// returns while a request runs, after the last page, or while page 1 is still loading, because
	// the page only moves to 2 when the first page completes.
	if (xz) {
		index.app_lanzou_page = 1;
		index.end = 0;
		index.hd2_spq2 = index.hd2_lb2.v7lbspq(app_lanzou_app_list.class, R.layout.app_lanzou_app_list);
	} else if (jz || index.end == 1 || index.app_lanzou_page == 1) return;
	jz = true;
	// These values are captured before the background code starts. That way this request keeps its
	// own adapter, URL and page even if a folder tap changes index meanwhile.
	final v7lb.UserAdapter spq = index.hd2_spq2;
	final Object url = index.app_lanzou_url;
	final int pg = index.app_lanzou_page;
	gj.xc(new Thread() {
			public void run() {
				// Only a fresh folder reads its page script again. Later pages reuse the fields
				// stored in index by the last xz call.
				if (xz) {
					String lanzou_src = wl.hq(url, "", "utf-8", null, true, main.ua, 20000, 20000, null);
					String lanzouhtml = zf.qc(lanzou_src, "<script type=\"text/javascript\">", "隐藏");
					index.lx = zf.qc(lanzouhtml, "lx':", ",");
					index.fid = zf.qc(lanzouhtml, "'fid':", ",");
					index.uid = zf.qc(lanzouhtml, "'uid':'", "'");
					index.rep = zf.qc(lanzouhtml, "'rep':'", "'");
					index.up = zf.qc(lanzouhtml, "'up':", ",");
					// t and k take two steps. The result of the inner zf.qc, followed by " = '",
					// becomes the start marker for the outer zf.qc.
					index.t = zf.qc(lanzouhtml, zf.qc(lanzouhtml, "t':", ",") + " = '", "'");
					index.k = zf.qc(lanzouhtml, zf.qc(lanzouhtml, "k':", ",") + " = '", "'");
				}
				// Every field except pg comes from index. A paging call therefore depends on the
				// values the last xz call stored there.
				String[] post_data = {"lx=" + index.lx, "fid=" + index.fid, "uid=" + index.uid, "pg=" + pg, "rep=" + index.rep, "t=" + index.t, "k=" + index.k, "up=" + index.up};
				String json_result = wl.hq("https://fx6.lanzoui.com/filemoreajax.php", post_data, "utf-8", null, true, main.ua, 20000, 20000, null);
				zf.json json = zf.json(json_result);
				JSONArray textxb = json.dxlb(json.json, "text");
				// zt 为 1 时有文件，否则已到最后
				final int cd = zf.dy(json.hq(json.json, "zt"), "1") ? json.cd(textxb) : 0;
				for (int i = -1, len = cd - 1; i++ < len; ) {
					JSONObject textobj = json.dx(textxb, i);
					String lanzou_ico = "https://static.woozooo.com/ico/" + json.hq(textobj, "ico");
					spq.j(new int[]{R.id.wb1, R.id.wb2, R.id.wb3, R.id.wb5, R.id.wb6}, new Object[]{json.hq(textobj, "name_all"), json.hq(textobj, "time"), json.hq(textobj, "size"), lanzou_ico, json.hq(textobj, "id")});
				}
				gj.jmxc(new Runnable() {
						public void run() {
							// 期间换了文件夹时不再改动页数
							if (spq == index.hd2_spq2) {
								// An empty page sets end to 1, so later scroll calls return early.
								// Otherwise the next call asks for pg+1, for example page 3 after
								// page 2.
								if (cd == 0) index.end = 1;
								else index.app_lanzou_page = pg + 1;
								spq.sx();
								index.app_lanzou_count = spq.getItemCount();
							}
							// jz is cleared outside the adapter check, so a request for a folder
							// that has since been replaced still releases the flag.
							jz = false;
						}
					});
			}
		});
}

}
