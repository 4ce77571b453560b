/*
 * Layout for one notice row, with a tap handler. Setup binds card kp1 so a click reads the current
 * text of wb1 to wb4 from the bound view. It passes those texts as title, time, text and url to
 * notice_code.info, using a new notice_code built from _APPINFO. These are the same four ids that
 * notice_code.notice fills, so wb4 carries the address that decides which page info shows.
 */
package com.jalnelix.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;

import i.app.iActivity;

public class notice_find_list extends iActivity {
//==================================================================================================
//初始化
//==================================================================================================
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notice_find_list);
		// Runs only after the layout is set, so kp1 can be found.
		_$_viewAutomaticSettingEvent();
	}
//==================================================================================================
//自动设置事件
//==================================================================================================
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(final Activity context, final View __bindView) {
		CardView kp1 = (CardView)findViewById(context, __bindView, R.id.kp1);
		kp1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					// The texts are read when the click happens, not when the row is bound, so the
					// call sees what the row shows at that moment.
					new notice_code(_APPINFO).info(context, st.wb(__bindView, R.id.wb1).zf(), st.wb(__bindView, R.id.wb2).zf(), st.wb(__bindView, R.id.wb3).zf(), st.wb(__bindView, R.id.wb4).zf());
				}
			});
		// Runs only after the click listener is attached.
		__layoutIsLoaded(context, __bindView);
	}
//==================================================================================================
//定义全局类
//==================================================================================================
	public final notice_find_list lei = this;
	public final notice_find_list 类 = this;
}
