/*
 * Opens a game page in an in-app WebView. A Thread handed to gj.xc requests main.url plus the
 * getApi path and passes the keys data, function and game in turn to json.hq. If the game entry is
 * neither null nor empty, a gj.jmxc Runnable hands the zf.qc result to llq.zrwz; otherwise it
 * shows a no-resource message. The back key steps back through the WebView history first, and when
 * no step is possible the out field guards a two-press exit.
 */
package com.jalnelix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import i.app.iActivity;
import i.runlibrary.app.v.llq;
import i.runlibrary.app.zf;

public class function_game extends iActivity {
	/**
	 * null means the next back press only arms the exit; 0 means a press within the window calls
	 * gj.gb().
	 */
	public Object out = null;
	public final function_game lei = this;
	public final function_game 类 = this;
/*初始化界面*/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.function_game);

		_$_viewAutomaticSettingEvent();

		xt.pm().ztl("#DA4A4A", 0);

		final llq llq = st.llq(R.id.llq1);
		llq.csh();

		gj.xc(new Thread(){
			@Override
			public void run() {
				String url = main.url+"index.php?c=api&m=getApi";
				String html = wl.hq(url, "utf-8");
				if (!zf.dy(html,null)) {
					zf.json json = zf.json(html);
					Object data = json.hq(json.json,"data");
					Object function = json.hq(data,"function");
					Object game = json.hq(function,"game");
					zf.qc(game, ",", null);
					// Both null and the empty string count as no game, and the same message is
					// shown for each.
					if(zf.dy(game,null)||zf.dy(game,"")){
                        gj.jmxc(new Runnable() {
                                @Override
                                public void run() {
                                    gj.ts("暂无资源！");
                                }
                            });
                    }else{
						final String game_url = zf.qc(game, ",", null);
						gj.jmxc(new Runnable() {
							@Override
							public void run() {
								// game_url is checked again because the value returned by zf.qc
								// can be empty even when game was not.
								if(zf.dy(game_url,"")){
									gj.ts("暂无资源！");
								}else{
									llq.zrwz(game_url);
								}
							}
						});	
					}
                }
				}
    		});

	}
			private void _$_viewAutomaticSettingEvent(){
				_$_viewAutomaticSettingEvent(this,null);
			}
			@Override
			public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
				final WebView llq1 = (WebView)findViewById(activity, view, R.id.llq1);
				llq1.setWebViewClient(webViewClient);
				llq1.setDownloadListener(downloadListener);
	
	
				__layoutIsLoaded(activity, view);
			}
		/*返回键处理*/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			llq llq1 = st.llq(R.id.llq1);
			// When llq1.kht() is true, kzqjht(-1) moves back one page instead of leaving.
			if (llq1.kht()) {
				llq1.kzqjht(- 1);
			} else {
				if (zf.dy(out, null)) {
					out = 0;
					gj.ts("再返回一次即可退出！");
					// Once gj.zt(1500) returns, out goes back to null, so the exit fires only if
					// the second press comes before that.
					gj.xc(new Thread(){
							@Override
							public void run() {
								gj.zt(1500);
								out = null;
							}
						});
				} else {
					gj.gb();
					
				}
						}
					}
					// Returns false for every key, including a handled back key, so the event is
					// reported as not consumed.
					return false;
				}
		/*URL加载监听*/
		private WebViewClient webViewClient = new WebViewClient() {
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return handleShouldOverrideUrlLoading(view, url);
			}
		};

		private boolean handleShouldOverrideUrlLoading(WebView view,String url){
			
			// Returning false lets the WebView load every URL itself.
			return false;
		}
		/*下载监听*/
		private DownloadListener downloadListener = new DownloadListener() {
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
				handleDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
			}
		};

		private void handleDownloadStart(String url,String userAgent,String contentDisposition,String mimetype,long contentLength){
			wl.fw(url);

		}
}
