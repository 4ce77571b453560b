/*
 * Robolectric tests drive the index activity through tab selection by bottom buttons and paging,
 * back presses that step through inner pagers and web views before a two-press exit, the share
 * chooser, the update sheet, and device binding of accounts. The helpers pager, tab and sheet find
 * the outer pager, check every tab's colouring against the chosen one, and poll shown dialogs for
 * one containing a text. Assertions also read static fields of index such as ymgl, hd4_ymgl,
 * hd4_hdct1 and app_list_type, which the started activity fills in. They are only read after start
 * and idling.
 */
package com.jalnelix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import i.runlibrary.app.wl;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class IndexTest extends AppTestBase {
	@Test
	public void bottomButtonsAndSwipesSelectTabsInTheThemeColour() {
		index a = start(index.class);
		// Button xxbj5 selects page 2, the notice tab, which tab() confirms by position and
		// colour.
		a.findViewById(R.id.xxbj5).performClick();
		tab(a, 2);
		// A swipe is simulated by setting the pager item directly, so the tab bar must follow page
		// changes and not only button clicks.
		pager(a).setCurrentItem(3);
		tab(a, 3);
		a.findViewById(R.id.xxbj3).performClick();
		tab(a, 1);
		a.findViewById(R.id.xxbj2).performClick();
		tab(a, 0);
	}

	@Test
	public void backStepsTowardsHomeAndClosesOnlyOnASecondPressThere() {
		index a = start(index.class);
		// Back handling relies on the apps tab settings, so the test waits for the list type to
		// load as json before pressing.
		idleUntil("the apps tab settings", () -> "json".equals(index.app_list_type));
		pager(a).setCurrentItem(3);
		// From the last page, back steps one page towards home instead of closing.
		pressBack(a);
		assertEquals(2, pager(a).getCurrentItem());
		((ViewPager) index.ymgl[2].findViewById(R.id.hdct1)).setCurrentItem(1);
		pressBack(a);
		assertEquals(0, index.hd4_hdct1.zsjm());
		WebView web = index.hd4_ymgl[0].findViewById(R.id.llq1);
		// Two pushed entries give the notice web view a page to go back to, so one back press
		// calls goBack once and leaves the outer pager where it was.
		shadowOf(web).pushEntryToHistory("http://api.example/index.php?c=api&m=notice&t=info&id=1");
		shadowOf(web).pushEntryToHistory("http://api.example/index.php?c=api&m=notice&t=info&id=2");
		pressBack(a);
		assertEquals(2, pager(a).getCurrentItem());
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		pressBack(a);
		assertEquals(1, pager(a).getCurrentItem());
		pressBack(a);
		assertEquals(0, pager(a).getCurrentItem());
		// On the home page the first back press only shows the exit warning, and the second
		// finishes the activity.
		pressBack(a);
		assertEquals("再返回一次将退出软件！", toast());
		assertFalse(a.isFinishing());
		pressBack(a);
		assertTrue(a.isFinishing());

		// With list type llq the apps tab is a web view, which must give the same go-back-first,
		// then-home, then-two-press sequence.
		server.addData("api|app.list_type|llq");
		index b = start(index.class);
		WebView apps = index.ymgl[1].findViewById(R.id.llq1);
		// Waits for the apps page's first load before history is pushed onto its web view.
		idleUntil("the apps web page", () -> shadowOf(apps).getLastLoadedUrl() != null);
		pager(b).setCurrentItem(1);
		shadowOf(apps).pushEntryToHistory("https://fx6.lanzoui.com/b00tool");
		shadowOf(apps).pushEntryToHistory("https://fx6.lanzoui.com/b00game");
		pressBack(b);
		assertEquals(1, shadowOf(apps).getGoBackInvocations());
		pressBack(b);
		assertEquals(0, pager(b).getCurrentItem());
		pressBack(b);
		assertFalse(b.isFinishing());
		pressBack(b);
		assertTrue(b.isFinishing());
	}

	@Test
	public void shareButtonOffersTheShareText() {
		index a = start(index.class);
		a.findViewById(R.id.tx2).performClick();
		Intent[] chooser = new Intent[1];
		// The chooser may start only after idle work, so the next started activity is polled and
		// kept in a one-element array, because the lambda cannot assign a local.
		idleUntil("the share chooser", () -> (chooser[0] = shadowOf(a).getNextStartedActivity()) != null);
		assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
		Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
		// The shared text ends with the download address, which is the backend base url.
		assertEquals("软件名称：软件汇宝库\n\n软件介绍：软件、漫画、美图一站式合集\n\n下载地址：https://api.example/", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void aNewerVersionShowsTheUpdateSheet() {
		// Each start with a newly added update notice must raise a sheet showing that notice's
		// text.
		server.addData("notice|8|3|版本更新|修复闪退|4.3.1|static/app431.apk|2024-03-20");
		start(index.class);
		sheet("修复闪退");
		server.addData("notice|9|3|版本更新|新增收藏功能|4.10|static/app410.apk|2024-04-01");
		index a = start(index.class);
		Dialog sheet = sheet("新增收藏功能");
		assertTrue(texts(sheet.getWindow().getDecorView()).contains("[4.10]"));
		// an1 opens the apk path joined to the backend url in a view intent and leaves the sheet
		// showing, while an2 dismisses it.
		sheet.findViewById(R.id.an1).performClick();
		Intent open = shadowOf(a).getNextStartedActivity();
		assertEquals("https://api.example/static/app410.apk", open.getDataString());
		assertTrue(sheet.isShowing());
		sheet.findViewById(R.id.an2).performClick();
		assertFalse(sheet.isShowing());
	}

	@Test
	public void aFreshAccountBindsThisDeviceAndAnAccountBoundElsewhereIsBlocked() {
		// A known android_id is set before start so the binding can be checked against it.
		main.android_id = "this-device-01";
		write("token.txt", "tok-alice");
		start(index.class);
		// Polls the userKey endpoint with the first token until it reports this device's id,
		// showing that starting index bound the fresh account.
		idleUntil("alice bound to this device", () -> wl.hq("http://api.example/index.php?c=api&m=userKey", new String[]{"token=tok-alice"}, "utf-8").contains("this-device-01"));

		write("token.txt", "tok-carol");
		// The second token's account is bound to another device, so the sheet lists both ids,
		// cannot be cancelled, and wb5 sends the user home and finishes the activity.
		index a = start(index.class);
		Dialog sheet = sheet("检测到当前设备ID与账号绑定设备ID有异");
		assertTrue(texts(sheet.getWindow().getDecorView()).contains("当前设备ID：this-device-01\n\n账号设备ID：other-device-0001"));
		assertFalse(shadowOf(sheet).isCancelable());
		sheet.findViewById(R.id.wb5).performClick();
		assertTrue(shadowOf(a).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
		assertTrue(a.isFinishing());
	}

	private static ViewPager pager(index a) {
		return a.findViewById(R.id.hdct1);
	}

	/** The chosen tab shows its page, its own icon and the theme colour; the others are black. */
	private static void tab(index a, int chosen) {
		assertEquals(chosen, pager(a).getCurrentItem());
		int[] icons = {R.id.home_tx, R.id.app_tx, R.id.notice_tx, R.id.my_tx}, labels = {R.id.home_wb, R.id.app_wb, R.id.notice_wb, R.id.my_wb};
		int[] selected = {R.mipmap.index_home, R.mipmap.index_app, R.mipmap.index_notice, R.mipmap.index_my};
		for (int i = 0; i < 4; i++) {
			int colour = i == chosen ? Color.parseColor(COLOR) : Color.BLACK;
			ImageView icon = a.findViewById(icons[i]);
			assertEquals(new PorterDuffColorFilter(colour, PorterDuff.Mode.SRC_ATOP), icon.getColorFilter());
			assertEquals(colour, ((TextView) a.findViewById(labels[i])).getCurrentTextColor());
			// Only the chosen tab's icon is created from its selected mipmap. For every other tab
			// the resource must differ.
			assertEquals(i == chosen, shadowOf(icon.getDrawable()).getCreatedFromResId() == selected[i]);
		}
	}

	/**
	 * Keeps the last showing dialog whose view text contains the given string, since earlier
	 * starts in the same test may have left other sheets shown.
	 */
	private static Dialog sheet(String text) {
		Dialog[] found = new Dialog[1];
		idleUntil("a sheet with " + text, () -> {
			for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) found[0] = d;
			return found[0] != null;
		});
		return found[0];
	}
}
