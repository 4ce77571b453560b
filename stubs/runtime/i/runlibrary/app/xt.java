// A small working stand-in for the visual builder's runtime (xt: system functions), written from the app's callers.
package i.runlibrary.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Status bar, permissions, clipboard and the current time, bound to one activity. */
public class xt {
	private final Activity a;

	public xt(Activity activity) { a = activity; }

	public pm pm() { return new pm(); }

	public qxgl qxgl() { return new qxgl(); }

	/** Copies String.valueOf(text) to the clipboard. */
	public void jqbxr(Object text) {
		ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
		cm.setPrimaryClip(ClipData.newPlainText("text", String.valueOf(text)));
	}

	/** Now, formatted: a String.format pattern such as "%1$tY%1$tm%1$td" (the app's use), else a SimpleDateFormat pattern. */
	public String sj(String format) {
		Date now = new Date();
		return format.indexOf('%') >= 0 ? String.format(format, now) : new SimpleDateFormat(format).format(now);
	}

	/** Screen (status bar). */
	public class pm {
		/**
		 * Status bar colour; a transparent colour lets the layout draw under the bar.
		 * mode 1: dark status-bar icons (light bar), 0: light icons.
		 */
		public void ztl(String colour, int mode) {
			int c;
			try {
				c = Color.parseColor(String.valueOf(colour).trim());
			} catch (IllegalArgumentException e) {
				Log.w("xt", "not a colour: " + colour);
				return;
			}
			Window w = a.getWindow();
			w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			w.setStatusBarColor(c);
			int flags = 0;
			if (Color.alpha(c) < 255) flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
			if (mode == 1) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
			w.getDecorView().setSystemUiVisibility(flags);
		}
	}

	/** Permissions. */
	public class qxgl {
		/** Whether the permission is granted. */
		public boolean qx(String permission) {
			return ContextCompat.checkSelfPermission(a, permission) == PackageManager.PERMISSION_GRANTED;
		}

		/** Asks the user for the storage permissions (write and read). */
		public void qqqx() {
			ActivityCompat.requestPermissions(a, new String[]{
					"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 1);
		}
	}
}
