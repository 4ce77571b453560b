/*
 * Tests check that the login screen is reached from the accounts screen and from the home tab's
 * prompt, and that it validates input and logs in through main. type fills the two fields and
 * presses an1. logIn then follows login to main and returns the screen main starts, which is login
 * again on failure and index on success.
 */
package com.jalnelix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class LoginTest extends AppTestBase {
	@Test
	public void loginScreenIsReachedThreeWaysAndLogsInThroughMain() {
		grantStorage();
		sign_out accounts = start(sign_out.class);
		accounts.findViewById(R.id.kp2).performClick();
		assertEquals("login", startedName(nextStarted(accounts)));
		index home = start(index.class);
		// kp25 on the home page opens a dialog whose kp3 button leads to the login screen.
		index.ymgl[0].findViewById(R.id.kp25).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.kp3).performClick();
		assertEquals("login", startedName(nextStarted(home)));

		// An empty password keeps the screen open with a toast and writes no user.txt.
		login empty = type(start(login.class), "bob", "");
		assertTrue(!empty.isFinishing() && "请输入账号和密码！".equals(toast()));
		assertNull(read("user.txt"));
		// A wrong password makes main send the user back to login with the password error toast.
		assertEquals("login", startedName(logIn("bob", "wrong")));
		assertEquals("密码错误", toast());
		assertEquals("index", startedName(logIn("bob", "bob456")));
		assertTrue(read("token.txt").length() > 0);
		// A successful login stores a token and appends the account to user_list.txt in this
		// bracketed form.
		assertTrue(read("user_list.txt").contains("#账号[bob]密码[bob456]"));
	}

	/**
	 * Returns the same screen so callers can check whether it finished or what it started.
	 */
	private static login type(login screen, String user, String pass) {
		((EditText) screen.findViewById(R.id.bjk1)).setText(user);
		((EditText) screen.findViewById(R.id.bjk2)).setText(pass);
		screen.findViewById(R.id.an1).performClick();
		return screen;
	}

	/** Logs in on the login screen and follows it to main: the screen main goes on to. */
	private static Intent logIn(String user, String pass) {
		login screen = type(start(login.class), user, pass);
		assertTrue(screen.isFinishing());
		Intent toMain = nextStarted(screen);
		assertEquals("main", startedName(toMain));
		// main is built with the intent login started, so it runs with those extras, and what it
		// starts next is returned.
		return nextStarted(Robolectric.buildActivity(main.class, toMain).setup().get());
	}
}
