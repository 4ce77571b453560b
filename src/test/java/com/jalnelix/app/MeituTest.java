/*
 * Tests cover the picture gallery screens. They check the category list and its all button,
 * marking of the chosen category, the history file of opened sets, paging in the browse screen,
 * and the picture viewer. assertMarked checks card and text colours for the chosen category. row
 * scrolls a list until a position is bound, and scrollToEnd keeps dragging until a condition
 * holds.
 */
package com.jalnelix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MeituTest extends AppTestBase {
	/**
	 * Exact lines a tapped set writes to history.txt, holding its title, cover image and page
	 * address.
	 */
	private static final String LINE1 = "<a>title[山间云海]img[http://meitu.example/uploads/201/cover.jpg]url[http://meitu.example/fengjing/201.html]\n";
	private static final String LINE2 = "<a>title[湖畔日落]img[http://meitu.example/uploads/202/cover.jpg]url[http://meitu.example/fengjing/202.html]\n";

	@Test
	public void galleryMarksCategoryShowsItsSetsKeepsHistoryAndPagesASet() {
		// A saved category name preselects that category on start.
		write("美图/名称.txt", "清新");
		function_meitu screen = start(function_meitu.class);
		RecyclerView classes = screen.findViewById(R.id.v7lb2), sets = screen.findViewById(R.id.v7lb1);
		idleUntil("categories and sets", () -> classes.getAdapter().getItemCount() == 3 && sets.getAdapter().getItemCount() == 5);
		assertEquals("[清新][风景][美食]", texts(classes));
		assertMarked(screen, "清新");
		// kp2 selects all, which is saved to the name file and reloads the first page.
		screen.findViewById(R.id.kp2).performClick();
		assertEquals("全部", read("美图/名称.txt"));
		idleUntil("first page again", () -> classes.getAdapter().getItemCount() == 3 && sets.getAdapter().getItemCount() == 5);
		assertMarked(screen, "全部");

		row(classes, 1).performClick();
		assertEquals("风景", read("美图/名称.txt"));
		idleUntil("the category's sets", () -> sets.getAdapter().getItemCount() == 2);
		assertMarked(screen, "风景");
		assertEquals("[山间云海][湖畔日落]", texts(sets));
		// After tapping the second set and then the first, the file reads LINE1 then LINE2, so the
		// newest entry is written first.
		row(sets, 1).performClick();
		assertEquals(LINE2, read("美图/history.txt"));
		// Discards the first tap's browse intent so the next check sees the second tap's.
		nextStarted(screen);
		row(sets, 0).performClick();
		assertEquals(LINE1 + LINE2, read("美图/history.txt"));
		Intent open = nextStarted(screen);
		assertEquals("function_meitu_browse", startedName(open));
		assertEquals("http://meitu.example/fengjing/201.html", open.getStringExtra("url"));

		RecyclerView images = Robolectric.buildActivity(function_meitu_browse.class, open).setup().get().findViewById(R.id.v7lb1);
		idleUntil("page 1", () -> images.getAdapter().getItemCount() == 3);
		// Scrolling to the end loads page 2, taking the count from 3 to 5 with no toast. A further
		// scroll only shows the all-loaded toast and leaves the count at 5.
		scrollToEnd(images, "page 2", () -> images.getAdapter().getItemCount() == 5);
		assertNull(toast());
		scrollToEnd(images, "all loaded", () -> "已经全部加载完了！".equals(toast()));
		assertEquals(5, images.getAdapter().getItemCount());

		// An unknown set fails its first page with a network toast, yet scrolling still ends with
		// the all-loaded message.
		RecyclerView none = start(function_meitu_browse.class, "url", "http://meitu.example/fengjing/299.html").findViewById(R.id.v7lb1);
		idleUntil("the failed first page", () -> "网络错误！".equals(toast()));
		scrollToEnd(none, "nothing to load", () -> "已经全部加载完了！".equals(toast()));
	}

	private static void assertMarked(function_meitu screen, String name) {
		// The all card is theme-coloured only when the name is 全部. Otherwise it is white.
		int all = ((CardView) screen.findViewById(R.id.kp2)).getCardBackgroundColor().getDefaultColor();
		assertEquals(name, Color.parseColor(name.equals("全部") ? COLOR : "#FFFFFF"), all);
		for (int i = 0; i < 3; i++) {
			View row = row(screen.findViewById(R.id.v7lb2), i);
			TextView text = row.findViewById(R.id.wb1);
			boolean marked = text.getText().toString().equals(name);
			// The matching category card takes the theme colour with white text, and the others
			// are the reverse. name plus i in the message identifies the failing row.
			assertEquals(name + i, Color.parseColor(marked ? COLOR : "#FFFFFF"), ((CardView) row).getCardBackgroundColor().getDefaultColor());
			assertEquals(name + i, Color.parseColor(marked ? "#FFFFFF" : COLOR), text.getCurrentTextColor());
		}
	}

	@Test
	public void tappedImageOpensViewerWithItsTitle() {
		function_meitu_browse set = start(function_meitu_browse.class, "url", "http://meitu.example/fengjing/201.html", "title", "山间云海");
		RecyclerView images = set.findViewById(R.id.v7lb1);
		idleUntil("page 1", () -> images.getAdapter().getItemCount() == 3);
		row(images, 1).findViewById(R.id.tx1).performClick();
		Intent open = nextStarted(set);
		assertEquals("picture", startedName(open));
		// The second image passes its own url and its position as the string "1".
		assertEquals("http://meitu.example/uploads/201/2.jpg", open.getStringExtra("img_url"));
		assertEquals("1", open.getStringExtra("img_position"));
		picture viewer = Robolectric.buildActivity(picture.class, open).setup().get();
		assertEquals("[山间云海]", screenText(viewer));
		ImageView image = viewer.findViewById(R.id.tx1);
		idleUntil("the image", () -> image.getDrawable() != null);
		viewer.onBackPressed();
		assertTrue(viewer.isFinishing());
	}

	/** The user drags to the end, again while the list still scrolls on (loaded images make rows taller), until done. */
	private static void scrollToEnd(RecyclerView list, String what, BooleanSupplier done) {
		dragUp(list);
		idleUntil(what, () -> {
			if (done.getAsBoolean()) return true;
			// Drags again only while the list can still scroll down. Otherwise it just waits for
			// the condition.
			if (list.canScrollVertically(1)) dragUp(list);
			return false;
		});
	}


	private static View row(RecyclerView list, int position) {
		// Scrolling makes the holder get bound, but layout runs on idle, so the lookup is polled
		// until it is non-null.
		list.scrollToPosition(position);
		idleUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
		return list.findViewHolderForAdapterPosition(position).itemView;
	}
}
