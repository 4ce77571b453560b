/*
 * A row whose only work is to load the image address held in its wb3 text into tx1 with Glide when
 * __layoutIsLoaded runs. It sets no click listener.
 */
package com.jalnelix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import i.app.iActivity;

public class home_app_class_list extends iActivity {
//==================================================================================================
//初始化
//==================================================================================================
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_app_class_list);
		_$_viewAutomaticSettingEvent();
	}
//==================================================================================================
//自定义函数
//==================================================================================================
	@Override
	public void __layoutIsLoaded(Activity context, View __bindView) {
		ImageView tx1 = (ImageView)findViewById(context, __bindView, R.id.tx1);
		// This row reads its image from wb3, while the other home rows read from wb4 or wb5.
		// Whatever fills this row must therefore put the image address in wb3.
		Glide.with(context).load(st.wb(__bindView, R.id.wb3).zf()).into(tx1);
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
	public final home_app_class_list lei = this;
	public final home_app_class_list 类 = this;
}
