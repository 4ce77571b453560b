/*
 * One row of main's channel list. Each row labels itself with a channel number. A click makes the
 * row's stored base the shared main.url and writes "1" to main.main_wb3. main attaches a
 * TextWatcher to that wb3 view, and its afterTextChanged reloads the banner and color when the
 * text is non-empty.
 */
package com.jalnelix.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;

import i.app.iActivity;

public class main_url_list extends iActivity {
//==================================================================================================
//初始化
//==================================================================================================
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_url_list);
		_$_viewAutomaticSettingEvent();
	}
//==================================================================================================
//自定义函数
//==================================================================================================
	@Override
	public void __layoutIsLoaded(Activity context, View __bindView) {
		// Adds one to lbcfwz(), so a result of 0 shows "1号通道" and 2 shows "3号通道".
		int lbcfwz1 = sj.lb(__bindView).lbcfwz() + 1;
		st.wb(__bindView, R.id.wb1).zf(lbcfwz1 + "号通道");
	}
//==================================================================================================
//自动设置事件
//==================================================================================================
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity context, View __bindView) {
		CardView kp1 = (CardView)findViewById(context, __bindView, R.id.kp1);
		kp1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					// The base comes from the row's wb1 text, which url_list in main filled.
					main.url = sj.lb(view).lbcfsj(R.id.wb1);
					// main.main_wb3 is only set once main has bound its views, and writing to it
					// is what fires main's watcher.
					main.main_wb3.zf("1");
				}
			});
		__layoutIsLoaded(context, __bindView);
	}
//==================================================================================================
//定义全局类
//==================================================================================================
	public final main_url_list lei = this;
	public final main_url_list 类 = this;
}
