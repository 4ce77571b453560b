/*
 * Shows one chapter's images: onCreate reads the "url" extra sent by
 * function_hanman_catalogue_list, fetches that page on a separate Thread, and adds one
 * function_cartoon_content_list row per figure element inside the read-article section. After
 * every row is added, the Runnable given to gj.jmxc calls sx() and applies kjd("gone") to xxbj1;
 * until then tapping xxbj1 only shows the notice 正在加载中… (loading).
 */
package com.jalnelix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;

public class function_hanman_content extends iActivity {
	
	public final function_hanman_content lei = this;
	public final function_hanman_content 类 = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.function_hanman_content);
		_$_viewAutomaticSettingEvent();
		
		xt.pm().ztl("#00000000",0);
		final v7lb.UserAdapter spq = st.v7lb(R.id.v7lb1).v7lbspq(function_cartoon_content_list.class, R.layout.function_cartoon_content_list);
		final String url = sj.hqtz("url");
		gj.xc(new Thread() {
				@Override
				public void run() {
					String resulr = wl.hq(url, "", "utf-8", null, true, "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN", 20000, 20000, null);
					// A null reply ends the thread before the final Runnable, so xxbj1 is never
					// hidden and the loading notice keeps answering taps.
					if (zf.dy(resulr, null)) {
						return;
					}
					String text = zf.qc(resulr, "<article class=\"read-article\">", "</article>");
					String dube = zf.qc(text, "<figure class=\"item\">", null);
					String[] array =  zf.fg(dube, "<figure class=\"item\">");
					for (String string : array) {
						// Each row carries a single value, the figure's data-original address,
						// bound to wb1.
						String img = zf.qc(string, "data-original=\"", "\"");
						gj.sc(img);
						int[] ids = new int[]{R.id.wb1};
						String[] values =  new String[]{img};
						spq.j(ids, values);
					}
					gj.jmxc( new Runnable() {
							@Override
							public void run() {
								spq.sx();
								st.xxbj(R.id.xxbj1).kjd("gone");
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
	((WebView)findViewById(_activity, _v, R.id.llq1)).setWebViewClient(llq1WebViewClient);
	__layoutIsLoaded(_activity, _v);
}
private WebViewClient llq1WebViewClient = new WebViewClient() {
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return llq1ShouldOverrideUrlLoading(view, url);
	}
};
/**
 * Returning false lets the WebView load each clicked link itself instead of handing it to another
 * app.
 */
private boolean llq1ShouldOverrideUrlLoading(WebView view, String url) {
	return false;
}
private View.OnClickListener xxbj1ClickListener = new View.OnClickListener() {
	@Override
	public void onClick(View _v) {
		onXxbj1Click(_v);
	}
};
private void onXxbj1Click(View _v) {
	gj.ts("正在加载中…");
}
}
