// A small working stand-in for the visual builder's runtime (st: view lookups), written from the app's callers.
package i.runlibrary.app;

import android.app.Activity;
import android.view.View;

import i.runlibrary.app.v.an;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.jdt;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.llq;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;

/**
 * Finds a view by id, either in the bound activity ({@code (id)}) or inside a given view ({@code (view, id)}),
 * and wraps it. A missing view gives null.
 */
public class st {
	private final Activity a;

	public st(Activity activity) { a = activity; }

	public View findViewById(int id) { return a.findViewById(id); }

	private View f(View in, int id) { return in != null ? in.findViewById(id) : a.findViewById(id); }

	public wb wb(int id) { return wb(null, id); }
	public wb wb(View in, int id) { View v = f(in, id); return v == null ? null : new wb(a, v); }
	public tx tx(int id) { return tx(null, id); }
	public tx tx(View in, int id) { View v = f(in, id); return v == null ? null : new tx(a, v); }
	public kp kp(int id) { return kp(null, id); }
	public kp kp(View in, int id) { View v = f(in, id); return v == null ? null : new kp(a, v); }
	public xxbj xxbj(int id) { return xxbj(null, id); }
	public xxbj xxbj(View in, int id) { View v = f(in, id); return v == null ? null : new xxbj(a, v); }
	public an an(int id) { return an(null, id); }
	public an an(View in, int id) { View v = f(in, id); return v == null ? null : new an(a, v); }
	public bjk bjk(int id) { return bjk(null, id); }
	public bjk bjk(View in, int id) { View v = f(in, id); return v == null ? null : new bjk(a, v); }
	public jdt jdt(int id) { return jdt(null, id); }
	public jdt jdt(View in, int id) { View v = f(in, id); return v == null ? null : new jdt(a, v); }
	public llq llq(int id) { return llq(null, id); }
	public llq llq(View in, int id) { View v = f(in, id); return v == null ? null : new llq(a, v); }
	public hdct hdct(int id) { return hdct(null, id); }
	public hdct hdct(View in, int id) { View v = f(in, id); return v == null ? null : new hdct(a, v); }
	public v7lb v7lb(int id) { return v7lb(null, id); }
	public v7lb v7lb(View in, int id) { View v = f(in, id); return v == null ? null : new v7lb(a, v); }
}
