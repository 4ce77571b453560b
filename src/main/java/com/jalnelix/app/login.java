/*
 * The login screen. Button an1 stores the typed account and password in user.txt and pass.txt
 * under main.file, calls wj.sc on token.txt, opens main and calls gj.gb. Button an2 only calls
 * gj.gb.
 */
package com.jalnelix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import i.app.iActivity;
import i.runlibrary.app.zf;

public class login extends iActivity {
//==================================================================================================
//初始化
//==================================================================================================
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		_$_viewAutomaticSettingEvent();
		xt.pm().ztl("#00000000", 1);
	}
//==================================================================================================
//登录：保存账号密码后交给main的登录流程
//==================================================================================================
	private void onAn1Click(View view) {
		String user = st.bjk(R.id.bjk1).zf();
		String pass = st.bjk(R.id.bjk2).zf();
		// If either field is empty, only the prompt is shown and no file is written.
		if (zf.dy(user, "") || zf.dy(pass, "")) {
			gj.ts("请输入账号和密码！");
		} else {
			wj.xrwb(main.file + "user.txt", user);
			wj.xrwb(main.file + "pass.txt", pass);
			// token.txt is the same file that my_code.my_info and buy_vip read the token from.
			wj.sc(main.file + "token.txt");
			gj.tz("main");
			gj.gb();
		}
	}
	private void onAn2Click(View view) {
		gj.gb();
	}
//==================================================================================================
//自动设置事件
//==================================================================================================
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	private View.OnClickListener an1ClickListener = new View.OnClickListener() {
			public void onClick(View v) {
				onAn1Click(v);
			}
		};
	private View.OnClickListener an2ClickListener = new View.OnClickListener() {
			public void onClick(View v) {
				onAn2Click(v);
			}
		};
	@Override
	public void _$_viewAutomaticSettingEvent(Activity context, View __bindView) {
		EditText bjk1 = (EditText)findViewById(context, __bindView, R.id.bjk1);
		EditText bjk2 = (EditText)findViewById(context, __bindView, R.id.bjk2);
		((Button)findViewById(context, __bindView, R.id.an1)).setOnClickListener(an1ClickListener);
		((Button)findViewById(context, __bindView, R.id.an2)).setOnClickListener(an2ClickListener);
		__layoutIsLoaded(context, __bindView);
	}
//==================================================================================================
//定义全局类
//==================================================================================================
	public final login lei = this;
	public final login 类 = this;
}
