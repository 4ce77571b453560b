// A small working stand-in for the visual builder's runtime (gj: threads, toasts, screens), written from the app's callers.
package i.runlibrary.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

/** Threads, UI-thread posts, toasts, starting and finishing screens, bound to one activity. */
public class gj {
	/** Type of index.mt, which the app declares and never uses. */
	public static class mtbf {}

	private final Activity a;

	public gj(Activity activity) { a = activity; }

	/** Starts the thread. */
	public void xc(Thread t) { t.start(); }

	/** Runs r on the UI thread. */
	public void jmxc(Runnable r) { a.runOnUiThread(r); }

	/** Shows a short toast of String.valueOf(x) (posted to the UI thread if needed). */
	public void ts(final Object x) {
		Runnable r = new Runnable() {
			public void run() { Toast.makeText(a, String.valueOf(x), Toast.LENGTH_SHORT).show(); }
		};
		if (Looper.myLooper() == Looper.getMainLooper()) r.run(); else a.runOnUiThread(r);
	}

	/** Starts the activity com.jalnelix.app.&lt;name&gt;. */
	public void tz(String name) { tz(name, null, null); }

	/** Starts com.jalnelix.app.&lt;name&gt; with String extras keys[i] = String.valueOf(values[i]). */
	public void tz(String name, String[] keys, Object[] values) {
		Intent i = new Intent().setClassName(a.getPackageName(), "com.jalnelix.app." + name);
		if (keys != null && values != null)
			for (int k = 0; k < keys.length && k < values.length; k++)
				i.putExtra(keys[k], values[k] == null ? null : String.valueOf(values[k]));
		try {
			a.startActivity(i);
		} catch (ActivityNotFoundException e) {
			Log.e("gj", "no screen " + name, e);
		}
	}

	/** Finishes the activity. */
	public void gb() { a.finish(); }

	/** Sleeps ms milliseconds. */
	public void zt(long ms) {
		try { Thread.sleep(ms); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
	}

	/** Logs String.valueOf(x). */
	public void sc(Object x) { Log.i("gj", String.valueOf(x)); }

	/** Goes to the home screen (launcher). */
	public void xszm() {
		Intent i = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try { a.startActivity(i); } catch (ActivityNotFoundException e) { Log.e("gj", "no launcher", e); }
	}
}
