/*
 * Gets a short-video address from the app's API and passes it to the llq1 web view through zrwz.
 * Inside a Thread given to gj.xc, onCreate fetches main.url + "index.php?c=api&m=getApi" with
 * "utf-8" and walks data, function and short_video_url in the JSON. If the value is usable, a
 * Runnable given to gj.jmxc hands on what zf.qc takes from it with the "," marker. An empty value
 * or a failed fetch shows a message through gj.ts instead. The web view handles links itself, and
 * downloads it starts go to wl.fw.
 */
package com.jalnelix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import i.app.iActivity;
import i.runlibrary.app.v.llq;
import i.runlibrary.app.zf;

public class function_short_video extends iActivity {

    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            handleDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
        }
    };
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleShouldOverrideUrlLoading(view, url);
        }
    };
    public final function_short_video lei = this;
    public final function_short_video 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.function_short_video);
        _$_viewAutomaticSettingEvent();

        xt.pm().ztl("#00000000", 1);

        llq llq1 = st.llq(R.id.llq1);
        llq1.csh();

        gj.xc(new Thread() {
            @Override
            public void run() {
                String html = wl.hq(main.url + "index.php?c=api&m=getApi", "utf-8");
                if (!zf.dy(html, null)) {
                    zf.json json = zf.json(html);
                    // The three json.hq calls are nested, so the keys are looked up in the order
                    // data, function, short_video_url. The result is final so the Runnables below
                    // can use it.
                    final Object short_video = json.hq(json.hq(json.hq(json.json, "data"), "function"), "short_video_url");

                    // zf.dy(short_video, "") picks the no-resource branch; only the other branch
                    // reaches the web view.
                    if (zf.dy(short_video,"")){
                        gj.jmxc(new Runnable() {
                            @Override
                            public void run() {
                                gj.ts("暂无资源！");
                            }
                        });
                    }else {
                        final String short_video_url = zf.qc(short_video, ",", null);

                        gj.jmxc(new Runnable() {
                            @Override
                            public void run() {
                                // llq1 is a local of onCreate that is never reassigned, so the
                                // anonymous Runnable can use it.
                                llq1.zrwz(short_video_url);

                            }
                        });
                    }

                } else {
                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            gj.ts("网络错误！");
                        }
                    });
                }
            }
        });
    }

    private boolean handleShouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load each link itself instead of handing it to another
        // app.
        return false;
    }

    private void handleDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Only the download address is used; user agent, content disposition, MIME type and length
        // are ignored.
        wl.fw(url);
    }

    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        WebView webView1 = (WebView)findViewById(activity, view, R.id.llq1);
        // Both are attached here, and onCreate calls this before llq1.csh() and before the API
        // fetch starts.
        webView1.setWebViewClient(webViewClient);
        webView1.setDownloadListener(downloadListener);
        __layoutIsLoaded(activity, view);
    }
}
