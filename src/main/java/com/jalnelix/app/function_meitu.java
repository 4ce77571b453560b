/*
 * A picture gallery screen. It reads a page address from data.function.meitu_url in the getApi
 * reply, fetches that page's text and splits it into categories and picture sets. Categories fill
 * a 4-column grid in v7lb2 with function_meitu_class_list rows. Picture sets fill a 2-column grid
 * in v7lb1 with function_meitu_list rows. The file 美图/名称.txt holds the chosen category, and the 全部
 * card kp2 is highlighted when that file is missing or reads 全部.
 */
package com.jalnelix.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

public class function_meitu extends iActivity {

	/**
	 * load sets this to the category adapter of v7lb2.
	 */
	public static v7lb.UserAdapter spq2 = null;
	/**
	 * load sets this to the picture-set adapter of v7lb1.
	 */
	public static v7lb.UserAdapter class_spq = null;
	public static Object state = null;
	public static Object meitu_class_url = null;
	public static Object meitu_class_name = null;
	public final function_meitu lei = this;
	public final function_meitu 类 = this;
//==================================================================================================
//初始化
//==================================================================================================
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.function_meitu);
		_$_viewAutomaticSettingEvent();
		xt.pm().ztl("#00000000", 1);
		st.kp(R.id.kp2).bwxgys("#EEEEEE");
		load();
	}
//==================================================================================================
//分类与首页图集
//==================================================================================================
	public void load() {
		String path = main.file + "美图/名称.txt";
		// The 全部 card takes the theme color with white text when no category file exists or it
		// holds 全部. Otherwise it turns white with theme-colored text.
		if (!wj.cz(path) || zf.dy(wj.dqwb(path), "全部")) {
			st.kp(R.id.kp2).kpbjys(index.color);
			st.wb(R.id.wb1).zfys("#FFFFFF");
		} else {
			st.kp(R.id.kp2).kpbjys("#FFFFFF");
			st.wb(R.id.wb1).zfys(index.color);
		}
		st.jdt(R.id.jdt1).kjd("visible");

		// Both adapters are made again on every load call, and the static fields always point at
		// the newest pair. Calling load again therefore starts from new lists.
		final v7lb.UserAdapter spq = spq2 = st.v7lb(R.id.v7lb2).v7lbspq(function_meitu_class_list.class, R.layout.function_meitu_class_list);
		st.v7lb(R.id.v7lb2).st.setLayoutManager(new GridLayoutManager(lei, 4));
		final v7lb.UserAdapter mAdapter = class_spq = st.v7lb(R.id.v7lb1).v7lbspq(function_meitu_list.class, R.layout.function_meitu_list);
		RecyclerView list = st.v7lb(R.id.v7lb1).st;
		list.setNestedScrollingEnabled(false);
		list.setLayoutManager(new GridLayoutManager(lei, 2));

		gj.xc(new Thread() {
			@Override
			public void run() {
				String api = wl.hq(main.url + "index.php?c=api&m=getApi", "utf-8");
				zf.json json = zf.json(api);
				Object meitu = json.hq(json.hq(json.hq(json.json, "data"), "function"), "meitu_url");
				// The gb2312 argument names the charset used to read the page text. The fixed
				// cookie string is sent as given.
				String html = wl.hq(zf.qc(meitu, ",", null), "", "gb2312", "uid=112;name=nihao;sb=123456789;", true, main.ua, 20000, 20000, null);
				// When zf.dy(html, null) holds, the job ends after the toast. The progress bar
				// stays visible and both lists stay empty, because only the success Runnable hides
				// jdt1.
				if (zf.dy(html, null)) {
					gj.jmxc(new Runnable() {
						@Override
						public void run() {
							gj.ts("网络错误！");
						}
					});
					return;
				}
				//分类：<div class="nav"><a href="地址">名称</a>...</div>
				String nav = zf.qc(html, "<div class=\"nav\">", "</div>");
				// Following the layout sketched above, each piece after an <a href=" marker gives
				// one category. The text up to the closing quote is its address, kept in wb2, and
				// the text between "> and </a> is its name, kept in wb1.
				for (String value : zf.fg(zf.qc(nav, "<a href=\"", null), "<a href=\"")) {
					spq.j(new int[]{R.id.wb1, R.id.wb2}, new String[]{zf.qc(value, "\">", "</a>"), zf.qc(value, null, "\"")});
				}
				//图集
				String value1 = zf.qc(html, "PictureList", "</ul>");
				for (String value : zf.fg(zf.qc(value1, "<li>", null), "<li>")) {
					String url = zf.qc(value, "<a href=\"", "\"");
					String title = zf.qc(value, "title=\"", "\"");
					String img_url = zf.qc(value, "<img src=\"", "\"");
					// wb4 gets the set's link, wb1 its title and wb3 its image address. The int
					// and String arrays pair up by position.
					mAdapter.j(new int[]{R.id.wb4, R.id.wb1, R.id.wb3}, new String[]{url, title, img_url});
				}
				gj.jmxc(new Runnable() {
					@Override
					public void run() {
						spq.sx();
						mAdapter.sx();
						st.jdt(R.id.jdt1).kjd("gone");
					}
				});
			}
		});
	}
//==================================================================================================
//全部
//==================================================================================================
	private void onKp2Click(View view) {
		// Writing 全部 before load makes load highlight the 全部 card and rebuild both lists from
		// scratch.
		wj.xrwb(main.file + "美图/名称.txt", "全部");
		load();
	}
//==================================================================================================
//自动设置事件
//==================================================================================================
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	private View.OnClickListener kp2ClickListener = new View.OnClickListener() {
			public void onClick(View v) {
				onKp2Click(v);
			}
		};
	@Override
	public void _$_viewAutomaticSettingEvent(Activity context, View __bindView) {
		((CardView)findViewById(context, __bindView, R.id.kp2)).setOnClickListener(kp2ClickListener);
		TextView wb1 = (TextView)findViewById(context, __bindView, R.id.wb1);
		ProgressBar jdt1 = (ProgressBar)findViewById(context, __bindView, R.id.jdt1);
		RecyclerView v7lb1 = (RecyclerView)findViewById(context, __bindView, R.id.v7lb1);
		RecyclerView v7lb2 = (RecyclerView)findViewById(context, __bindView, R.id.v7lb2);
		__layoutIsLoaded(context, __bindView);
	}
}
