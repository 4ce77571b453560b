// A small working stand-in for the visual builder's runtime (llq: WebView), written from the app's callers.
package i.runlibrary.app.v;

import android.app.Activity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** A WebView ("browser"). */
public class llq extends kj<WebView> {
	public llq(Activity activity, View view) { super(activity, view); }

	/** Sets it up as a browser: JavaScript, DOM storage, wide view port, zoom, links open inside it (a client the screen set stays). */
	public void csh() {
		WebSettings s = st.getSettings();
		s.setJavaScriptEnabled(true);
		s.setDomStorageEnabled(true);
		s.setUseWideViewPort(true);
		s.setLoadWithOverviewMode(true);
		s.setSupportZoom(true);
		s.setJavaScriptCanOpenWindowsAutomatically(true);
		s.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		if (st.getWebViewClient() == null) st.setWebViewClient(new WebViewClient()); // keeps the screen's own client
		st.setWebChromeClient(new WebChromeClient());
	}

	/** Loads the address. */
	public void zrwz(Object url) { st.loadUrl(String.valueOf(url)); }

	/** Whether it can go back. */
	public boolean kht() { return st.canGoBack(); }

	/** Goes back (negative) or forward (positive) n steps. */
	public void kzqjht(int n) { st.goBackOrForward(n); }
}
