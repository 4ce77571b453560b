/*
 * Runs the "my" page held in index.ymgl[3]. my wires the clicks: a user without a token gets
 * home_code's login popup from the avatar, the account text or the membership card. With a token,
 * the membership card opens buy_vip, and xxbj8 always opens sign_out. my_info reloads the token
 * from token.txt, asks getUser for the name and membership, and writes the outcome to wb23 through
 * show.
 */
package com.jalnelix.app;

import android.content.Context;
import android.view.View;

import i.app.iClass;
import i.runlibrary.app.AppInfo;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

public class my_code extends iClass {

public my_code(AppInfo info) {super(info);}
public Context ay;
public final my_code lei = this;
public final my_code 类 = this;


	//我的页面入口
	public void my(Context context) {
		this.ay = context;
		View hd5 = index.ymgl[3];

		//未登录时点击头像或账号弹出登录
		View.OnClickListener login = new View.OnClickListener() {
			public void onClick(View p1) {
				// The token is checked at click time, not when my runs. A login finished later is
				// therefore respected without wiring the listeners again.
				if (zf.dy(index.token, null)) {
					new home_code(_APPINFO).login_popup(ay);
				}
			}
		};
		st.tx(hd5, R.id.tx1).sj.dj(login);
		st.wb(hd5, R.id.wb23).sj.dj(login);

		//账号管理
		st.xxbj(hd5, R.id.xxbj8).st.setOnClickListener(new View.OnClickListener() {
			public void onClick(View p1) {
				gj.tz("sign_out");
			}
		});

		//开通会员
		kp kp2 = st.kp(hd5, R.id.kp2);
		kp2.kpbjys(index.color);
		kp2.sj.dj(new View.OnClickListener() {
			public void onClick(View p1) {
				if (zf.dy(index.token, null)) {
					new home_code(_APPINFO).login_popup(ay);
				} else {
					gj.tz("buy_vip");
				}
			}
		});
	}

	//账号与会员信息
	public void my_info(Context context) {
		this.ay = context;
		final wb wb23 = st.wb(index.ymgl[3], R.id.wb23);
		// index.token is reloaded from the file on every call. A getUser reply that fails the 成功
		// test sets it back to null, so show and the click handlers then treat the user as logged
		// out.
		index.token = wj.dqwb(main.file + "token.txt");
		if (zf.dy(index.token, null)) {
			show(wb23);
		} else {
			final String[] post_while = {"token=" + index.token};
			gj.xc(new Thread() {
				public void run() {
					String result = wl.hq(main.url + "index.php?c=api&m=getUser", post_while, "utf-8");
					// With no reply, show is not called and wb23 keeps its earlier text.
					if (!zf.dy(result, null)) {
						zf.json json = zf.json(result);
						Object data = json.hq(json.json, "data");
						if (zf.cz(json.hq(json.json, "message"), "成功")) {
							index.user_name = json.hq(data, "user");
							index.vip = json.hq(data, "is_member");
						} else {
							index.token = null;
						}
						gj.jmxc(new Runnable() {
							public void run() {
								show(wb23);
							}
						});
					}
				}
			});
		}
	}

	public void show(wb wb23) {
		// The checks run in order, so a missing token wins over any vip value. is_member must
		// match the string "true" to show 已开通; any other value shows 未开通.
		if (zf.dy(index.token, null)) {
			wb23.zf("未登录，点击登录");
		} else if (zf.dy(index.vip, "true")) {
			wb23.zf("账号：" + index.user_name + "\n会员：已开通");
		} else {
			wb23.zf("账号：" + index.user_name + "\n会员：未开通");
		}
	}

}
