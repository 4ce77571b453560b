/*
 * Exercises the apps tab. appsTab() starts index and taps xxbj3. Tab content is read from
 * index.ymgl[1]. The first test pages through a folder by dragging the file list, switches
 * folders, checks the card colours and opens a file's detail screen. The second switches the
 * backend list type to llq and checks that back steps through the web view history before leaving
 * the tab.
 */
package com.jalnelix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;

public class AppsTest extends AppTestBase {
	private static final String LZ = "https://fx6.lanzoui.com/";

	private static index appsTab() {
		index screen = start(index.class);
		// Tapping xxbj3 switches to the apps tab.
		screen.findViewById(R.id.xxbj3).performClick();
		return screen;
	}

	@Test
	public void listsFoldersAndPagesOfFilesAndOpensAFile() {
		index screen = appsTab();
		View page = index.ymgl[1];
		RecyclerView files = page.findViewById(R.id.v7lb2);
		idleUntil("the first page of files", () -> texts(page).contains("手电筒"));
		assertTrue(texts(page.findViewById(R.id.v7lb1)).matches("\\[常用工具\\]\\[精品游戏\\]"));
		assertEquals(3, files.getAdapter().getItemCount());
		// Each drag to the end asks for the next page. The first drag goes from 3 to 5 files. The
		// second sets index.end to 1. The third must add nothing.
		dragUp(files);
		idleUntil("the next page", () -> files.getAdapter().getItemCount() == 5);
		dragUp(files);
		idleUntil("the end of the folder", () -> index.end == 1);
		dragUp(files);
		// Gives any late load a moment to land before the count is checked again.
		idleFor(300);
		assertEquals(5, files.getAdapter().getItemCount());
		assertTrue(texts(page).contains("[录音机 v1.1.apk][2024-02-20][1.9 M]"));

		RecyclerView folders = page.findViewById(R.id.v7lb1);
		// Picking the second folder reloads the file list. Only the selected card takes COLOR, and
		// the others stay white.
		folders.findViewHolderForAdapterPosition(1).itemView.performClick();
		idleUntil("the game folder's files", () -> texts(files).startsWith("[方块消除 v1.0.apk]"));
		assertEquals(Color.parseColor(COLOR), ((CardView) folders.findViewHolderForAdapterPosition(1).itemView).getCardBackgroundColor().getDefaultColor());
		assertEquals(Color.WHITE, ((CardView) folders.findViewHolderForAdapterPosition(0).itemView).getCardBackgroundColor().getDefaultColor());
		assertFalse(texts(files).contains("文件管理"));
		files.findViewHolderForAdapterPosition(0).itemView.performClick();
		Intent detail = nextStarted(screen);
		assertEquals("app_lanzou_app", startedName(detail));
		assertEquals(LZ + "i0g1", detail.getStringExtra("lanzou"));
		assertEquals("https://static.woozooo.com/ico/apk.png", detail.getStringExtra("image"));
		assertEquals("2024-03-03", detail.getStringExtra("times"));
		assertEquals("lanzou", detail.getStringExtra("app_type"));
		// Opening a file from this folder leaves index.home_app_lanzou_vip at "1".
		assertEquals("1", String.valueOf(index.home_app_lanzou_vip));
	}

	@Test
	public void llqModeShowsTheFolderPageAndBackStepsBackInIt() {
		// This backend value makes the tab load the folder page into llq1 and hide the file list
		// v7lb2.
		server.addData("api|app.list_type|llq");
		index screen = appsTab();
		WebView web = index.ymgl[1].findViewById(R.id.llq1);
		idleUntil("the folder page", () -> (LZ + "b00tool").equals(shadowOf(web).getLastLoadedUrl()));
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals(View.GONE, index.ymgl[1].findViewById(R.id.v7lb2).getVisibility());
		// Two history entries let the first back press go back in the page while the tab stays on
		// 1. The second back press returns to tab 0.
		shadowOf(web).pushEntryToHistory(LZ + "b00tool");
		shadowOf(web).pushEntryToHistory(LZ + "i0t1");
		pressBack(screen);
		assertEquals(LZ + "b00tool", web.getOriginalUrl());
		assertEquals(1, index.hdct.zsjm());
		pressBack(screen);
		assertEquals(0, index.hdct.zsjm());
	}
}
