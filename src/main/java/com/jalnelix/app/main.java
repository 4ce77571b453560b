/*
 * Drives the launch screen. onCreate checks the base url, loads a banner image and an accent
 * color, then calls qx, which either shows a permission sheet or goes straight to more_user and
 * main_code. When the first check of url yields null, url_list takes a base from a second address,
 * lists it as one selectable channel and repeats the same load. main_code then picks a path from
 * the files under file: a token check, login, or gj.tz("index"). wl.hq calls run inside Threads
 * passed to gj.xc, view changes run inside Runnables passed to gj.jmxc, and the static url and
 * color are shared with other screens.
 */
package com.jalnelix.app;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.BottomSheetDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.AppInfo;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.wj;
import i.runlibrary.app.zf;

import org.json.JSONObject;

public class main extends iActivity {
	public static wj fi;
	/**
	 * Header set passed to the longer wl.hq calls, written as name=value pairs joined by "||"; the
	 * short two- and three-argument calls go without it.
	 */
	public static String ua = "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN";
	/**
	 * Stays null until _$_viewAutomaticSettingEvent stores the wb wrapper of R.id.wb3 here;
	 * main_url_list writes through it, so main must have bound its views before a row is clicked.
	 */
	public static wb main_wb3 = null;
	/**
	 * Base folder for user.txt, pass.txt, user_list.txt and token.txt. onCreate replaces this
	 * default before any of those files is read, and every path is built by plain concatenation,
	 * so the trailing slash is required.
	 */
	public static String file = "/storage/emulated/0/软件汇宝库/";
	/**
	 * Every API path is appended to this. It is an Object so a wl.hq result can be stored
	 * directly, and main_url_list replaces it with the text of a clicked row.
	 */
	public static Object url = null;
	/**
	 * Accent color read from the getApi reply and applied with zfys and kpbjys in qx. It is null
	 * until a load finishes, and qx is only called after the assignment.
	 */
	public static Object color = null;
	public static String version = "4.3";
	public static String app_name = "软件汇宝库";
	public static String android_id = "";
//==================================================================================================
//初始化
//==================================================================================================
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// Must come after setContentView, because the binding looks up R.id.wb3 in the inflated
		// layout to attach the watcher and set main_wb3.
		_$_viewAutomaticSettingEvent();
		xt.pm().ztl("#00000000", 0);

		//初始化基础信息
		// Accounts, passwords and tokens are kept in the app's own storage, which other apps cannot read.
		file = getFilesDir() + "/软件汇宝库/";
		fi = new wj(new AppInfo(this, this));
		android_id = Settings.System.getString(getContentResolver(), Settings.System.ANDROID_ID);
		//初始化加载
		url = "https://api.example/";
		// tx1 is the raw ImageView that Glide loads into; ts1 wraps the same R.id.tx1 view, and
		// its sj.dj sets the click action.
		final ImageView tx1 = st.tx(R.id.tx1).st;
		final tx ts1 = st.tx(R.id.tx1);
		gj.xc(new Thread() {
				public void run() {
					String wlwzbt1 =  wl.hq(url,"utf-8");
					// A null result from the base url counts as a failure: the message is shown
					// and url_list is tried instead, so qx is then reached only through url_list.
					if (zf.dy(wlwzbt1,null)) {
						gj.jmxc(new Runnable() {
								public void run() {
									gj.ts("网络访问出错！");
									url_list();
								}
							});
					}else{
						String[] sj2 = new String[]{"type=2"};
						// The get_figure reply is walked as data, then data, then "0", and the url
						// and image fields of that entry are kept; this reply is not null-checked
						// here, unlike in img.
						String wlwzbt2 =  wl.hq(url + "index.php?c=api&m=get_figure",sj2,"utf-8",null,true,ua,20000,20000,null);
						zf.json json3 = zf.json(wlwzbt2);
						Object json4 = json3.hq(json3.json,"data");
						Object json5 = json3.hq(json4,"data");
						Object json6 = json3.hq(json5, "0");
						final Object img_url = json3.hq(json6,"url");
						final Object image = json3.hq(json6,"image");

						// The color comes from the data object of the getApi reply.
						String wlwzbt3 =  wl.hq(url + "index.php?c=api&m=getApi","","utf-8",null,true,ua,20000,20000,null);
						zf.json json7 = zf.json(wlwzbt3);
						Object json8 = json7.hq(json7.json, "data");
						final Object colors = json3.hq(json8, "color");
						
						gj.jmxc(new Runnable() {
								public void run() {
									Glide.with(main.this).load(image).into(tx1);

									// An empty img_url leaves tx1 without a click action;
									// otherwise a click passes img_url to wl.fw.
									if (!zf.dy(img_url, "")) {
										ts1.sj.dj(new View.OnClickListener() {
												public void onClick(View view) {
													wl.fw(img_url);
												}
											});
									}
									// color is assigned before qx because qx colors the permission
									// sheet with it.
									color = colors;
									qx();
								}
							});
					}
				}
			});
	}

	//==================================================================================================
	//图片接口
	//==================================================================================================
	public void img(){
		// Reloads only the banner, using the same get_figure parsing as onCreate. A null reply is
		// skipped without a message, and color and qx are left untouched.
		final ImageView tx1 = st.tx(R.id.tx1).st;
		final tx ts1 = st.tx(R.id.tx1);
		gj.xc(new Thread() {
				public void run() {
					String[] sj2 = new String[]{"type=2"};
					String wlwzbt2 =  wl.hq(url + "index.php?c=api&m=get_figure",sj2,"utf-8",null,true,ua,20000,20000,null);
					if (!zf.dy(wlwzbt2, null)) {
						zf.json json3 = zf.json(wlwzbt2);
						Object json4 = json3.hq(json3.json,"data");
						Object json5 = json3.hq(json4,"data");
						Object json6 = json3.hq(json5, "0");
						final Object img_url = json3.hq(json6,"url");
						final Object image = json3.hq(json6,"image");
						gj.jmxc(new Runnable() {
								public void run() {
									Glide.with(main.this).load(image).into(tx1);
									if (!zf.dy(img_url, "")) {
										ts1.sj.dj(new View.OnClickListener() {
												public void onClick(View view) {
													wl.fw(img_url);
												}
											});
									}
								}
							});
					}
				}
			});	
	}
	//==================================================================================================
	//更新用户列表
	//==================================================================================================
	public void more_user(){
		// Adds the saved user and password to user_list.txt as "#账号[user]密码[pass]\n" when both
		// user.txt and pass.txt exist. For example, with user "a" and password "b", the file is
		// rewritten as the old text followed by "#账号[a]密码[b]\n".
		String f2 = file + "user.txt";
		String f3 = file + "pass.txt";
		String f4 = file + "user_list.txt";
		boolean cz5 = wj.cz(f4);
		boolean cz6 = wj.cz(f2);
		boolean cz7 = wj.cz(f3);
		String user1 = wj.dqwb(f2);
		String pass1 = wj.dqwb(f3);
		if(cz6 && cz7){
			if (cz5){
				String user_list = wj.dqwb(f4);
				// A substring test on the whole list: if both strings already appear anywhere in
				// it, even in different entries, nothing is written.
				if (!zf.cz(user_list, user1) || !zf.cz(user_list, pass1)) {
					wj.xrwb(file + "user_list.txt", user_list + "#账号[" + user1 + "]密码[" + pass1 + "]\n");
				}
			}else{
				wj.xrwb(file + "user_list.txt", "#账号[" + user1 + "]密码[" + pass1 + "]\n");
			}
		}
	}
	
	//==================================================================================================
	//登录
	//==================================================================================================
	public void login(){
		// Sends the saved user and pass to loginCheck and branches on substrings of the reply's
		// message.
		String f2 = file + "user.txt";
		String f3 = file + "pass.txt";
		String user1 = wj.dqwb(f2);
		String pass1 = wj.dqwb(f3);
		final String url2 = url + "index.php?c=login&m=loginCheck";
		final String[] cs3 = new String[]{"user=" + user1,"pass=" + pass1};
		gj.xc(new Thread(){
				public void run() {
					String A4=wl.hq(url2,cs3,"utf-8",null,true,ua,20000,20000,null);
					zf.json json5 = zf.json(A4);
					JSONObject json6 = json5.json;
					final Object message = json5.hq(json6,"message");
					// A message containing 成功 stores data in token.txt and calls gj.tz("index")
					// then gj.gb(), after gj.zt(3000).
					if (zf.cz(message,"成功")) {
						final Object token = json5.hq(json6,"data");
						gj.zt(3000);
						gj.jmxc(new Runnable() {
								public void run() {
									wj.xrwb(file + "token.txt", token);
									gj.tz("index");
									gj.gb();
								}
							});	
					}else if (zf.cz(message,"错误") || zf.cz(message,"不存在") || zf.cz(message,"失效")) {
						// Messages containing 错误, 不存在 or 失效 are shown, then gj.tz("login") and
						// gj.gb() are called; any other message is only shown.
						gj.jmxc(new Runnable() {
								public void run() {
									gj.ts(message);
									gj.tz("login");
									gj.gb();
								}
							});	
					}else{
						gj.jmxc(new Runnable() {
								public void run() {
									gj.ts(message);
								}
							});
					}
				}
			});
		}
	
	//==================================================================================================
	//验证过程
	//==================================================================================================
	public void main_code(){
		// Chooses the start path from the files. With token.txt present, getUser is checked.
		// Without a token but with user.txt, login runs. With neither, gj.tz("index") follows
		// gj.zt(3000).
		String f2 = file + "user.txt";
		boolean cz3 =wj.cz(f2);
		String f5 = file + "token.txt";
		boolean cz6 =wj.cz(f5);
		if (cz6) {
			String token1 = "token=" + wj.dqwb(f5);
			final String[] cs2 = new String[]{token1};
			gj.xc(new Thread(){
					public void run() {
						String wlwzbt3 =  wl.hq(url + "index.php?c=api&m=getUser",cs2,"utf-8",null,true,ua,20000,20000,null);
						if (!zf.dy(wlwzbt3,null)) {
							zf.json json4 = zf.json(wlwzbt3);
							JSONObject json5 = json4.json;
							// status must parse as an int or parseInt throws. Status 1 leads to
							// index, and any other value only shows message.
							int status1 = Integer.parseInt(String.valueOf(json4.hq(json5, "status")));
							final Object message = json4.hq(json5, "message");
							// Expired, wrong or missing markers in the reply take precedence over
							// status and fall back to login with the saved user and pass.
							if (zf.cz(json5,"失效") || zf.cz(json5,"错误") || zf.cz(json5,"不存在")) {
								gj.jmxc(new Runnable() {
										public void run() {
											gj.ts(message);
											login();
										}
									});	
							}else{
								if (status1 == 1) {
									gj.zt(3000);
									gj.jmxc(new Runnable() {
											public void run() {
												gj.tz("index");
												gj.gb();
											}
										});	
								}else{
									gj.jmxc(new Runnable() {
											public void run() {
												gj.ts(message);
											}
										});
								}
							}
						}
					}
				});
		}else if(!cz6){
			if (cz3) {
				login();
			}else{
				gj.xc(new Thread() {
						public void run() {
							gj.zt(3000);
							gj.jmxc(new Runnable() {
									public void run() {
										gj.tz("index");
										gj.gb();
									}
								});
						}
					});
			}
		}
	}
	
	//==================================================================================================
	//定时取当前权限是否获取成功
	//==================================================================================================
	public void qx_xh() {
		// Polls the storage permission after the request made in qx. It checks up to 60 times,
		// with gj.zt(1000) between misses. The first success runs more_user and then main_code
		// once; after 60 misses nothing further happens.
		gj.xc(new Thread() {
				public void run() {
					for (int i = 60; i > 0; i--) {
						if (xt.qxgl().qx("android.permission.WRITE_EXTERNAL_STORAGE")){
							more_user();
							main_code();
							break;
						}
						else{
							gj.zt(1000);	
						}
					}
				}
			});
	}

	//==================================================================================================
	//权限判断与提示
	//==================================================================================================
	public void qx() {
		// Without WRITE_EXTERNAL_STORAGE, a non-cancelable bottom sheet asks for it; with it,
		// startup continues straight to more_user and main_code.
		if (!xt.qxgl().qx("android.permission.WRITE_EXTERNAL_STORAGE")) {
			final BottomSheetDialog dialog = new BottomSheetDialog(lei);
			View inflate = dialog.getLayoutInflater().inflate(R.layout.main_popup, null);
			dialog.setContentView(inflate);
			dialog.show();
			dialog.setCancelable(false);
			// The sheet container is made transparent so the rounded background on xxbj1 shows its
			// corners.
			View bottomSheet = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
			bottomSheet.setBackgroundResource(android.R.color.transparent);
			LinearLayout xxbj10 = st.xxbj(inflate, R.id.xxbj1).st;
			GradientDrawable kpbj = new GradientDrawable();
			kpbj.setShape(GradientDrawable.RECTANGLE);
			// Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left: 50 on
			// both top corners, square at the bottom.
			kpbj.setCornerRadii(new float[]{50,50,50,50,0,0,0,0});
			kpbj.setColor(Color.parseColor("#F6F6F6"));
			kpbj.setStroke(3, Color.parseColor("#F6F6F6"));
			xxbj10.setBackgroundDrawable(kpbj);
			wb wb11 = st.wb(inflate, R.id.wb1);
			wb11.zf("欢迎使用" + app_name + "，在你使用的时候，需要连接网络，产生的流量费用请咨询当地运营商。在使用" + app_name + "前，请允许软件获取手机相关权限，避免软件使用期间导致异常，然后再开始我们的服务。");
			wb wb15 = st.wb(inflate, R.id.wb5);
			wb15.zfys(color);
			wb wb16 = st.wb(inflate, R.id.wb6);
			wb16.zfys(color);
			wb wb17 = st.wb(inflate, R.id.wb7);
			wb17.zfys(color);
			kp kp28 = st.kp(inflate, R.id.kp2);
			kp28.bwxgys("#EEEEEE");
			// kp2 dismisses the sheet and calls gj.gb(), so neither more_user nor main_code runs
			// on this path.
			kp28.sj.dj(new View.OnClickListener() {
					public void onClick(View widget) {
						dialog.dismiss();
						gj.gb();
					}
				});
			kp kp29 = st.kp(inflate, R.id.kp3);
			kp29.kpbjys(color);
			kp29.bwxgys("#EEEEEE");
			// kp3 dismisses the sheet and calls qqqx. Its outcome is not returned here, so qx_xh
			// polls for the permission instead.
			kp29.sj.dj(new View.OnClickListener() {
					public void onClick(View widget) {
						dialog.dismiss();
						xt.qxgl().qqqx();
						qx_xh();
					}
				});
		}else{
			more_user();
			main_code();
		}
	}
	//==================================================================================================
	//url列表
	//==================================================================================================
	public void url_list(){
		// Fallback when the primary url fails. The text returned from a second address becomes url
		// and is added as one row of the v7lb1 list using main_url_list. The banner and color are
		// then loaded, and qx runs after spq.sx().
		final v7lb.UserAdapter spq = st.v7lb(R.id.v7lb1).v7lbspq(main_url_list.class, R.layout.main_url_list);
		final ImageView tx1 = st.tx(R.id.tx1).st;
		final tx ts1 = st.tx(R.id.tx1);
		gj.xc(new Thread() {
				public void run() {
					String url1 = "https://mirror.example/";
					String wlwzbt1 =  wl.hq(url1,"","utf-8",null,true,ua,20000,20000,null);
					if (!zf.dy(wlwzbt1,null)) {
						// The whole reply becomes url, so it must end with a slash for the
						// appended paths to form; for example, "X/" gives
						// "X/index.php?c=api&m=get_figure".
						url = wlwzbt1;
						// The row's wb1 holds this base, and main_url_list reads it back from that
						// id on click.
						spq.j(new int[]{R.id.wb1}, new String[]{wlwzbt1});
						String[] sj2 = new String[]{"type=2"};
						String wlwzbt2 =  wl.hq(url + "index.php?c=api&m=get_figure",sj2,"utf-8",null,true,ua,20000,20000,null);
						if (!zf.dy(wlwzbt2,null)) {
							zf.json json3 = zf.json(wlwzbt2);
							Object json4 = json3.hq(json3.json,"data");
							Object json5 = json3.hq(json4,"data");
							Object json6 = json3.hq(json5, "0");
							final Object img_url = json3.hq(json6,"url");
							final Object image = json3.hq(json6,"image");

							String wlwzbt3 =  wl.hq(url + "index.php?c=api&m=getApi","","utf-8",null,true,ua,20000,20000,null);
							zf.json json7 = zf.json(wlwzbt3);
							Object json8 = json7.hq(json7.json, "data");
							final Object colors = json3.hq(json8, "color");
							gj.jmxc(new Runnable() {
									public void run() {
										Glide.with(main.this).load(image).into(tx1);

										if (!zf.dy(img_url, "")) {
											ts1.sj.dj(new View.OnClickListener() {
													public void onClick(View view) {
														wl.fw(img_url);
													}
												});
										}
										color = colors;
										spq.sx();
										qx();
									}
								});
						}
					}
				}
			});
	}
//==================================================================================================
//自动设置事件
//==================================================================================================
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity context, View __bindView) {
		// Two handles on the same R.id.wb3 view: the raw TextView gets the watcher, and the static
		// wb wrapper is what main_url_list writes to.
		TextView main_wb3 = (TextView)findViewById(context, __bindView, R.id.wb3);
		main_wb3.addTextChangedListener(textWatcher);
		main.main_wb3 = st.wb(R.id.wb3);
		__layoutIsLoaded(context, __bindView);
	}
//==================================================================================================
//定义全局类
//==================================================================================================
	public final main lei = this;
	public final main 类 = this;
//==================================================================================================
//wb3监听
//==================================================================================================
	private TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {}
		@Override
		public void afterTextChanged(Editable s) {
			// Runs after wb3 changes, for example when main_url_list writes "1". Non-empty text
			// reloads the banner and color from the current url, but unlike onCreate it does not
			// call qx.
			String wb3 = main_wb3.zf();
			if (!zf.dy(wb3, "")) {
				final ImageView tx1 = st.tx(R.id.tx1).st;
				final tx ts1 = st.tx(R.id.tx1);
				gj.xc(new Thread() {
						public void run() {
							String[] sj2 = new String[]{"type=2"};
							// Uses the short wl.hq forms, without ua, timeouts or the other
							// arguments.
							String wlwzbt2 =  wl.hq(url + "index.php?c=api&m=get_figure",sj2,"utf-8");
							if (!zf.dy(wlwzbt2, null)) {
								zf.json json3 = zf.json(wlwzbt2);
								Object json4 = json3.hq(json3.json,"data");
								Object json5 = json3.hq(json4,"data");
								Object json6 = json3.hq(json5, "0");
								final Object img_url = json3.hq(json6,"url");
								final Object image = json3.hq(json6,"image");

								String wlwzbt3 =  wl.hq(url + "index.php?c=api&m=getApi","utf-8");
								zf.json json7 = zf.json(wlwzbt3);
								Object json8 = json7.hq(json7.json, "data");
								final Object colors = json3.hq(json8, "color");
								gj.jmxc(new Runnable() {
										public void run() {
											Glide.with(main.this).load(image).into(tx1);
											if (!zf.dy(img_url, "")) {
												ts1.sj.dj(new View.OnClickListener() {
														public void onClick(View view) {
															wl.fw(img_url);

														}
													});
											}
											color = colors;
										}
									});	
							}
						}
					});
			}
		}
	};
}
