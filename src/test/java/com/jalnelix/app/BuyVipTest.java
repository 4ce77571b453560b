/*
 * Checks the membership purchase screen for an account saved with a token. The page web view must
 * load main.url with the pay parameters and that token. The order list must show three orders,
 * each with its name, amount, pay state and channel. For each row, wb7 must use the pay-state
 * colour and wb5 the channel colour.
 */
package com.jalnelix.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;

public class BuyVipTest extends AppTestBase {
	@Test
	public void showsPurchasePageAndOrdersWithPayStateAndChannel() {
		saveAccount("alice", "alice123", "tok-alice");
		// Adds a third order to the stub's data.
		server.addData("order|alice|202403010004|年度会员|88.00|qqpay|1|2024-03-01 09:00");
		buy_vip screen = start(buy_vip.class);
		RecyclerView list = screen.findViewById(R.id.v7lb1);
		idleUntil("three orders", () -> list.getAdapter().getItemCount() == 3);
		assertEquals("https://api.example/index.php?c=pay&m=buy&token=tok-alice", shadowOf((WebView) screen.findViewById(R.id.llq1)).getLastLoadedUrl());
		// Each row lists the bracketed text, the wb7 colour and the wb5 colour.
		String[][] rows = {{"[月度会员][9.90][✔ 支付成功][支付宝]", "#2CC7BF", "#5F6972"},
				{"[季度会员][25.00][✘ 支付失败][微信钱包]", "#000000", "#8EC819"},
				{"[年度会员][88.00][✔ 支付成功][QQ钱包]", "#2CC7BF", "#69A5E1"}};
		for (int i = 0; i < 3; i++) {
			final int at = i;
			// Rows off screen may have no view holder, so each position is scrolled into view and
			// waited for.
			list.scrollToPosition(at);
			idleUntil("row " + at, () -> list.findViewHolderForAdapterPosition(at) != null);
			View row = list.findViewHolderForAdapterPosition(at).itemView;
			assertEquals(rows[i][0], texts(row));
			assertEquals(Color.parseColor(rows[i][1]), ((TextView) row.findViewById(R.id.wb7)).getCurrentTextColor());
			assertEquals(Color.parseColor(rows[i][2]), ((TextView) row.findViewById(R.id.wb5)).getCurrentTextColor());
		}
	}
}
