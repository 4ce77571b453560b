/*
 * A row for one folder in the folder list. __layoutIsLoaded paints the card with index.color and
 * white text when the row's URL in wb2 matches index.app_lanzou_url, and white with black text
 * otherwise. A tap makes the row the current folder, refreshes the folder rows and reloads the
 * file list through app_code.lanzou with xz true.
 */
package com.jalnelix.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;

import i.app.iActivity;

public class app_lanzou_list extends iActivity {
//==================================================================================================
//初始化
//==================================================================================================
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_lanzou_list);
		_$_viewAutomaticSettingEvent();
	}
//==================================================================================================
//自定义函数
//==================================================================================================
	@Override
	public void __layoutIsLoaded(Activity context, View __bindView) {
		// 当前文件夹以主题色标出
		boolean dq = zf.dy(st.wb(__bindView, R.id.wb2).zf(), index.app_lanzou_url);
		// Each branch sets both the card and the text color. This lets the highlight be turned off
		// as well as on when the current folder changes.
		st.kp(__bindView, R.id.kp1).kpbjys(dq ? index.color : "#FFFFFF");
		st.wb(__bindView, R.id.wb1).zfys(dq ? "#FFFFFF" : "#000000");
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
					// 点击的文件夹成为当前文件夹，其文件替换列表
					index.app_lanzou_url = st.wb(__bindView, R.id.wb2).zf();
					index.home_app_lanzou_vip = st.wb(__bindView, R.id.wb3).zf();
					index.hd2_spq1.sx();
					new app_code(_APPINFO).lanzou(context, true);
				}
			});
		__layoutIsLoaded(context, __bindView);
	}
//==================================================================================================
//定义全局类
//==================================================================================================
	public final app_lanzou_list lei = this;
	public final app_lanzou_list 类 = this;
}
