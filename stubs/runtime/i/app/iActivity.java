// A small working stand-in for the visual builder's runtime (i.app.iActivity), written from the app's callers.
package i.app;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import i.runlibrary.app.AppInfo;
import i.runlibrary.app.gj;
import i.runlibrary.app.sj;
import i.runlibrary.app.st;
import i.runlibrary.app.wj;
import i.runlibrary.app.wl;
import i.runlibrary.app.xt;
import i.runlibrary.app.zf;

/**
 * Base of every screen, page and list row. The runtime fields act on the activity they are bound to:
 * this one when it is started, or the hosting activity when a pager or a list made it with newInstance().
 */
public class iActivity extends AppCompatActivity {
	public AppInfo _APPINFO;
	public st st;
	public gj gj;
	public xt xt;
	public wl wl;
	public zf zf;
	public sj sj;
	public wj wj;

	public iActivity() {
		bindRuntime(this);
	}

	/** Binds the runtime fields to {@code host} (used for pages and rows, which are never started). */
	public void bindRuntime(Activity host) {
		_APPINFO = host instanceof iActivity && host != this ? ((iActivity) host)._APPINFO : new AppInfo(host, host);
		st = new st(host);
		gj = new gj(host);
		xt = new xt(host);
		wl = new wl(host);
		zf = new zf();
		sj = new sj(host);
		wj = new wj(_APPINFO);
	}

	/** bindView != null: look inside it (a page or a row); otherwise in the activity's content. */
	public View findViewById(Activity context, View bindView, int id) {
		return bindView != null ? bindView.findViewById(id) : context.findViewById(id);
	}

	/** Wires the views of a layout (this screen's, or a page/row view); generated classes override it. */
	public void _$_viewAutomaticSettingEvent(Activity context, View bindView) {}

	/** Called by the generated code once the layout's views are wired. */
	public void __layoutIsLoaded(Activity context, View bindView) {}
}
