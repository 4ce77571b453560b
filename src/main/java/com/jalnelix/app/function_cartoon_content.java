/*
 * Displays a chapter page. onCreate joins function_cartoon.cartoon_url with the url value passed
 * in, opens it in the WebView llq1 and enables zoom without on-screen buttons. When a page
 * finishes, _$llq1_pageFinished passes the same address to wl.hq and takes the zf.qc cut between
 * z_img='[ and ]. If usable, it stores that in the static datas and calls load(). load() adds one
 * function_cartoon_content_list row per entry to spq, calls sx() and passes gone to kjd for xxbj1.
 */
package com.jalnelix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.v.llq;
import i.runlibrary.app.v.v7lb;

public class function_cartoon_content extends iActivity {
  public final function_cartoon_content lei = this;
  public final function_cartoon_content 类 = this;
  /**
   * Raw image list from the last finished page. Because it is static it outlives this Activity,
   * and load()'s Thread reads it.
   */
  public static Object datas = null;
  /**
   * Created in onCreate and filled by load(), so load() must not run before onCreate.
   */
  public static v7lb.UserAdapter spq = null;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.function_cartoon_content);

    _$_viewAutomaticSettingEvent();

    xt.pm().ztl("#00000000", 0);
    spq = st.v7lb(R.id.v7lb1).v7lbspq(function_cartoon_content_list.class, R.layout.function_cartoon_content_list);

	String cartoon_url_bjck = sj.hqtz("url");
	// If function_cartoon.cartoon_url is still null, concatenation yields an address beginning
	// with the text null.
	String ul = function_cartoon.cartoon_url+cartoon_url_bjck;
    llq browser = st.llq(R.id.llq1);
    browser.csh();
    browser.zrwz(ul);

	WebSettings webSettings = browser.st.getSettings();

    //启用缩放但隐藏缩放按钮
    webSettings.setBuiltInZoomControls(true);
    webSettings.setDisplayZoomControls(false);
  }

	public void load() {
		gj.xc(new Thread() {
				@Override
				public void run() {
						if (!zf.dy(datas, null)) {
							// The leading comma gives the first entry the same separator as every
							// later one before the text reaches zf.fg. In Java, "\\" is a single
							// backslash character.
							String r = ","+datas;
							r = zf.th(r,"\\","");
							String[]ss = zf.fg(r,",");
							for (String s:ss) {
								String r_s = zf.qc(s,"\"","\"");
								int keys[] = {R.id.wb1};
								String valus[] = {r_s};
								spq.j(keys, valus);
							}
						}
						// Posted even when datas is null, so the refresh and the kjd("gone") call
						// on xxbj1 happen either way.
						gj.jmxc(new Runnable() {
								@Override
								public void run() {
									spq.sx();
									st.xxbj(R.id.xxbj1).kjd("gone");
								}
						});
					}
			});
	}

  /**
   * Until load() finishes, clicking xxbj1 only brings a still-loading message.
   */
  private void _$xxbj1_onclick(View $v) {
	// 控件被点击
	gj.ts("正在加载中…");
  }

  /**
   * Returning false lets the WebView load each link itself.
   */
  private boolean _$llq1_overrideUrlLoading(final WebView $llq, String url) {
		return false;
  }

  /**
   * Runs after every finished page, including pages reached through links. Each one starts another
   * fetch and may call load() again on the same spq.
   */
  private void _$llq1_pageFinished(final WebView $llq4, final String urls) {
	llq browser = st.llq(R.id.llq1);
	browser.csh();
	WebSettings webSettings = browser.st.getSettings();

    //启用缩放但隐藏缩放按钮
    webSettings.setBuiltInZoomControls(true);
    webSettings.setDisplayZoomControls(false);

	gj.xc(new Thread() {
			@Override
			public void run() {
				String html = wl.hq(urls, "", "utf-8", null,true, main.ua, 20000, 20000, null);
				// Text containing http is kept as is; text containing zhang, upload or manhua is
				// rewritten with cartoon_img_url. Other non-empty text leads to no call at all,
				// and an empty cut only reaches gj.ts.
				String img_data = zf.qc(html, "z_img='[","]");
				if (!zf.dy(img_data,"")) {
					if (zf.cz(img_data,"http")) {
						final String img_datas = img_data;
						gj.jmxc(new Runnable() {
								@Override
								public void run() {
									datas = img_datas;
									load();
								}
						});
					}
					else if (zf.cz(img_data,"zhang") || zf.cz(img_data,"upload") || zf.cz(img_data,"manhua")) {
						final String img_url_a = zf.qc(html, "z_img='[\"","\\");
						// img_url_a, cut from the first quoted entry up to a backslash, is given
						// to zf.th along with cartoon_img_url in front of it. A null
						// cartoon_img_url yields text starting with null.
						final String img_datas = zf.th(img_data, img_url_a, function_cartoon.cartoon_img_url+img_url_a);
						gj.jmxc(new Runnable() {
								@Override
								public void run() {
									datas = img_datas;
									load();
								}
						});
					}
				}else {
					gj.ts("暂无资源！");
				}
			}
	});
  }

                            private void _$_viewAutomaticSettingEvent() {
                                  _$_viewAutomaticSettingEvent(this, null);
                            }

                            @Override
                            public void _$_viewAutomaticSettingEvent(final Activity activity, final View view) {
                                  ((WebView)findViewById(activity ,view ,R.id.llq1)).setWebViewClient(new WebViewClient() {
                                    @Override
                                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                        return _$llq1_overrideUrlLoading(view ,url);
                                    }
                                    @Override
                                    public void onPageFinished(WebView $llq4,String url) {
                                        _$llq1_pageFinished($llq4,url);
                                    }
                                });
                                  ((LinearLayout)findViewById(activity ,view ,R.id.xxbj1)).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        _$xxbj1_onclick(v);
                                    }
                                });
                                __layoutIsLoaded(activity ,view);
                            }
}
