/*
 * A banner row. tx1 shows the image whose address is in wb1_img, and a tap on tx1 passes the
 * address in wb2 to wl.fw unless that text is empty.
 */
package com.jalnelix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import i.app.iActivity;

public class home_banner_list extends iActivity {
//==================================================================================================
//初始化
//==================================================================================================
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_banner_list);
		_$_viewAutomaticSettingEvent();
	}
//==================================================================================================
//自定义函数
//==================================================================================================
	@Override
	public void __layoutIsLoaded(Activity context, View __bindView) {
		ImageView tx1 = (ImageView)findViewById(context, __bindView, R.id.tx1);
		Glide.with(context).load(st.wb(__bindView, R.id.wb1_img).zf()).into(tx1);
	}
//==================================================================================================
//自动设置事件
//==================================================================================================
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity context, final View __bindView) {
		ImageView tx1 = (ImageView)findViewById(context, __bindView, R.id.tx1);
		tx1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					String url = st.wb(__bindView, R.id.wb2).zf();
					// A banner whose wb2 text is empty does nothing when tapped.
					if (!zf.dy(url, "")) wl.fw(url);
				}
			});
		__layoutIsLoaded(context, __bindView);
	}
//==================================================================================================
//定义全局类
//==================================================================================================
	public final home_banner_list lei = this;
	public final home_banner_list 类 = this;
}
