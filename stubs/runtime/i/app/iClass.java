// A small working stand-in for the visual builder's runtime (i.app.iClass), written from the app's callers.
package i.app;

import i.runlibrary.app.AppInfo;
import i.runlibrary.app.gj;
import i.runlibrary.app.sj;
import i.runlibrary.app.st;
import i.runlibrary.app.wj;
import i.runlibrary.app.wl;
import i.runlibrary.app.xt;
import i.runlibrary.app.zf;

/** A logic class: the same runtime fields as iActivity, bound to the activity the AppInfo belongs to. */
public class iClass {
	public final AppInfo _APPINFO;
	public final st st;
	public final gj gj;
	public final xt xt;
	public final wl wl;
	public final zf zf;
	public final sj sj;
	public final wj wj;

	public iClass(AppInfo info) {
		_APPINFO = info;
		st = new st(info.activity);
		gj = new gj(info.activity);
		xt = new xt(info.activity);
		wl = new wl(info.activity);
		zf = new zf();
		sj = new sj(info.activity);
		wj = new wj(info);
	}
}
