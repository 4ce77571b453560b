/*
 * The membership purchase screen. One background job reads buy_url from the getApi reply, then
 * reads the user's orders from the order endpoint, sending the token stored in token.txt. Each
 * order becomes a my_order_list row in v7lb1. After that, the Runnable passed to gj.jmxc loads
 * buy_url with the token appended into the web view and calls sx on the list.
 */
package com.jalnelix.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import i.app.iActivity;
import i.runlibrary.app.v.llq;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class buy_vip extends iActivity {
//==================================================================================================
//初始化
//==================================================================================================
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_vip);
		_$_viewAutomaticSettingEvent();
		xt.pm().ztl("#00000000", 1);

		final llq llq1 = st.llq(R.id.llq1);
		llq1.csh();
		final v7lb.UserAdapter spq = st.v7lb(R.id.v7lb1).v7lbspq(my_order_list.class, R.layout.my_order_list);
		// The token is read once and used in two places: as the body of the order request and as
		// the suffix of the purchase page address. Both therefore carry the same account.
		final String token = "token=" + wj.dqwb(main.file + "token.txt");
		final String[] post_while = {token};
		gj.xc(new Thread() {
			public void run() {
				//购买页面
				String api = wl.hq(main.url + "index.php?c=api&m=getApi", "utf-8");
				zf.json json = zf.json(api);
				index.buy_url = json.hq(json.hq(json.json, "data"), "buy_url");
				//订单列表
				String result = wl.hq(main.url + "index.php?c=api&m=order", post_while, "utf-8");
				zf.json json1 = zf.json(result);
				// Rows are added only when zf.cz on the message and 成功 holds. If it does not, the
				// list is still refreshed empty and the purchase page is still loaded.
				if (zf.cz(json1.hq(json1.json, "message"), "成功")) {
					JSONArray lists = json1.dxlb(json1.hq(json1.json, "data"), "lists");
					for (int i = 0, cd = json1.cd(lists); i < cd; i++) {
						JSONObject dx = json1.dx(lists, i);
						spq.j(new int[]{R.id.wb1, R.id.wb2, R.id.wb12, R.id.wb13},
							new Object[]{json1.hq(dx, "name"), json1.hq(dx, "money"), json1.hq(dx, "pay_way"), json1.hq(dx, "pay_status")});
					}
				}
				gj.jmxc(new Runnable() {
					public void run() {
						if (!zf.dy(index.buy_url, null)) {
							// The token is joined with & rather than ?, so buy_url is expected to
							// carry a query string already.
							llq1.zrwz(index.buy_url + "&" + token);
						}
						spq.sx();
					}
				});
			}
		});
	}
//==================================================================================================
//自动设置事件
//==================================================================================================
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity context, View __bindView) {
		WebView llq1 = (WebView)findViewById(context, __bindView, R.id.llq1);
		RecyclerView v7lb1 = (RecyclerView)findViewById(context, __bindView, R.id.v7lb1);
		__layoutIsLoaded(context, __bindView);
	}
//==================================================================================================
//定义全局类
//==================================================================================================
	public final buy_vip lei = this;
	public final buy_vip 类 = this;
}
