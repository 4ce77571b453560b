/*
 * Covers the comic screens. The list shows recommended titles in a three-column grid and searches
 * by the text in bjk1. Clearing bjk1 brings the recommended titles back. A comic opens its detail
 * and chapter list, and a chapter opens the content screen. The test completes the content
 * screen's page load by hand, then expects the image rows and a hidden cover. A chapter without
 * images must only toast.
 */
package com.jalnelix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CartoonTest extends AppTestBase {
	/**
	 * Searches only laid-out children, so the row must be on screen. On failure it lists the
	 * visible text.
	 */
	private static View row(RecyclerView l, String text) {
		for (int i = 0; i < l.getChildCount(); i++) if (texts(l.getChildAt(i)).contains(text)) return l.getChildAt(i);
		throw new AssertionError("no row " + text + " in " + texts(l));
	}

	/** The chapter page as the hidden web view finishes it. */
	private static function_cartoon_content finishChapter(String url) {
		// The screen must load its url extra on the cartoon host given in the assertion.
		function_cartoon_content c = start(function_cartoon_content.class, "url", url);
		WebView web = c.findViewById(R.id.llq1);
		assertEquals("http://cartoon.example/" + url, shadowOf(web).getLastLoadedUrl());
		// Calls the client's onPageFinished directly so the screen's after-load step runs in the
		// test.
		shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
		return c;
	}

	@Test
	public void listSearchesAndClearedBoxBringsBackRecommended() {
		function_cartoon a = start(function_cartoon.class);
		RecyclerView l = shownRows(a, 3);
		assertEquals(3, ((GridLayoutManager) l.getLayoutManager()).getSpanCount());
		assertTrue(screenText(a).contains("[＃推荐漫画]"));
		// Tapping kp1 with an empty box must only toast.
		a.findViewById(R.id.kp1).performClick();
		assertEquals("你还没有输入动漫名称！", toast());
		EditText box = a.findViewById(R.id.bjk1);
		box.setText("海边");
		a.findViewById(R.id.kp1).performClick();
		idleUntil("results", () -> screenText(a).contains("[＃搜索结果]"));
		shownRows(a, 1);
		assertTrue(screenText(a).contains("[海边小屋]") && !screenText(a).contains("星辰之旅"));
		// Emptying the box, with no tap, must restore the recommended list.
		box.setText("");
		idleUntil("recommended", () -> screenText(a).contains("[＃推荐漫画]"));
		shownRows(a, 3);
	}

	@Test
	public void comicShowsDetailAndChapterShowsItsImages() {
		function_cartoon a = start(function_cartoon.class);
		row(shownRows(a, 3), "星辰之旅").performClick();
		Intent detail = nextStarted(a);
		assertEquals("function_cartoon_info", startedName(detail));
		// Builds the activity from the captured intent, so the detail screen gets exactly the
		// extras the list passed.
		function_cartoon_info info = Robolectric.buildActivity(function_cartoon_info.class, detail).setup().get();
		RecyclerView chapters = shownRows(info, 3);
		assertTrue(screenText(info), screenText(info).contains("[星辰之旅][类别：冒险][作者：云上][更新：2024-03-01]"));
		row(chapters, "第2话").performClick();
		Intent chapter = nextStarted(info);
		assertEquals("function_cartoon_content", startedName(chapter));
		function_cartoon_content c = finishChapter(chapter.getStringExtra("url"));
		RecyclerView images = shownRows(c, 2);
		// The cover xxbj1 is hidden once the images arrive, and the second image row shows its
		// address in wb1.
		idleUntil("cover gone", () -> c.findViewById(R.id.xxbj1).getVisibility() == View.GONE);
		assertEquals("http://cartoon.example/upload/1/2/2.png", ((TextView) images.getChildAt(1).findViewById(R.id.wb1)).getText().toString());
	}

	@Test
	public void chapterWithoutImagesSaysNoResource() {
		shownRows(start(function_cartoon.class), 3);
		// This chapter has no images, so the screen toasts and xxbj1 stays visible.
		function_cartoon_content c = finishChapter("manhua/3/1.html");
		idleUntil("message", () -> "暂无资源！".equals(toast()));
		assertFalse(c.findViewById(R.id.xxbj1).getVisibility() == View.GONE);
	}
}
