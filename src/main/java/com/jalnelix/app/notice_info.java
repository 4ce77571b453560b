/*
 * Screen for reading one notice. onCreate inflates R.layout.notice_info and runs the no-argument
 * setup, which passes this activity and a null bound view to the two-argument version. That
 * version looks up three TextViews, wb1 to wb3, and finishes with __layoutIsLoaded. These are the
 * same ids notice_code.info writes the title, time and text into when a notice has no address.
 */
package com.jalnelix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import i.app.iActivity;

public class notice_info extends iActivity {
//==================================================================================================
//初始化
//==================================================================================================
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notice_info);
		// Needs the inflated layout, so it must stay after setContentView.
		_$_viewAutomaticSettingEvent();
	}
//==================================================================================================
//自动设置事件
//==================================================================================================
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity context, View __bindView) {
		TextView wb1 = (TextView)findViewById(context, __bindView, R.id.wb1);
		TextView wb2 = (TextView)findViewById(context, __bindView, R.id.wb2);
		TextView wb3 = (TextView)findViewById(context, __bindView, R.id.wb3);
		__layoutIsLoaded(context, __bindView);
	}
//==================================================================================================
//定义全局类
//==================================================================================================
	public final notice_info lei = this;
	/**
	 * Both fields hold this same instance.
	 */
	public final notice_info 类 = this;
}
