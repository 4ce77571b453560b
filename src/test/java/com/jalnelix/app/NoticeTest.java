/*
 * Tests cover the notice tab of index: the notice list, an info page inside its inner pager, a
 * notice with an address opened in the list's web view, and back stepping from there. A second
 * test restarts the stub server on data with every notice line removed and expects an empty list.
 */
package com.jalnelix.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;

public class NoticeTest extends AppTestBase {
	/**
	 * Backend base address, used here as the link a notice opens.
	 */
	private static final String PAGE = "https://api.example/";

	private static index noticeTab() {
		index screen = start(index.class);
		// xxbj5 switches to the notice tab.
		screen.findViewById(R.id.xxbj5).performClick();
		return screen;
	}

	@Test
	public void listsNoticesReadsOneAndOpensAnAddressWithBackStepping() {
		// The added notice carries an address, so tapping it loads a page instead of the info
		// page.
		server.addData("notice|5|1|活动上线|点击查看活动||" + PAGE + "|2024-03-06");
		index screen = noticeTab();
		View list = index.hd4_ymgl[0], info = index.hd4_ymgl[1];
		RecyclerView rows = list.findViewById(R.id.v7lb1);
		// childCount above 1 waits for rows to be laid out, not only for the adapter count.
		idleUntil("the notices", () -> rows.getAdapter().getItemCount() == 4 && rows.getChildCount() > 1);
		assertEquals("[活动上线][2024-03-06][点击查看活动][使用教程][2024-02-20][首页进入各功能，我的页面管理账号。]", texts(rows));

		// A notice without an address opens its info page at inner page 1, and back returns to the
		// list.
		rows.findViewHolderForAdapterPosition(1).itemView.performClick();
		assertEquals(1, index.hd4_hdct1.zsjm());
		assertEquals("[使用教程][2024-02-20][首页进入各功能，我的页面管理账号。]", texts(info));
		pressBack(screen);
		assertEquals(0, index.hd4_hdct1.zsjm());

		WebView web = list.findViewById(R.id.llq1);
		// The address notice loads in the now visible web view while the inner pager stays on the
		// list.
		rows.findViewHolderForAdapterPosition(0).itemView.performClick();
		assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals(0, index.hd4_hdct1.zsjm());
		shadowOf(web).pushEntryToHistory(PAGE);
		shadowOf(web).pushEntryToHistory(PAGE + "index.php?c=api&m=notice&t=info&id=5");
		// Back first goes back in web history and keeps the outer tab at 2. The next back press
		// moves to tab 1.
		pressBack(screen);
		assertEquals(PAGE, web.getOriginalUrl());
		assertEquals(2, index.hdct.zsjm());
		pressBack(screen);
		assertEquals(1, index.hdct.zsjm());
	}

	@Test
	public void noNoticesLeaveAnEmptyList() throws Exception {
		Path data = Files.createTempFile("data", ".txt");
		// A temporary copy of the stub data without notice lines is used only for server.reset
		// through the stub.data property. The property and file are removed afterwards even if
		// reset fails.
		Files.write(data, Files.readAllLines(Paths.get("stubs/server/data.txt")).stream().filter(l -> !l.startsWith("notice|")).toList());
		System.setProperty("stub.data", data.toString());
		try {
			server.reset();
		} finally {
			System.clearProperty("stub.data");
			Files.delete(data);
		}
		// The count is cleared so the wait sees a fresh load of zero and not an older value.
		index.notice_info_count = null;
		noticeTab();
		idleUntil("the empty notice list", () -> Integer.valueOf(0).equals(index.notice_info_count));
		assertEquals(0, ((RecyclerView) index.hd4_ymgl[0].findViewById(R.id.v7lb1)).getAdapter().getItemCount());
		assertEquals("", texts(index.hd4_ymgl[0]));
	}
}
