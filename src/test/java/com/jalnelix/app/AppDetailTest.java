/*
 * Drives the file detail screen against the stub server. detail() sets the folder's VIP flag and
 * starts the screen with the same extras the apps tab passes, then waits for the file text.
 * download() taps kp7, waits for the direct link to load, and fires the web view's download
 * listener so the download sheet opens. One test walks through the sheet's three actions. The
 * other covers the login, membership and download gates for a VIP file.
 */
package com.jalnelix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AppDetailTest extends AppTestBase {
	private static final String LZ = "https://fx6.lanzoui.com/";

	/** The detail screen as a tapped file of the apps tab opens it, the folder's VIP flag set as the tab sets it. */
	private static app_lanzou_app detail(String id, String vip) {
		// Set before the screen starts, because the screen is started the same way the apps tab
		// starts it after storing the folder's flag.
		index.home_app_lanzou_vip = vip;
		app_lanzou_app screen = start(app_lanzou_app.class, "lanzou", LZ + id, "image", "https://static.woozooo.com/ico/apk.png", "times", "2024-01-01", "app_type", "lanzou");
		// The file page arrives through the main looper, so the test waits until wb2 shows text
		// rather than checking right after start.
		idleUntil("the file page", () -> ((TextView) screen.findViewById(R.id.wb2)).length() > 0);
		return screen;
	}

	/** Taps download and waits for the direct link in the screen's web view. */
	private static String download(app_lanzou_app screen, String id) {
		WebView web = screen.findViewById(R.id.llq1);
		screen.findViewById(R.id.kp7).performClick();
		// Matches only the link prefix plus file/?f=, the id and &k=, because what follows k= is
		// not fixed by the test.
		idleUntil("the direct link", () -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith(LZ + "file/?f=" + id + "&k="));
		String link = shadowOf(web).getLastLoadedUrl();
		// Calls the listener directly with that link, size 20, as a web view would when it starts
		// a download.
		shadowOf(web).getDownloadListener().onDownloadStart(link, "", "attachment", "application/vnd.android.package-archive", 20);
		idleUntil("the download sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		return link;
	}

	@Test
	public void showsAFreeFileAndItsDownloadSheet() {
		index.token = "tok-alice";
		app_lanzou_app screen = detail("i0h1", "0");
		// screenText puts each visible text in brackets, so these checks also fix the order of the
		// fields.
		assertTrue(screenText(screen).contains("[快捷扫码 v2.1.apk][2024-03-01][apk][3.2 M][免费]"));
		assertTrue(screenText(screen).contains("[应用介绍][扫码识别一步到位][应用截图]"));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.kp5).getVisibility());

		String link = download(screen, "i0h1");
		Dialog sheet = ShadowDialog.getLatestDialog();
		assertTrue(texts(sheet.getWindow().getDecorView()).contains("[用其他应用或浏览器打开][复制下载链接][开始下载]"));
		// kp2 must start ACTION_VIEW on the link and close the sheet. kp3 and kp4 are still
		// clicked afterwards and give their own toasts.
		sheet.findViewById(R.id.kp2).performClick();
		Intent open = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals(link, open.getDataString());
		assertFalse(sheet.isShowing());
		sheet.findViewById(R.id.kp3).performClick();
		assertEquals(link, clipboard(screen));
		assertEquals("下载链接复制成功！\n使用浏览器访问即可！", toast());
		sheet.findViewById(R.id.kp4).performClick();
		assertEquals("开始下载！", toast());
	}

	@Test
	public void downloadOfAVipFileNeedsALoginAndThenMembership() {
		app_lanzou_app screen = detail("i0g2", "1");
		assertTrue(screenText(screen).contains("[跳跃小球 v2.2.apk][2024-02-18][apk][22 M][会员][应用介绍][该应用暂无描述...]"));
		assertEquals(View.GONE, screen.findViewById(R.id.xxbj17).getVisibility());

		// Without a token, kp7 only opens the login sheet.
		screen.findViewById(R.id.kp7).performClick();
		assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("[注册登录后，才可以使用本功能哦！][关闭][去注册/登录]"));
		// This token belongs to an account that is not yet a member, so the tap opens buy_vip with
		// the failure toast.
		index.token = "tok-bob";
		screen.findViewById(R.id.kp7).performClick();
		assertEquals("buy_vip", startedName(nextStarted(screen)));
		assertEquals("会员验证失败,请先开通会员！", toast());

		server.makeMember("bob");
		download(screen, "i0g2");
		// Once the account is a member, the download starts no further activity.
		assertNull(shadowOf(screen).getNextStartedActivity());
	}
}
