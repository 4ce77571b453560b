/*
 * Covers the hanman screens. The list shows the hot titles. search() types a name, taps kp1 and
 * waits for an exact toast, which tells apart an empty box, no match and a completed search. A
 * result opens the detail with its hanman_url extra, and emptying the box brings the three hot
 * rows back. The detail lists the catalogue, and a chapter shows its images with the cover hidden.
 */
package com.jalnelix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HanmanTest extends AppTestBase {
	private static void search(function_hanman a, String name, String message) {
		((EditText) a.findViewById(R.id.bjk1)).setText(name);
		a.findViewById(R.id.kp1).performClick();
		// Waits for the exact text, because each outcome is known only by its toast.
		idleUntil(message, () -> message.equals(toast()));
	}

	@Test
	public void hotListSearchesAndAResultOpensTheHanmanDetail() {
		function_hanman a = start(function_hanman.class);
		shownRows(a, 3);
		assertTrue(screenText(a).contains("[夜色都市][人气12万][剑与魔法][人气9.6万]"));
		search(a, "", "你还没有输入动漫名称！");
		search(a, "不存在", "没有找到该漫画！");
		search(a, "剑", "搜索完成！");
		RecyclerView l = shownRows(a, 1);
		// Search results use a different popularity label from the hot list.
		assertTrue(screenText(a).contains("[剑与魔法][热门9.6万]"));
		l.getChildAt(0).performClick();
		Intent detail = nextStarted(a);
		assertEquals("function_hanman_info", startedName(detail));
		assertEquals("http://hanman.example/book/12", detail.getStringExtra("hanman_url"));
		((EditText) a.findViewById(R.id.bjk1)).setText("");
		shownRows(a, 3);
	}

	@Test
	public void detailShowsCatalogueAndAChapterShowsItsImages() {
		// Starts the detail with the same two extras a tapped row would pass.
		function_hanman_info info = start(function_hanman_info.class, "hanman_url", "http://hanman.example/book/11", "hanman_img", "http://hanman.example/img/11/cover.png");
		RecyclerView chapters = shownRows(info, 3);
		assertTrue(screenText(info), screenText(info).contains("[夜色都市][热门：12万][作者：林夕][更新：第3话][繁华都市中的相遇。]"));
		chapters.getChildAt(1).performClick();
		Intent chapter = nextStarted(info);
		assertEquals("function_hanman_content", startedName(chapter));
		Activity c = Robolectric.buildActivity(function_hanman_content.class, chapter).setup().get();
		RecyclerView images = shownRows(c, 2);
		idleUntil("cover gone", () -> c.findViewById(R.id.xxbj1).getVisibility() == View.GONE);
		// The second chapter's second image must be shown in wb1 of that row.
		assertEquals("http://hanman.example/img/11/2/2.png", ((TextView) images.getChildAt(1).findViewById(R.id.wb1)).getText().toString());
	}
}
