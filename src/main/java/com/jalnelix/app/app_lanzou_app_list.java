/*
 * A row for one file in a folder listing. __layoutIsLoaded loads the icon address held in wb5 into
 * tx1 with Glide. A tap on card kp1 opens the app_lanzou_app screen with the file link, icon, time
 * and the type "lanzou". The wb1, wb2, wb3, wb5 and wb6 texts are the values app_code.lanzou
 * passes for each file.
 */
package com.jalnelix.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import i.app.iActivity;

public class app_lanzou_app_list extends iActivity {
//==================================================================================================
//初始化
//==================================================================================================
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_lanzou_app_list);
		_$_viewAutomaticSettingEvent();
	}
//==================================================================================================
//自定义函数
//==================================================================================================
	@Override
	public void __layoutIsLoaded(Activity context, View __bindView) {
		ImageView tx1 = (ImageView)findViewById(context, __bindView, R.id.tx1);
		// wb5 holds the icon address that app_code.lanzou built by joining the icon base URL with
		// the ico field of the listing entry.
		Glide.with(context).load(st.wb(__bindView, R.id.wb5).zf()).into(tx1);
	}
//==================================================================================================
//自动设置事件
//==================================================================================================
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity context, final View __bindView) {
		CardView kp1 = (CardView)findViewById(context, __bindView, R.id.kp1);
		kp1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					String[] key = new String[]{"lanzou", "image", "times", "app_type"};
					// The link is the host root joined with the file id kept in wb6. The key and
					// value arrays pair up by position, so their order must stay in step; for
					// example, "image" goes with wb5.
					Object[] value = new Object[]{"https://fx6.lanzoui.com/" + st.wb(__bindView, R.id.wb6).zf(), st.wb(__bindView, R.id.wb5).zf(), st.wb(__bindView, R.id.wb2).zf(), "lanzou"};
					gj.tz("app_lanzou_app", key, value);
				}
			});
		__layoutIsLoaded(context, __bindView);
	}
//==================================================================================================
//定义全局类
//==================================================================================================
	public final app_lanzou_app_list lei = this;
	public final app_lanzou_app_list 类 = this;
}
