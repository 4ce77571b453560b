/*
 * Tests cover the main splash activity: the permission sheet shown before storage is granted,
 * agreeing or refusing it, start-up with a saved, expired or missing token, and the channel
 * offered when the backend is down. Each test ends on what main starts next or on main's static
 * file, url and color fields.
 */
package com.jalnelix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MainTest extends AppTestBase {
	@Test
	public void agreeingToTheSheetLogsInTheSavedAccountAndOpensIndex() {
		// The saved account has no token, so agreeing must log in with the saved password.
		saveAccount("alice", "alice123", null);
		main screen = start(main.class);
		idleUntil("the permission sheet", () -> ShadowDialog.getLatestDialog() != null);
		Dialog sheet = ShadowDialog.getLatestDialog();
		assertTrue(texts(sheet.getWindow().getDecorView()).contains("欢迎使用软件汇宝库"));
		sheet.findViewById(R.id.kp3).performClick();
		// Agreeing only requests a permission. main goes on to index after grantStorage.
		assertNotNull(shadowOf(screen).getLastRequestedPermission());
		grantStorage();
		assertEquals("index", startedName(nextStarted(screen)));
		assertTrue(read("token.txt").startsWith("tok-") || read("token.txt").length() > 0);
		assertTrue(read("user_list.txt").contains("#账号[alice]密码[alice123]"));
	}

	@Test
	public void refusingTheSheetClosesTheApp() {
		main screen = start(main.class);
		idleUntil("the permission sheet", () -> ShadowDialog.getLatestDialog() != null);
		// kp2 is the refusal button and finishes the activity.
		ShadowDialog.getLatestDialog().findViewById(R.id.kp2).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void savedTokenExpiredTokenAndNoAccountEachEndOnIndex() {
		grantStorage();
		// With storage already granted no sheet appears, and a saved token leads straight to
		// index.
		saveAccount("bob", "bob456", "tok-bob");
		assertEquals("index", startedName(nextStarted(start(main.class))));
		// An expired token still leads to index, but with a login-expired toast and a replaced
		// token.
		write("token.txt", "expired");
		assertEquals("index", startedName(nextStarted(start(main.class))));
		assertTrue(toast().contains("登录失效"));
		assertNotEquals("expired", read("token.txt"));
		// With the account files deleted and file pointed at external storage, main must reset
		// file to the app's own files directory.
		for (String f : new String[]{"user.txt", "pass.txt", "token.txt"}) new java.io.File(main.file + f).delete();
		main.file = "/storage/emulated/0/软件汇宝库/";
		assertEquals("index", startedName(nextStarted(start(main.class))));
		// accounts and passwords stay in the app's own storage, and the backend is reached over https
		assertEquals(RuntimeEnvironment.getApplication().getFilesDir() + "/软件汇宝库/", main.file);
		assertEquals("https://api.example/", main.url);
	}

	@Test
	public void unreachableBackendOffersAChannelThatBecomesTheAddress() {
		// With the backend down, main shows the network error toast and a channel row.
		server.setBackendDown(true);
		main screen = start(main.class);
		idleUntil("the channel row", () -> screenText(screen).contains("[1号通道]"));
		assertEquals("网络访问出错！", toast());
		server.addData("api|color|#00AA00");
		// url is reset here, so the final assertion proves that tapping kp1 sets the channel
		// address.
		main.url = "https://api.example/"; // the tap, not the fallback, must choose the address
		ImageView splash = screen.findViewById(R.id.tx1);
		// The splash image is cleared so the reload is detected by a new drawable together with
		// the colour from the newly added data.
		splash.setImageDrawable(null);
		screen.findViewById(R.id.kp1).performClick();
		idleUntil("the reload", () -> "#00AA00".equals(main.color) && splash.getDrawable() != null);
		assertEquals("https://api2.example/", main.url);
	}
}
