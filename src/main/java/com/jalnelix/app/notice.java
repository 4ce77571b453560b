/*
 * Screen that shows the notice layout and binds its views. onCreate inflates R.layout.notice and
 * then runs the no-argument setup. That setup hands this activity and a null bound view to the
 * overridable two-argument version. That version looks up wb1 as a TextView and hdct1 as a
 * ViewPager, then finishes with __layoutIsLoaded.
 */
package com.jalnelix.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import i.app.iActivity;

public class notice extends iActivity {
//==================================================================================================
//初始化
//==================================================================================================
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notice);
		// Has to come after setContentView, because the lookups search the layout it just
		// inflated.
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
		// The casts fail with ClassCastException if the layout gives these ids other view types.
		TextView wb1 = (TextView)findViewById(context, __bindView, R.id.wb1);
		ViewPager hdct1 = (ViewPager)findViewById(context, __bindView, R.id.hdct1);
		__layoutIsLoaded(context, __bindView);
	}
//==================================================================================================
//定义全局类
//==================================================================================================
	public final notice lei = this;
	/**
	 * Both fields hold this same instance.
	 */
	public final notice 类 = this;
}
