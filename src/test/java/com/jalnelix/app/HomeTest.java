/*
 * Drives the home page of index, read from index.ymgl[0], against the stub server. The tests check
 * that it shows sections, a greeting for the current hour, a banner carousel, hot apps and an
 * announcement sheet. They also check how backend config hides sections. Each function entry is
 * checked against the token, the membership and the backend's open flag. entry() writes that flag,
 * taps the entry and returns the screen it starts. row() scrolls a list until a position has a
 * view.
 */
package com.jalnelix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class HomeTest extends AppTestBase {
	/**
	 * ENTRIES, KEYS and SCREENS line up by index. For example, index 0 pairs button kp1 with
	 * backend key meitu_url and screen function_meitu.
	 */
	private static final int[] ENTRIES = {R.id.kp1, R.id.kp25, R.id.kp3, R.id.kp2, R.id.kp7};
	private static final String[] KEYS = {"meitu_url", "hanman", "short_video_url", "game", "cartoon_url"};
	private static final String[] SCREENS = {"function_meitu", "function_hanman", "function_short_video", "function_game", "function_cartoon"};

	@Test
	public void homeShowsGreetingBannersNoticeHotAppsMenusAndPreviews() {
		// Read before the screen starts, so the expected greeting can be picked from the same
		// hour.
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		index a = start(index.class);
		View home = index.ymgl[0];
		RecyclerView banners = home.findViewById(R.id.v7lb1);
		// The sections load separately, so the wait needs both text blocks and both views xxbj21
		// and kp20 to be visible.
		idleUntil("the home page", () -> texts(home).contains("[近期热门][快捷扫码 v2.1.apk][3.2 M][轻听音乐 v1.5.apk][8.5 M]")
				&& texts(home).contains("[应用中心][工具][影音][游戏][快捷扫码][工具][3.2 MB][5300 人看过][轻听音乐]")
				&& home.findViewById(R.id.xxbj21).getVisibility() == View.VISIBLE && home.findViewById(R.id.kp20).getVisibility() == View.VISIBLE);
		for (int id : new int[]{R.id.xxbj12, R.id.xxbj46, R.id.xxbj37}) assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
		String[] greetings = {"半夜了", "凌晨了", "早上好", "上午好", "中午好", "下午好", "傍晚好", "晚上好"};
		TextView greeting = home.findViewById(R.id.wb12);
		// charAt(hour) - '0' turns the digit at the current hour into an index into greetings. The
		// string has one digit for each hour from 0 to 23.
		assertTrue(greeting.getText().toString().contains(greetings["001112223333444555667770".charAt(hour) - '0']));
		assertEquals(Color.parseColor(COLOR), greeting.getCurrentTextColor());

		// No token is set in setUp, so tapping wb5 only shows the welcome toast.
		home.findViewById(R.id.wb5).performClick();
		assertEquals("欢迎使用软件汇宝库，登录后即可使用全部功能", toast());

		assertEquals(3, banners.getAdapter().getItemCount());
		// Waits until the carousel has moved on by itself. row() then scrolls back to position 0.
		idleUntil("the banners turning", () -> ((LinearLayoutManager) banners.getLayoutManager()).findFirstVisibleItemPosition() > 0);
		View banner = row(banners, 0);
		assertEquals("新品推荐", ((TextView) banner.findViewById(R.id.wb3)).getText().toString());
		banner.findViewById(R.id.tx1).performClick();
		// The first banner opens main.url, and the second starts nothing.
		assertEquals("https://api.example/", shadowOf(a).getNextStartedActivity().getDataString());
		row(banners, 1).findViewById(R.id.tx1).performClick();
		assertNull(shadowOf(a).getNextStartedActivity());

		row(home.findViewById(R.id.v7lb2), 0).performClick();
		Intent detail = nextStarted(a);
		assertEquals("app_lanzou_app", startedName(detail));
		assertEquals("https://fx6.lanzoui.com/i0h1", detail.getStringExtra("lanzou"));
		assertEquals("2024-03-01", detail.getStringExtra("times"));
		// Hot apps open the detail screen with app_type hot, not the folder type.
		assertEquals("hot", detail.getStringExtra("app_type"));
		assertTrue(detail.getStringExtra("image").startsWith("https://static.woozooo.com/ico/"));
	}

	@Test
	public void hotAppsWithoutATitleGetTheDefaultOneAndAClosedAppCentreStaysHidden() {
		// An empty hot-apps title must fall back to the default heading. An app centre with open
		// set to '0' must stay hidden.
		server.addData("api|home.hot_lanzou|{'title':'','url':'https://fx6.lanzoui.com/b00hot'}\napi|home.app|{'title':'应用中心','open':'0'}");
		start(index.class);
		View home = index.ymgl[0];
		idleUntil("the hot apps", () -> texts(home).contains("[近期推荐][快捷扫码 v2.1.apk]"));
		// Waits a little longer so that a late update showing xxbj42 would be caught.
		idleFor(500);
		assertEquals(View.GONE, home.findViewById(R.id.xxbj42).getVisibility());
	}

	@Test
	public void anEmptyAppCentreEntryHidesItAndTheSectionsAfterItStillFollowTheConfig() {
		// An empty app-centre entry and a home_vip_video entry with no value must hide both xxbj42
		// and the short-video section xxbj37.
		server.addData("api|home.app|\napi|home_vip_video");
		start(index.class);
		View home = index.ymgl[0];
		idleUntil("the short-video section hidden", () -> home.findViewById(R.id.xxbj37).getVisibility() == View.GONE);
		assertEquals(View.GONE, home.findViewById(R.id.xxbj42).getVisibility());
	}

	@Test
	public void announcementSheetCopiesItsTextOrPictureAddressAndOpensThePicture() {
		index a = start(index.class);
		Dialog sheet = announcement(null);
		// The picture in the sheet opens the picture screen with the image address and title as
		// extras.
		sheet.findViewById(R.id.home_popup_tx1).performClick();
		Intent picture = nextStarted(a);
		assertEquals("picture", startedName(picture));
		assertEquals("https://api.example/static/popup.png", picture.getStringExtra("img_url"));
		assertEquals("公告图片", picture.getStringExtra("title"));
		// kp3 closes the sheet and copies the text. When the text is empty, as in the second run,
		// it copies the image address instead and gives its own toast.
		sheet.findViewById(R.id.kp3).performClick();
		assertFalse(sheet.isShowing());
		assertEquals("本软件资源均来自网络，仅供学习交流。", clipboard(a));
		assertEquals("复制成功", toast());

		server.addData("api|popup.one|{'text':'','img':'http://api.example/static/only.png'}");
		index b = start(index.class);
		// Passing the first sheet makes the wait pick the new announcement, not the one still held
		// by ShadowDialog.
		Dialog imageOnly = announcement(sheet);
		assertFalse(texts(imageOnly.getWindow().getDecorView()).contains("本软件"));
		imageOnly.findViewById(R.id.kp3).performClick();
		assertEquals("http://api.example/static/only.png", clipboard(b));
		assertEquals("复制图片链接成功", toast());
	}

	@Test
	public void withoutATokenEveryEntryOffersTheLoginSheet() {
		index a = start(index.class);
		for (int id : ENTRIES) {
			// With no token, every entry opens the same login sheet, and its kp3 starts login.
			index.ymgl[0].findViewById(id).performClick();
			Dialog sheet = ShadowDialog.getLatestDialog();
			assertTrue(texts(sheet.getWindow().getDecorView()).contains("[注册登录后，才可以使用本功能哦！]"));
			sheet.findViewById(R.id.kp3).performClick();
			assertEquals("login", startedName(nextStarted(a)));
		}
	}

	@Test
	public void entriesOpenWhenFreeAndAskUnpaidAccountsToBuyMembership() {
		// Saved before the screen starts, for an account that is not a member.
		write("token.txt", "tok-bob");
		index a = start(index.class);
		for (int i = 0; i < ENTRIES.length; i++) {
			// Flag 0 opens the screen directly. Flag 1 sends a non-member to buy_vip with the
			// failure toast. After makeMember, flag 1 opens the screen.
			assertEquals(SCREENS[i], entry(a, i, "0,http://site.example/"));
			assertEquals("buy_vip", entry(a, i, "1,http://site.example/"));
			assertEquals("会员验证失败,请先开通会员！", toast());
		}
		server.makeMember("bob");
		for (int i = 0; i < ENTRIES.length; i++) assertEquals(SCREENS[i], entry(a, i, "1,http://site.example/"));

		// An open flag with an empty address gives the no-resource toast. A backend that is down
		// gives the network-error toast.
		server.addData("api|function.game|1,");
		index.ymgl[0].findViewById(R.id.kp2).performClick();
		idleUntil("no resource", () -> "暂无资源！".equals(toast()));
		server.setBackendDown(true);
		index.ymgl[0].findViewById(R.id.kp2).performClick();
		idleUntil("network error", () -> "网络错误！".equals(toast()));
	}

	/** Sets the entry's open flag and address on the backend, taps the entry and names the screen it starts. */
	private String entry(index a, int i, String flag) {
		server.addData("api|function." + KEYS[i] + "|" + flag);
		index.ymgl[0].findViewById(ENTRIES[i]).performClick();
		return startedName(nextStarted(a));
	}

	/**
	 * If the position has no view holder, row() scrolls to it and tries again in the idle loop
	 * until a view appears.
	 */
	private View row(RecyclerView list, int position) {
		View[] row = new View[1];
		idleUntil("row " + position, () -> {
			RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
			if (h == null) list.scrollToPosition(position);
			return (row[0] = h == null ? null : h.itemView) != null;
		});
		return row[0];
	}

	private static Dialog announcement(Dialog old) {
		// Compares by identity with old and also needs the sheet's heading, so an earlier or
		// unrelated dialog is not taken.
		idleUntil("the announcement", () -> ShadowDialog.getLatestDialog() != old && ShadowDialog.getLatestDialog() != null
				&& texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("[温馨提示]"));
		return ShadowDialog.getLatestDialog();
	}
}
