package com.jalnelix.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Shared set-up: the stub server with fresh data, an empty app folder, and helpers that run the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected static final String COLOR = "#3F51B5";
	protected StubServer server;

	@Before
	public void setUpApp() {
		server = StubServer.start();
		server.reset();
		server.setBackendDown(false);
		main.file = RuntimeEnvironment.getApplication().getFilesDir() + "/软件汇宝库/";
		delete(new File(main.file));
		main.url = "https://api.example/";
		main.color = COLOR;
		index.color = COLOR;
		index.token = null;
	}

	protected static void grantStorage() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
	}

	/** Runs the main looper until cond holds (background threads of the app post to it). */
	protected static void idleUntil(String what, BooleanSupplier cond) {
		for (long end = System.currentTimeMillis() + 20000; ; ) {
			shadowOf(Looper.getMainLooper()).idle();
			if (cond.getAsBoolean()) return;
			if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
			sleep(25);
		}
	}

	protected static void idleFor(long ms) {
		for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; sleep(25)) {
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Starts an activity as the runtime's gj.tz does: String extras by key. */
	protected static <T extends Activity> T start(Class<T> screen, String... keyValues) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
		for (int i = 0; i + 1 < keyValues.length; i += 2) intent.putExtra(keyValues[i], keyValues[i + 1]);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Waits for the next activity the app starts (the system's permission prompt is skipped). */
	protected static Intent nextStarted(Activity from) {
		Intent[] next = new Intent[1];
		idleUntil("a started activity", () -> {
			Intent i = shadowOf(from).getNextStartedActivity();
			if (i != null && i.getComponent() != null) next[0] = i;
			return next[0] != null;
		});
		return next[0];
	}

	protected static String startedName(Intent intent) {
		return intent.getComponent().getShortClassName().replaceFirst(".*\\.", "");
	}

	protected static void pressBack(Activity a) {
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/** A finger drag up the list: down, a move past the touch slop, a long move up, a rest (no fling), up. */
	protected static void dragUp(RecyclerView list) {
		long t = SystemClock.uptimeMillis();
		float x = list.getWidth() / 2f, y = list.getHeight() / 2f;
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y - 50, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y - 100000, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x, y - 100000, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y - 100000, 0));
	}

	protected static String clipboard(Context c) {
		return ((ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
	}

	/** The visible text of a view tree, each text in brackets. */
	protected static String texts(View v) {
		if (v == null || v.getVisibility() != View.VISIBLE) return "";
		if (v instanceof TextView) {
			String t = ((TextView) v).getText().toString().trim();
			return t.isEmpty() ? "" : "[" + t + "]";
		}
		StringBuilder b = new StringBuilder();
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
		return b.toString();
	}

	protected static String screenText(Activity a) {
		return texts(a.getWindow().getDecorView());
	}

	/** The list v7lb1 once it shows exactly n rows (all laid out). */
	protected static android.support.v7.widget.RecyclerView shownRows(Activity a, int n) {
		android.support.v7.widget.RecyclerView l = a.findViewById(R.id.v7lb1);
		idleUntil(n + " rows", () -> l.getAdapter() != null && l.getAdapter().getItemCount() == n && l.getChildCount() == n);
		return l;
	}

	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	protected static void write(String name, String text) {
		try {
			File f = new File(main.file + name);
			f.getParentFile().mkdirs();
			Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	protected static String read(String name) {
		try {
			File f = new File(main.file + name);
			return f.exists() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : null;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** A saved, logged-in account: user.txt, pass.txt and the stub's token for it. */
	protected static void saveAccount(String user, String pass, String token) {
		write("user.txt", user);
		write("pass.txt", pass);
		if (token != null) write("token.txt", token);
	}

	private static void delete(File f) {
		File[] children = f.listFiles();
		if (children != null) for (File c : children) delete(c);
		f.delete();
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}
}
