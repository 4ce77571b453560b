/*
 * Tests cover the game and short-video web screens. Each must load its backend address and hand
 * page downloads to a view intent. The game screen also steps back through web history before a
 * two-press exit. An empty address shows a no-resource message without loading anything. loaded
 * waits for a given url, and download fires the page's download listener and checks the intent.
 */
package com.jalnelix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

public class WebScreenTest extends AppTestBase {
	private static WebView loaded(Activity a, String url) {
		WebView web = a.findViewById(R.id.llq1);
		idleUntil(url, () -> url.equals(shadowOf(web).getLastLoadedUrl()));
		return web;
	}

	/** A download the page starts goes to the browser. */
	private static void download(Activity a, WebView web, String url) {
		// The web view's download listener is called directly, as if the page had started a
		// download.
		shadowOf(web).getDownloadListener().onDownloadStart(url, "ua", "attachment", "application/octet-stream", 10);
		Intent view = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(url, view.getDataString());
	}

	@Test
	public void gameLoadsTheBackendPageStepsBackThenAsksOnceAndCloses() {
		function_game a = start(function_game.class);
		WebView web = loaded(a, "http://game.example/");
		download(a, web, "http://game.example/download/1.apk");
		ShadowWebView page = shadowOf(web);
		page.pushEntryToHistory("http://game.example/");
		page.pushEntryToHistory("http://game.example/download/2.apk");
		// With two history entries, one back press calls goBack once and keeps the screen open.
		pressBack(a);
		assertEquals(1, page.getGoBackInvocations());
		assertEquals("http://game.example/", web.getUrl());
		assertFalse(a.isFinishing());
		pressBack(a);
		// With no history left, the first press only warns and the next one finishes.
		assertEquals("再返回一次即可退出！", toast());
		assertFalse(a.isFinishing());
		pressBack(a);
		assertTrue(a.isFinishing());
	}

	@Test
	public void shortVideoLoadsTheBackendPageAndDownloadsToTheBrowser() {
		function_short_video a = start(function_short_video.class);
		download(a, loaded(a, "http://video.example/"), "http://video.example/v/1.mp4");
	}

	@Test
	public void emptyAddressSaysNoResource() {
		// Both address settings are empty, so each screen must show the message and load nothing.
		server.addData("api|function.game|\napi|function.short_video_url|");
		for (Class<? extends Activity> screen : List.of(function_game.class, function_short_video.class)) {
			Activity a = start(screen);
			idleUntil("message", () -> "暂无资源！".equals(toast()));
			// A short extra wait lets a late load appear before checking. Toasts are reset so the
			// next screen's wait sees its own message.
			idleFor(300);
			assertNull(shadowOf((WebView) a.findViewById(R.id.llq1)).getLastLoadedUrl());
			ShadowToast.reset();
		}
	}
}
