package com.jalnelix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MainTest extends AppTestBase {
	@Test
	public void agreeingToTheSheetLogsInTheSavedAccountAndOpensIndex() {
		saveAccount("alice", "alice123", null);
		main screen = start(main.class);
		idleUntil("the permission sheet", () -> ShadowDialog.getLatestDialog() != null);
		Dialog sheet = ShadowDialog.getLatestDialog();
		assertTrue(texts(sheet.getWindow().getDecorView()).contains("欢迎使用软件汇宝库"));
		sheet.findViewById(R.id.kp3).performClick();
		grantStorage();
		assertEquals("index", startedName(nextStarted(screen)));
		assertTrue(read("token.txt").startsWith("tok-") || read("token.txt").length() > 0);
		assertTrue(read("user_list.txt").contains("#账号[alice]密码[alice123]"));
	}
}
