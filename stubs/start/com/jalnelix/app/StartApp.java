// Start command's host part: Robolectric plays the device. Starts the stub server and the launcher activity
// `main`, answers the storage-permission sheet as a user who agrees, runs the main looper, follows the
// activities the app starts and prints what each screen shows. Run: see README ("Start the app").
package com.jalnelix.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		StubServer.start();
		Activity screen = Robolectric.buildActivity(main.class).setup().get();
		show(screen, 4000);
		Dialog sheet = ShadowDialog.getLatestDialog();
		if (sheet != null && sheet.isShowing()) {
			System.out.println("== permission sheet: " + texts(sheet.getWindow().getDecorView()));
			sheet.findViewById(R.id.kp3).performClick();
			shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
		}
		for (int hops = 0; hops < 5; hops++) {
			Intent next = null;
			for (long end = System.currentTimeMillis() + 15000; next == null && System.currentTimeMillis() < end; Thread.sleep(100)) {
				shadowOf(Looper.getMainLooper()).idle();
				next = shadowOf(screen).getNextStartedActivity();
				if (next != null && next.getComponent() == null) next = null; // the system's permission prompt
			}
			if (next == null) break;
			screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
			show(screen, 6000);
		}
	}

	private static void show(Activity screen, long ms) throws InterruptedException {
		for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(100)) {
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println("== " + screen.getClass().getSimpleName() + ": " + texts(screen.getWindow().getDecorView()));
		if (ShadowToast.getTextOfLatestToast() != null) System.out.println("   message: " + ShadowToast.getTextOfLatestToast());
	}

	private static String texts(View v) {
		if (v.getVisibility() != View.VISIBLE) return "";
		if (v instanceof TextView) {
			String t = ((TextView) v).getText().toString().trim();
			return t.isEmpty() ? "" : "[" + t.replace('\n', ' ') + "] ";
		}
		StringBuilder b = new StringBuilder();
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
		return b.toString();
	}
}
