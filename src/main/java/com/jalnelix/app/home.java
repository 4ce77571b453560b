/*
 * The home layout activity. It looks up its image, card, layout and text views by id and then
 * calls __layoutIsLoaded. It sets no listeners and loads no data itself.
 */
package com.jalnelix.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import i.app.iActivity;

public class home extends iActivity {
//==================================================================================================
//初始化
//==================================================================================================
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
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
		ImageView tx1 = (ImageView)findViewById(context, __bindView, R.id.tx1);
		CardView kp1 = (CardView)findViewById(context, __bindView, R.id.kp1);
		LinearLayout xxbj35 = (LinearLayout)findViewById(context, __bindView, R.id.xxbj35);
		TextView wb12 = (TextView)findViewById(context, __bindView, R.id.wb12);
		__layoutIsLoaded(context, __bindView);
	}
//==================================================================================================
//定义全局类
//==================================================================================================
	public final home lei = this;
	public final home 类 = this;
}
