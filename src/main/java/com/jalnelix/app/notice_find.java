/*
 * Screen for the notice list. onCreate inflates R.layout.notice_find and runs the no-argument
 * setup, which passes this activity and a null bound view to the two-argument version. That
 * version looks up v7lb1 as a RecyclerView and llq1 as a WebView, then finishes with
 * __layoutIsLoaded.
 */
package com.jalnelix.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import i.app.iActivity;

public class notice_find extends iActivity {
//==================================================================================================
//初始化
//==================================================================================================
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notice_find);
		// Runs only after the layout is set, since the lookups need its views.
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
		RecyclerView v7lb1 = (RecyclerView)findViewById(context, __bindView, R.id.v7lb1);
		// In this layout llq1 is a WebView, so each lookup depends on the layout declaring these
		// exact view types.
		WebView llq1 = (WebView)findViewById(context, __bindView, R.id.llq1);
		__layoutIsLoaded(context, __bindView);
	}
//==================================================================================================
//定义全局类
//==================================================================================================
	public final notice_find lei = this;
	/**
	 * Both fields hold this same instance.
	 */
	public final notice_find 类 = this;
}
