/*
 * One test drives the me tab of index with an ActivityController, so the lifecycle can be replayed
 * to simulate returning to the screen. It checks the shown account and membership, that info
 * refreshes from a changed token on restart, and that a logged-out state offers login instead of
 * opening entries.
 */
package com.jalnelix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class MyTest extends AppTestBase {
	@Test
	public void meTabShowsAccountRefreshesOnReturnAndOpensEntries() {
		saveAccount("alice", "alice123", "tok-alice");
		ActivityController<index> c = Robolectric.buildActivity(index.class).setup();
		index screen = c.get();
		screen.findViewById(R.id.xxbj6).performClick();
		// xxbj6 selects the me tab at page 3.
		assertEquals(3, index.hdct.zsjm());
		View me = index.ymgl[3];
		TextView info = me.findViewById(R.id.wb23);
		idleUntil("alice's info", () -> info.getText().toString().contains("alice"));
		assertEquals("账号：alice\n会员：未开通", info.getText().toString());
		// While logged in, xxbj8 opens the accounts screen and kp2 opens the membership purchase
		// screen.
		me.findViewById(R.id.xxbj8).performClick();
		assertEquals("sign_out", startedName(nextStarted(screen)));
		me.findViewById(R.id.kp2).performClick();
		assertEquals("buy_vip", startedName(nextStarted(screen)));

		write("token.txt", "tok-bob"); // account switched elsewhere (to a member), then back to the index
		server.makeMember("bob");
		// Replaying pause to resume re-reads the token, so the info switches to the second account
		// with membership on.
		c.pause().stop().restart().start().resume();
		idleUntil("bob's info", () -> info.getText().toString().equals("账号：bob\n会员：已开通"));

		write("token.txt", "tok-stale"); // getUser: 登录失效 -> logged out, entries offer login
		c.pause().stop().restart().start().resume();
		idleUntil("logged out", () -> info.getText().toString().equals("未登录，点击登录"));
		// Logged out, kp2 shows a login prompt dialog and starts nothing, and tapping the info
		// line offers login through kp3.
		me.findViewById(R.id.kp2).performClick();
		assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("注册登录后"));
		assertNull(shadowOf(screen).getNextStartedActivity());
		ShadowDialog.getLatestDialog().dismiss();
		info.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.kp3).performClick();
		assertEquals("login", startedName(nextStarted(screen)));
	}
}
