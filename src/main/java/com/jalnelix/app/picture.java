/*
 * Full-screen picture viewer. onCreate inflates R.layout.picture and runs view setup, then calls
 * xt.pm().ztl with a transparent colour. It writes the title extra into wb1 and has Glide load the
 * img_url extra into tx1. HomeTest opens this screen from the announcement sheet with these two
 * extras.
 */
package com.jalnelix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.v.tx;

public class picture extends iActivity {
//==================================================================================================
//初始化
//==================================================================================================
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.picture);
		// Setup must follow setContentView, and the later wb1 and tx1 lookups also need the
		// inflated layout.
		_$_viewAutomaticSettingEvent();
		xt.pm().ztl("#00000000", 1);
		st.wb(R.id.wb1).zf(sj.hqtz("title"));
		// Glide.with(lei) ties the request to this activity's lifecycle. lei is a field
		// initialised to this during construction, so it is already set by the time onCreate runs.
		Glide.with(lei).load(sj.hqtz("img_url")).into(st.tx(R.id.tx1).st);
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
		ImageView tx1 = (ImageView)findViewById(context, __bindView, R.id.tx1);
		__layoutIsLoaded(context, __bindView);
	}
//==================================================================================================
//定义全局类
//==================================================================================================
	public final picture lei = this;
	/**
	 * Both fields hold this same instance.
	 */
	public final picture 类 = this;
}
