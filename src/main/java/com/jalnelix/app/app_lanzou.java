/*
 * An activity that holds the file list v7lb2 and the web view llq1, and wires endless scrolling
 * for the list. Each time scrolling on v7lb2 comes to rest at the bottom, it asks app_code.lanzou
 * for the next page with xz false. lanzou itself decides whether that request may go ahead.
 */
package com.jalnelix.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import i.app.iActivity;

public class app_lanzou extends iActivity {
//==================================================================================================
//初始化
//==================================================================================================
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_lanzou);
		_$_viewAutomaticSettingEvent();
	}
//==================================================================================================
//自动设置事件
//==================================================================================================
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(final Activity context, View __bindView) {
		TextView wb2 = (TextView)findViewById(context, __bindView, R.id.wb2);
		RecyclerView v7lb1 = (RecyclerView)findViewById(context, __bindView, R.id.v7lb1);
		RecyclerView v7lb2 = (RecyclerView)findViewById(context, __bindView, R.id.v7lb2);
		// canScrollVertically(1) returning false means the list cannot move further down. Testing
		// only in SCROLL_STATE_IDLE fires once when a fling ends rather than on every scroll step.
		// Each call builds a fresh app_code, so the busy flag it relies on must be static.
		v7lb2.addOnScrollListener(new RecyclerView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(RecyclerView v, int state) {
					// 停止滑动且已到底部时加载下一页
					if (state == RecyclerView.SCROLL_STATE_IDLE && !v.canScrollVertically(1)) new app_code(_APPINFO).lanzou(context, false);
				}
			});
		WebView llq1 = (WebView)findViewById(context, __bindView, R.id.llq1);
		__layoutIsLoaded(context, __bindView);
	}
//==================================================================================================
//定义全局类
//==================================================================================================
	public final app_lanzou lei = this;
	public final app_lanzou 类 = this;
}
