/*
 * Shows a three-column grid of comics. onCreate tints the header views with index.color, then
 * requests the app API on a separate Thread and stores the comic-site address from
 * data.function.hanman in the static hanman_url. Only after that does load() fetch the site's /hot
 * page, split it on the item marker and add one row per fragment to the adapter. onKp1Click swaps
 * in the /tag/ search results, and afterBjk1TextChanged restores the hot list when the search box
 * is emptied, so all three requests depend on the API reply having arrived first.
 */
package com.jalnelix.app;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

public class function_hanman extends iActivity {
	
	/**
	 * Written only in the Runnable posted from onCreate's API thread; load(), onKp1Click and
	 * afterBjk1TextChanged prefix their page paths with it, and being static it is shared by every
	 * instance of this class.
	 */
	public static Object hanman_url = null;
	public static Object cartoon_img_url = null;
	public final function_hanman lei = this;
	public final function_hanman 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.function_hanman);
		_$_viewAutomaticSettingEvent();
		
		xt.pm().ztl("#00000000",1);
		st.wb(R.id.wb2).zfys(index.color);
		// Color.parseColor throws IllegalArgumentException unless index.color is a form it
		// accepts, such as "#RRGGBB" or "#AARRGGBB".
		int colorvalue = Color.parseColor(index.color + "");
		st.tx(R.id.tx1).st.setColorFilter(colorvalue);
		st.tx(R.id.tx3).gkb(true);
		kp searchCard = st.kp(R.id.kp1);
		searchCard.kpbjys(index.color);
		searchCard.bwxgys("#EEEEEE");
		st.tx(R.id.tx2).st.setColorFilter(Color.parseColor("#FFFFFF"));
		
		// fetch the comic site address from the app's API, then load the hot list
		gj.xc(new Thread() {
				@Override
				public void run() {
					String hanman_urls = wl.hq(main.url + "index.php?c=api&m=getApi", "utf-8");
					// When zf.dy matches the reply against null, only the text 网络错误！ (network
					// error) is shown and nothing is loaded, so hanman_url keeps its previous
					// value.
					if (zf.dy(hanman_urls, null)) {
						gj.jmxc( new Runnable() {
								@Override
								public void run() {
									gj.ts("网络错误！");
								}
							});
					} else {
						zf.json json = zf.json(hanman_urls);
						// The site address is read from the JSON path data, then function, then
						// hanman before zf.qc is applied to it with "," as its first marker.
						Object data = json.hq(json.json, "data");
						Object function = json.hq(data, "function");
						Object hanman = json.hq(function, "hanman");
						final String hanmans = zf.qc(hanman, ",", null);
						gj.jmxc( new Runnable() {
								@Override
								public void run() {
									// Assigned before load() runs, because load() builds its
									// request from hanman_url.
									hanman_url = hanmans;
									load();
									// The grid gets three columns and nested scrolling off after
									// load() has started its thread; the same three lines recur
									// after each adapter is created in onKp1Click and
									// afterBjk1TextChanged.
									RecyclerView v7lb1 = (RecyclerView) findViewById(R.id.v7lb1);
									v7lb1.setLayoutManager(new GridLayoutManager(function_hanman.this, 3));
									v7lb1.setNestedScrollingEnabled(false);
								}
							});
					}
				}
			});
	}

	/**
	 * Creates a new adapter for the function_hanman_list row layout on the calling thread, fills
	 * it from the /hot page on a separate Thread, and hands sx() to gj.jmxc once the loop has
	 * added every row. A null reply ends the thread with no rows added.
	 */
	public void load() {
		final v7lb.UserAdapter spq2 = st.v7lb(R.id.v7lb1).v7lbspq(function_hanman_list.class, R.layout.function_hanman_list);
		gj.xc(new Thread() {
				@Override
				public void run() {
					String response = wl.hq(hanman_url + "/hot", "", "utf-8", null, true, "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN", 20000, 20000, null);
					if (zf.dy(response, null)) {
						return;
					}
					String books = zf.qc(response, "<div class=\"item\">", null);
					String[] array =  zf.fg(books, "<div class=\"item\">");
					for (String string : array) {
						String url = zf.qc(string, "href=\"", "\"");
						String name = zf.qc(string, "<div class=\"title\">", "</div>");
						name = zf.qctwkg(name);
						String img = zf.qc(string, "src=\"", "\"");
						String temperature = zf.qc(string, "<i class=\"icon-gray-hot\"></i>", "</span>");
						temperature = zf.qctwkg(temperature);
						// ids and values pair up by position: wb4 gets the link, wb1 the title,
						// wb3 the image address and wb2 "人气" followed by the text after the hot
						// icon; reordering one array without the other mislabels every row.
						int[] ids = new int[]{R.id.wb4, R.id.wb1, R.id.wb3, R.id.wb2};
						String[] values =  new String[]{url + "", name + "", img + "", "人气" + temperature};
						spq2.j(ids, values);
					}
					gj.jmxc( new Runnable() {
							@Override
							public void run() {
								spq2.sx();
							}
						});
				}
			});
	}
	
	
	private void _$_viewAutomaticSettingEvent() {
	_$_viewAutomaticSettingEvent(this, null);
}

@Override
public void _$_viewAutomaticSettingEvent(Activity _activity, View _v) {
	((LinearLayout)findViewById(_activity, _v, R.id.xxbj1)).setOnClickListener(xxbj1ClickListener);
	((CardView)findViewById(_activity, _v, R.id.kp1)).setOnClickListener(kp1ClickListener);
	((EditText)findViewById(_activity, _v, R.id.bjk1)).addTextChangedListener(bjk1TextWatcher);
	((RecyclerView)findViewById(_activity, _v, R.id.v7lb1)).addOnScrollListener(v7lb1ScrollListener);
	__layoutIsLoaded(_activity, _v);
}
private View.OnClickListener kp1ClickListener = new View.OnClickListener() {
	@Override
	public void onClick(View _v) {
		onKp1Click(_v);
	}
};
/**
 * Search handler. It replaces the hot-list adapter with one using the same hanman row layout.
 */
private void onKp1Click(View _v) {
	String name = st.bjk(R.id.bjk1).zf();
	// Both an empty and a null value stop here with the notice that no name was entered, and no
	// request is sent.
	if (zf.dy(name, "") || zf.dy(name, null)) {
		gj.ts("你还没有输入动漫名称！");
		return;
	}
	final v7lb.UserAdapter spq = st.v7lb(R.id.v7lb1).v7lbspq(function_hanman_list.class, R.layout.function_hanman_list);
	gj.xc(new Thread() {
			@Override
			public void run() {
				// name goes into the path percent-encoded.
				String response = wl.hq(hanman_url +  "/tag/" + Uri.encode(name), "", "utf-8", null, true, "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN", 20000, 20000, null);
				if (zf.dy(response, null)) {
					return;
				}
				// A results page whose count span reads 0 followed by 条 is treated as no match:
				// the comic-not-found notice is shown and no rows are added.
				if (zf.cz(response, "typo-orange\">0</span>条")) {
					gj.jmxc( new Runnable() {
							@Override
							public void run() {
								gj.ts("没有找到该漫画！");
							}
						});
					return;
				}
				// Search pages are parsed unlike /hot: the markup between books-res and backtop is
				// split on the bare word item, the image comes from data-original instead of src,
				// title and count skip zf.qctwkg, and the label is 热门.
				String books = zf.qc(response, "books-res", "backtop");
				String text = zf.qc(books, "item", null);
				String[] array =  zf.fg(text, "item");
				for (String string : array) {
					String url = zf.qc(string, "href=\"", "\"");
					String title = zf.qc(string, "<div class=\"title\">", "</div>");
					String img = zf.qc(string, "data-original=\"", "\"");
					String temperature = zf.qc(string, "icon-gray-hot\"></i>", "</span>");
					int[] ids = new int[]{R.id.wb4, R.id.wb1, R.id.wb3, R.id.wb2};
					String[] values =  new String[]{url + "", title + "", img + "", "热门" + temperature};
					spq.j(ids, values);
				}
				gj.jmxc( new Runnable() {
						@Override
						public void run() {
							spq.sx();
							gj.ts("搜索完成！");
						}
					});
			}
		});
	RecyclerView v7lb1 = (RecyclerView) findViewById(R.id.v7lb1);
	v7lb1.setLayoutManager(new GridLayoutManager(this, 3));
	v7lb1.setNestedScrollingEnabled(false);
}
private TextWatcher bjk1TextWatcher = new TextWatcher() {
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		onBjk1TextChanged(s, start, before, count);
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		beforeBjk1TextChanged(s, start, count, after);
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		afterBjk1TextChanged(s);
	}
};
private void afterBjk1TextChanged(Editable s) {
	// Reads the EditText again instead of using s; only a fully empty box reloads the hot list, so
	// typing or partial deletion keeps the current rows.
	String name = st.bjk(R.id.bjk1).zf();
	// search box cleared: show the hot list again
	if (zf.dy(name, "")) {
		// This block repeats load()'s request and row mapping field for field, so a change to how
		// hot rows are parsed must be made in both places.
		final v7lb.UserAdapter spq = st.v7lb(R.id.v7lb1).v7lbspq(function_hanman_list.class, R.layout.function_hanman_list);
		gj.xc(new Thread() {
				@Override
				public void run() {
					String response = wl.hq(hanman_url +  "/hot", "", "utf-8", null, true, "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN", 20000, 20000, null);
					if (zf.dy(response, null)) {
						return;
					}
					String books = zf.qc(response, "<div class=\"item\">", null);
					String[] array =  zf.fg(books, "<div class=\"item\">");
					for (String string : array) {
						String url = zf.qc(string, "href=\"", "\"");
						String names = zf.qc(string, "<div class=\"title\">", "</div>");
						names = zf.qctwkg(names);
						String img = zf.qc(string, "src=\"", "\"");
						String temperature = zf.qc(string, "<i class=\"icon-gray-hot\"></i>", "</span>");
						temperature = zf.qctwkg(temperature);
						int[] ids = new int[]{R.id.wb4, R.id.wb1, R.id.wb3, R.id.wb2};
						String[] values =  new String[]{url + "", names + "", img + "", "人气" + temperature};
						spq.j(ids, values);
					}
					gj.jmxc( new Runnable() {
							@Override
							public void run() {
								spq.sx();
							}
						});
				}
			});
		RecyclerView v7lb1 = (RecyclerView) findViewById(R.id.v7lb1);
		v7lb1.setLayoutManager(new GridLayoutManager(this, 3));
		v7lb1.setNestedScrollingEnabled(false);
	}
}
private void beforeBjk1TextChanged(CharSequence s, int start, int count, int after) {
	
}
private void onBjk1TextChanged(CharSequence s, int start, int before, int count) {
	
}
private View.OnClickListener xxbj1ClickListener = new View.OnClickListener() {
	@Override
	public void onClick(View _v) {
		onXxbj1Click(_v);
	}
};
private void onXxbj1Click(View _v) {
	gj.gb();
}
private RecyclerView.OnScrollListener v7lb1ScrollListener = new RecyclerView.OnScrollListener() {
	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		onV7lb1Scrolled(recyclerView, dx, dy);
	}
	
	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		onV7lb1ScrollStateChanged(recyclerView, newState);
	}
};
private void onV7lb1ScrollStateChanged(RecyclerView recyclerView, int newState) {
	
}
private void onV7lb1Scrolled(RecyclerView recyclerView, int dx, int dy) {
	
}
}
