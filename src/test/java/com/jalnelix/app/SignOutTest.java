/*
 * One test drives the accounts screen, which lists accounts from user_list.txt and marks the one
 * logged in. It checks that deleting the current account is refused and that another account can
 * be deleted or switched to. It also cancels the logged-in account, where an expired token is
 * refused before a valid one succeeds.
 */
package com.jalnelix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import i.runlibrary.app.wl;

public class SignOutTest extends AppTestBase {
	@Test
	public void accountsAreListedDeletedSwitchedAndCancelled() {
		grantStorage();
		saveAccount("alice", "alice123", "tok-alice");
		// Three saved accounts, the first matching the current login, so its row is marked √.
		write("user_list.txt", "#账号[alice]密码[alice123]\n#账号[bob]密码[bob456]\n#账号[carol]密码[carol789]\n");
		sign_out screen = start(sign_out.class);
		RecyclerView list = screen.findViewById(R.id.v7lb1);
		idleUntil("three rows", () -> list.getChildCount() == 3);
		assertEquals("[账号：alice][密码：alice123][√]", texts(list.getChildAt(0)));
		assertEquals("[账号：carol][密码：carol789][×]", texts(list.getChildAt(2)));
		// Deleting the current account only gives a toast. Deleting the third removes both its row
		// and its line.
		list.getChildAt(0).findViewById(R.id.kp2).performClick();
		assertEquals("无法删除正在登录的账号！", toast());
		list.getChildAt(2).findViewById(R.id.kp2).performClick();
		idleUntil("two rows", () -> list.getChildCount() == 2);
		assertFalse(screenText(screen).contains("carol") || read("user_list.txt").contains("carol"));

		// kp3 switches to the second account: user.txt is written and main is started, which goes
		// on to index showing that account.
		list.getChildAt(1).findViewById(R.id.kp3).performClick();
		assertEquals("bob", read("user.txt"));
		main splash = Robolectric.buildActivity(main.class, nextStarted(screen)).setup().get();
		assertEquals("index", startedName(nextStarted(splash)));
		start(index.class);
		idleUntil("the me tab showing bob", () -> texts(index.ymgl[3]).contains("账号：bob"));

		sign_out again = start(sign_out.class);
		View cancel = confirmSheet(again).findViewById(R.id.kp3);
		// index.token is set to expired so the first cancel is refused and the files and screen
		// stay, then it is restored.
		Object token = index.token;
		index.token = "expired";
		cancel.performClick();
		idleUntil("the refusal", () -> toast().contains("登录失效"));
		assertFalse(again.isFinishing() || read("token.txt") == null);
		index.token = token;
		// A valid cancel closes the app and removes the account from the list, from the files and
		// from the backend.
		cancel.performClick();
		idleUntil("the app closing", again::isFinishing);
		assertEquals("注销成功", toast());
		assertEquals("#账号[alice]密码[alice123]", read("user_list.txt").trim());
		assertTrue(read("user.txt") == null && read("pass.txt") == null && read("token.txt") == null);
		assertTrue(wl.hq(main.url + "index.php?c=login&m=loginCheck", new String[]{"user=bob", "pass=bob456"}, "utf-8").contains("用户不存在"));
	}

	private static Dialog confirmSheet(sign_out screen) {
		screen.findViewById(R.id.wb4).performClick();
		Dialog sheet = ShadowDialog.getLatestDialog();
		assertTrue(texts(sheet.getWindow().getDecorView()).contains("确定要注销账号：bob 吗"));
		return sheet;
	}
}
