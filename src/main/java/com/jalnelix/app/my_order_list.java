/*
 * Formats one order row. __layoutIsLoaded reads the raw status and channel texts already in the
 * row and turns them into a labelled, colored status line and channel line. It runs at the end of
 * the binding step and colors kp2 with the shared index.color.
 */
package com.jalnelix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;
import i.runlibrary.app.v.wb;

public class my_order_list extends iActivity {
//==================================================================================================
//初始化
//==================================================================================================
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_order_list);
		_$_viewAutomaticSettingEvent();
	}
//==================================================================================================
//自定义函数
//==================================================================================================
	@Override
	public void __layoutIsLoaded(Activity context, View __bindView) {
		st.kp(__bindView, R.id.kp2).kpbjys(index.color);
		//支付状态
		int pay_status1 = Integer.parseInt(st.wb(__bindView, R.id.wb13).zf());
		wb wb7 = st.wb(__bindView, R.id.wb7);
		if (pay_status1 == 1) {
			wb7.zf("✔ 支付成功");
			wb7.zfys("#2CC7BF");
		}else{
			wb7.zf("✘ 支付失败");
			wb7.zfys("#000000");
		}
		//支付渠道
		String pay_way1 = st.wb(__bindView, R.id.wb12).zf();
		wb wb5 = st.wb(__bindView, R.id.wb5);
		if (zf.dy(pay_way1, "qqpay")) {
			wb5.zf("QQ钱包");
			wb5.zfys("#69A5E1");
		}else if (zf.dy(pay_way1, "alipay")) {
			wb5.zf("支付宝");
			wb5.zfys("#5F6972");
		}else if (zf.dy(pay_way1, "wxpay")) {
			wb5.zf("微信钱包");
			wb5.zfys("#8EC819");
		}
	}
//==================================================================================================
//自动设置事件
//==================================================================================================
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity context, View __bindView) {
		__layoutIsLoaded(context, __bindView);
	}
//==================================================================================================
//定义全局类
//==================================================================================================
	public final my_order_list lei = this;
	public final my_order_list 类 = this;
}
