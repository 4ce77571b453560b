/*
 * Shows the detail page for one app entry and runs its download flow. onCreate styles the views
 * and reads the page link, image and type through sj.hqtz. It fetches the page HTML in a Thread
 * handed to gj.xc, then writes the name, time, type, size and description back in a Runnable
 * handed to gj.jmxc. Clicking kp7 runs onDownloadClick, which checks index.token and the vip flag
 * for app_type and may query getUser before building a link and loading it into the llq WebView.
 * That WebView's download callback, onDownloadStart, repeats the member check and opens the bottom
 * sheet built in __layoutIsLoaded, so bindViewEvents must run before any download starts.
 */
package com.jalnelix.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.CardView;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.llq;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import org.json.JSONObject;

public class app_lanzou_app extends iActivity
{
	public Context ay;
	/**
	 * Root view of the app_lanzou_down_type layout inside sheet a, inflated once in
	 * __layoutIsLoaded; onDownloadStart finds the sheet's buttons through it with st.kp(e, id).
	 */
	public View e = null;
	/**
	 * Bottom sheet built in __layoutIsLoaded; onDownloadStart shows it, and every button listener
	 * on it dismisses it first.
	 */
	public BottomSheetDialog a;
	/**
	 * Written in onDownloadStart just before a.show(); read by the kp2 listener registered in
	 * __layoutIsLoaded, so an empty value means no download has reached the sheet yet.
	 */
	public String lj = "";//底部弹窗中待打开的下载链接

	/**
	 * Both fields refer to this activity; lei is used inside anonymous Runnable and listener
	 * classes, where a bare this would mean the inner object (Glide.with(lei), login_popup(lei)).
	 */
	public final app_lanzou_app lei = this;
	public final app_lanzou_app 类 = this;
	
	/**
	 * These are filled from sj.hqtz in onCreate or from worker threads; name is assigned on the
	 * Thread and then read inside the Runnable passed to gj.jmxc.
	 */
	public Object lanzou_url = null;
	public Object download_url = null;
	public Object name = null;
	public Object img = null;
	/**
	 * Stays null until the Runnable posted by qr_code() assigns it.
	 */
	public Object qr_code_api = null;
	public Object app_type = null;
	
	/**
	 * Wrapper for the llq1 WebView, set up with csh() in onCreate; onDownloadClick loads the built
	 * link into it with zrwz.
	 */
	public llq llq = null;
  
	@Override
    public void onCreate(Bundle savedInstanceState)
	{
		// bindViewEvents has to follow setContentView, because it looks up views in the inflated
		// layout and creates the sheet a and its view e.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_lanzou_app);
		
		bindViewEvents();
		
		xt.pm()
			.ztl("00000000", 1);
		
		// Accent colours follow index.color; the tx1 line parses it with Color.parseColor, which
		// throws IllegalArgumentException unless it is a colour string such as "#RRGGBB".
		st.wb(R.id.wb1).zfys(index.color);
		st.wb(R.id.wb19).zfys(index.color);
		st.wb(R.id.wb22).zfys(index.color);
		kp kp7 = st.kp(R.id.kp7);
		kp7.bwxgys("#FFFFFF");
		kp7.kpbjys(index.color);
		st.kp(R.id.kp8).bwxgys("#F5F5F5");
		st.kp(R.id.kp10).bwxgys("#F5F5F5");
		st.kp(R.id.kp11).bwxgys("#F5F5F5");
		st.wb(R.id.wb3).zfys(index.color);
		st.wb(R.id.wb24).zfys(index.color);
		st.tx(R.id.tx1).st.setColorFilter(Color.parseColor(String.valueOf(index.color)));
		
		llq = st.llq(R.id.llq1);
		llq.csh();
		// The field app_type selects the badge below and the branch in onDownloadClick;
		// onDownloadStart reads the same key again itself.
		app_type = sj.hqtz("app_type");
		
		//▶获取参数：
		lanzou_url = sj.hqtz("lanzou");
		img = sj.hqtz("image");
		// times is the fallback for wb3 when the page gives no update time.
		String times = sj.hqtz("times");
		
		//▶图片：
		ImageView gif = st.tx(R.id.tx3).st;
		// Glide loads the "image" value into tx3 on the UI thread, while the text fields wait for
		// the network fetch below.
		Glide.with(this)
			.load(img)
			.into(gif);
		
		// The HTML request runs in the Thread passed to gj.xc, and each view update is posted back
		// through gj.jmxc, so no view is touched from that Thread.
		gj.xc(new Thread()
			{
				public void run()
				{
					// Headers go in one string as name=value pairs separated by "||"; the two
					// 20000 values are the timeouts passed to wl.hq.
					String htmlt = wl.hq(lanzou_url, "", "utf-8", null, true, "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN", 20000, 20000, null);
					
					// Each marker pair passed to zf.qc must match the page markup exactly; when
					// markup changes, these fields come back empty or null and the fallbacks below
					// apply.
					name = zf.qc(htmlt, "<div class=\"appname\">", "</div>");

					String time = zf.qc(htmlt, "<span class=\"appinfotime\">", "</span>");
					String type = zf.qc(htmlt, "<span class=\"appinfoempty appinfoapk\">", "</span>");
					String size = zf.qc(htmlt, "noreferrer\">", "</a>");
					String des = zf.qc(htmlt, "<div class=\"appdes\">", "</div>");
					// des1 is what the '#' test below splits, not the raw des.
					String des1 = zf.qctwkg(des);
					
					gj.jmxc(new Runnable() {
						public void run() {
							st.wb(R.id.wb2)
								.zf(name);
							// When zf.dy(time, null) holds, the times argument from the caller is
							// shown instead of the page's time.
							if(zf.dy(time, null)) {
								st.wb(R.id.wb3)
									.zf(times);
							}else {
								st.wb(R.id.wb3)
									.zf(time);
							}
							st.wb(R.id.wb24)
								.zf(type);
							st.wb(R.id.wb4)
								.zf(size);
							// 描述中 # 前为文字，# 后为图片地址
							if(zf.cz(des1, "#")) {
								// Example: des1 "Great tool#pic.png" gives des2 "Great tool" in
								// wb20 and "pic.png" as the image, and xxbj17, kp5 and tx2 are
								// made visible to show it.
								String des2 = zf.qc(des1, null, "#");
								// This local img hides the field img, so tx3 keeps the first
								// image.
								String img = zf.qc(des1, "#", null);
								st.wb(R.id.wb20)
									.zf(des2);
								st.xxbj(R.id.xxbj17)
									.kjd("visible");
								st.kp(R.id.kp5)
									.kjd("visible");
								st.tx(R.id.tx2)
									.gkb(true);
								ImageView gif = st.tx(R.id.tx2)
									.st;
								Glide.with(lei)
									.load(img)
									.into(gif);
							}else {
								// With no '#' and no description, a fixed placeholder text is
								// shown.
								if(zf.dy(des1, null)) {
									st.wb(R.id.wb20)
										.zf("该应用暂无描述...");
								}else {
									st.wb(R.id.wb20)
										.zf(des1);
								}
							}
						}
					});
				}
			});
		
		// wb6 badge: flag 1 shows "会员" in red, 0 shows "免费" in green, and any other integer leaves
		// wb6 as laid out.
		wb wb6 = st.wb(R.id.wb6);
		
		if(zf.dy(app_type, "hot")) {
			Object hot_vip = index.home_hot_app_vip;
			// String.valueOf of a null flag is "null", and like any non-integer text it makes
			// Integer.parseInt throw NumberFormatException.
			int home_hot_vip = Integer.parseInt(String.valueOf(hot_vip));
			gj.sc("hot_vip："+hot_vip);
			if(home_hot_vip==1) {
				wb6.zf("会员");
				wb6.zfys("#FE2C54");
			}else {
				if(home_hot_vip==0) {
					wb6.zf("免费");
					wb6.zfys("#22D59D");
				}
			}
		}else {
			// An app_type other than "hot" or "lanzou" leaves the badge untouched.
			if(zf.dy(app_type, "lanzou")) {
				Object lanzou_vip = index.home_app_lanzou_vip;
				gj.sc("lanzou_vip："+lanzou_vip);
				int home_hot_vip = Integer.parseInt(String.valueOf(lanzou_vip));
				if(home_hot_vip==1) {
					wb6.zf("会员");
					wb6.zfys("#FE2C54");
				}else {
					if(home_hot_vip==0) {
						wb6.zf("免费");
						wb6.zfys("#22D59D");
					}
				}
			}
		}
	}
	
	/**
	 * Reads data.app.qr_code from the getApi JSON on a worker Thread and stores it in qr_code_api
	 * through a Runnable passed to gj.jmxc.
	 */
	public void qr_code() {
		gj.xc(new Thread()
			{
				public void run()
				{
					// main.url is concatenated straight with "index.php...", so it needs to end
					// with "/".
					String urll = String.valueOf(main.url);//当前域名
					String html = wl.hq(urll + "index.php?c=api&m=getApi", "utf-8");
					zf.json json = zf.json(html);
					Object data = json.hq(json.json, "data");
					Object app = json.hq(data, "app");
					final Object qr_code = json.hq(app, "qr_code");
					
					gj.jmxc(new Runnable() {
						public void run() {
							qr_code_api = qr_code;
						}
					});
				}});
	}

	@Override
	public void __layoutIsLoaded(Activity $activity,View linearLayout) {
		
		// Builds the sheet and its content once per bind; later shows reuse the same a and e.
		a = new BottomSheetDialog($activity);
		e = a.getLayoutInflater().inflate(R.layout.app_lanzou_down_type, null);
		a.setContentView(e);

		// 用外部应用打开待下载链接
		st.kp(e, R.id.kp2).sj.dj(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				a.dismiss();
				Uri contentUri = Uri.parse(lj);
				Intent intent = new Intent(Intent.ACTION_VIEW, contentUri);
				$activity.startActivity(intent);
			}
		});
	}
    
    /**
     * These listener fields are set by instance initialisers, which run before onCreate, so they
     * are non-null when _$_viewAutomaticSettingEvent attaches them.
     */
    private View.OnClickListener downloadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onDownloadClick(view);
        }
    };

    private View.OnClickListener developingClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onDevelopingClick(view);
        }
    };

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleUrlLoading(view, url);
        }
    };

    /**
     * Only the url argument is used by the handler.
     */
    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            app_lanzou_app.this.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
        }
    };

    private View.OnClickListener layoutClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onLayoutClick(view);
        }
    };
    
    /**
     * Handles clicks on xxbj2.
     */
    private void onLayoutClick(View view) {
        gj.gb();
    }

    /**
     * Called for each download the llq WebView starts, for example after onDownloadClick loads the
     * built link. It rechecks membership with getUser, then either opens the sheet for url_down or
     * sends the user to buy_vip.
     */
    private void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
    	final String url_down = url;
    	// app_type is read again from sj.hqtz rather than from the field set in onCreate.
    	final String app_types = sj.hqtz("app_type");
    	gj.sc("类型："+app_types);
    	// Without a token, only the "请登录！" toast appears and no request is made.
    	if(!zf.dy(index.token, null)) {
			gj.xc(new Thread() {
				public void run() {
					String urll = main.url+"index.php?c=api&m=getUser";
					String[] header = new String[1];
					header[0]="token="+index.token;
					String html = wl.hq(urll, header, "utf-8");
					
					// An empty reply or a message without "成功" ends the Thread with nothing shown.
					if(!zf.dy(html, null)) {
						zf.json json = zf.json(html);
						JSONObject obj = json.json;
						Object msg = json.hq(obj, "message");
						if(zf.cz(msg, "成功")) {
							Object user = json.hq(obj, "data");
							// Membership holds only when is_member equals "true" under zf.dy.
							final Object my_vip = json.hq(user, "is_member");
							gj.jmxc(new Runnable() {
								public void run() {
									gj.sc(index.home_hot_app_vip);
									if(zf.dy(app_types, "hot")) {
										int home_hot_vip = Integer.parseInt(String.valueOf(index.home_hot_app_vip));
										if(home_hot_vip==1) {
											//说明需要验证会员
											if(zf.dy(my_vip, "true")) {
												// lj has to be set before a.show(), because the
												// default kp2 listener in __layoutIsLoaded reads it
												// when tapped.
												lj = url_down;
												a.show();
												
												// design_bottom_sheet is the support library's
												// container inside BottomSheetDialog; making it
												// transparent lets the rounded xxbj1 background
												// show.
												View bottomSheetInternal = a.getWindow().findViewById(R.id.design_bottom_sheet);
												bottomSheetInternal.setBackgroundResource(android.R.color.transparent);
												 
												xxbj xx = st.xxbj(e, R.id.xxbj1);
												LinearLayout but1 = xx.st;
												GradientDrawable gd = new GradientDrawable();
												gd.setShape(GradientDrawable.RECTANGLE);
												// The eight radii are x/y pairs in the order
												// top-left, top-right, bottom-right, bottom-left, so
												// only the top two corners are rounded by 50 px.
												gd.setCornerRadii(new float[]{50, 50, 50, 50, 0, 0, 0, 0});
												gd.setColor(Color.parseColor("#F6F6F6"));// 默认背景色（无点击效果）
												gd.setStroke(3, Color.parseColor("#F6F6F6"));// 设置边框颜色和宽度
												but1.setBackgroundDrawable(gd);// 将定义好的背景设置给LinearLayout
												
												
												// Listeners are registered again on every show; each
												// call replaces the earlier listener on the same
												// view, so clicks never stack.
												kp kp1 = st.kp(e, R.id.kp1);
												kp kp2 = st.kp(e, R.id.kp2);
												kp kp3 = st.kp(e, R.id.kp3);
												kp kp4 = st.kp(e, R.id.kp4);
												kp1.bwxgys("#FFFFFF");
												kp1.kpbjys(index.color);
												kp1.sj.dj(new View.OnClickListener() {
													public void onClick(View v) {
														a.dismiss();
													}
												});
												
												// In the member branch, kp2 passes url_down to wl.fw
												// and no longer uses lj.
												kp2.bwxgys("#EEEEEE");
												kp2.sj.dj(new View.OnClickListener() {
													public void onClick(View v) {
														a.dismiss();
														wl.fw(url_down);
													}
												});
												
												kp3.bwxgys("#EEEEEE");
												kp3.sj.dj(new View.OnClickListener() {
													public void onClick(View v) {
														a.dismiss();
														xt.jqbxr(url_down);
														gj.ts("下载链接复制成功！\n使用浏览器访问即可！");
													}
												});
												
												// kp4 only shows the toast and closes the sheet.
												kp4.bwxgys("#EEEEEE");
												kp4.sj.dj(new View.OnClickListener() {
													public void onClick(View v) {
														gj.ts("开始下载！");
														a.dismiss();
													}
												});
											}else {
												gj.ts("会员验证失败,请先开通会员！");
												gj.tz("buy_vip");
											}
										}else {
											// A flag other than 0 or 1 shows nothing.
											if(home_hot_vip==0) {
												//说明不需要验证会员
												lj = url_down;
												a.show();
												
												View bottomSheetInternal = a.getWindow().findViewById(R.id.design_bottom_sheet);
												bottomSheetInternal.setBackgroundResource(android.R.color.transparent);
												 
												xxbj xx = st.xxbj(e, R.id.xxbj1);
												LinearLayout but1 = xx.st;
												GradientDrawable gd = new GradientDrawable();
												gd.setShape(GradientDrawable.RECTANGLE);
												gd.setCornerRadii(new float[]{50, 50, 50, 50, 0, 0, 0, 0});
												gd.setColor(Color.parseColor("#F6F6F6"));// 默认背景色（无点击效果）
												gd.setStroke(3, Color.parseColor("#F6F6F6"));// 设置边框颜色和宽度
												but1.setBackgroundDrawable(gd);// 将定义好的背景设置给LinearLayout
												
												
												kp kp1 = st.kp(e, R.id.kp1);
												// The looked-up kp2 is discarded, so kp2 keeps the
												// listener from __layoutIsLoaded, which opens lj
												// through ACTION_VIEW.
												st.kp(e, R.id.kp2);
												kp kp3 = st.kp(e, R.id.kp3);
												kp kp4 = st.kp(e, R.id.kp4);
												kp1.bwxgys("#FFFFFF");
												kp1.kpbjys(index.color);
												kp1.sj.dj(new View.OnClickListener() {
													public void onClick(View v) {
														a.dismiss();
													}
												});
												
												kp3.bwxgys("#EEEEEE");
												kp3.sj.dj(new View.OnClickListener() {
													public void onClick(View v) {
														a.dismiss();
														xt.jqbxr(url_down);
														gj.ts("下载链接复制成功！\n使用浏览器访问即可！");
													}
												});
												
												kp4.bwxgys("#EEEEEE");
												kp4.sj.dj(new View.OnClickListener() {
													public void onClick(View v) {
														gj.ts("开始下载！");
														a.dismiss();
													}
												});
											}
										}
									}else {
										// Same steps as the "hot" branch, with
										// index.home_app_lanzou_vip as the flag.
										if(zf.dy(app_types, "lanzou")) {
											int home_hot_vip = Integer.parseInt(String.valueOf(index.home_app_lanzou_vip));
											if(home_hot_vip==1) {
												//说明需要验证会员
												if(zf.dy(my_vip, "true")) {
													lj = url_down;
													a.show();
													
													View bottomSheetInternal = a.getWindow().findViewById(R.id.design_bottom_sheet);
													bottomSheetInternal.setBackgroundResource(android.R.color.transparent);
													 
													xxbj xx = st.xxbj(e, R.id.xxbj1);
													LinearLayout but1 = xx.st;
													GradientDrawable gd = new GradientDrawable();
													gd.setShape(GradientDrawable.RECTANGLE);
													gd.setCornerRadii(new float[]{50, 50, 50, 50, 0, 0, 0, 0});
													gd.setColor(Color.parseColor("#F6F6F6"));// 默认背景色（无点击效果）
													gd.setStroke(3, Color.parseColor("#F6F6F6"));// 设置边框颜色和宽度
													but1.setBackgroundDrawable(gd);// 将定义好的背景设置给LinearLayout
													
													
													kp kp1 = st.kp(e, R.id.kp1);
													kp kp2 = st.kp(e, R.id.kp2);
													kp kp3 = st.kp(e, R.id.kp3);
													kp kp4 = st.kp(e, R.id.kp4);
													kp1.bwxgys("#FFFFFF");
													kp1.kpbjys(index.color);
													kp1.sj.dj(new View.OnClickListener() {
														public void onClick(View v) {
															a.dismiss();
														}
													});
													
													kp2.bwxgys("#EEEEEE");
													kp2.sj.dj(new View.OnClickListener() {
														public void onClick(View v) {
															a.dismiss();
															wl.fw(url_down);
														}
													});
													
													kp3.bwxgys("#EEEEEE");
													kp3.sj.dj(new View.OnClickListener() {
														public void onClick(View v) {
															a.dismiss();
															xt.jqbxr(url_down);
															gj.ts("下载链接复制成功！\n使用浏览器访问即可！");
														}
													});
													
													kp4.bwxgys("#EEEEEE");
													kp4.sj.dj(new View.OnClickListener() {
														public void onClick(View v) {
															gj.ts("开始下载！");
															a.dismiss();
														}
													});
												}else {
													gj.ts("会员验证失败,请先开通会员！");
													gj.tz("buy_vip");
												}
											}else {
												// Free lanzou download: same sheet setup as the free
												// "hot" case.
												if(home_hot_vip==0) {
													//说明不需要验证会员
													lj = url_down;
													a.show();
													
													View bottomSheetInternal = a.getWindow().findViewById(R.id.design_bottom_sheet);
													bottomSheetInternal.setBackgroundResource(android.R.color.transparent);
													 
													xxbj xx = st.xxbj(e, R.id.xxbj1);
													LinearLayout but1 = xx.st;
													GradientDrawable gd = new GradientDrawable();
													gd.setShape(GradientDrawable.RECTANGLE);
													gd.setCornerRadii(new float[]{50, 50, 50, 50, 0, 0, 0, 0});
													gd.setColor(Color.parseColor("#F6F6F6"));// 默认背景色（无点击效果）
													gd.setStroke(3, Color.parseColor("#F6F6F6"));// 设置边框颜色和宽度
													but1.setBackgroundDrawable(gd);// 将定义好的背景设置给LinearLayout
													
													
													kp kp1 = st.kp(e, R.id.kp1);
													// kp2 again keeps the listener from
													// __layoutIsLoaded.
													st.kp(e, R.id.kp2);
													kp kp3 = st.kp(e, R.id.kp3);
													kp kp4 = st.kp(e, R.id.kp4);
													kp1.bwxgys("#FFFFFF");
													kp1.kpbjys(index.color);
													kp1.sj.dj(new View.OnClickListener() {
														public void onClick(View v) {
															a.dismiss();
														}
													});
													
													kp3.bwxgys("#EEEEEE");
													kp3.sj.dj(new View.OnClickListener() {
														public void onClick(View v) {
															a.dismiss();
															xt.jqbxr(url_down);
															gj.ts("下载链接复制成功！\n使用浏览器访问即可！");
														}
													});
													
													kp4.bwxgys("#EEEEEE");
													kp4.sj.dj(new View.OnClickListener() {
														public void onClick(View v) {
															gj.ts("开始下载！");
															a.dismiss();
														}
													});
												}
											}
										}
									}
								}
							});
						}
					}
				}
			});
		}else {
			// Reached only when index.token is null per zf.dy.
			gj.ts("请登录！");
		}
        
    }

    private boolean handleUrlLoading(WebView view, String url) {
        return false; // 返回false让WebView自己处理，true表示自己处理
    }

    /**
     * Handles clicks on kp10.
     */
    private void onDevelopingClick(View view) {
    	gj.ts("开发中！");
    }
	
	/**
	 * Gate for the kp7 button. With a token, the flag for app_type decides: 1 first requires
	 * getUser to report is_member "true", 0 skips that request, and any other integer does
	 * nothing. Without a token, the login popup opens.
	 */
	private void onDownloadClick(View view) {//点击链接事件
		if(!zf.dy(index.token, null)) {
			if(zf.dy(app_type, "hot")) {
				int home_hot_vip = Integer.parseInt(String.valueOf(index.home_hot_app_vip));
				if(home_hot_vip==1) {
					gj.xc(new Thread() {
						public void run() {
							String urll = main.url+"index.php?c=api&m=getUser";
							String[] header = new String[1];
							header[0]="token="+index.token;
							String html = wl.hq(urll, header, "utf-8");
							zf.json json = zf.json(html);
							JSONObject obj = json.json;
							Object msg = json.hq(obj, "message");
							
							// A message without "成功" ends the Thread silently, with no toast.
							if(zf.cz(msg, "成功")) {
								Object user = json.hq(obj, "data");
								final Object my_vip = json.hq(user, "is_member");
								if(zf.dy(my_vip, "true")) {
									final String flag = "http";

									// 从 /tp/ 页面的脚本中拼出下载直链
									String lanzou_url_t = zf.th(lanzou_url, ".com/", ".com/tp/");
									lanzou_url_t+="?p=1";

									String lanzou_t = wl.hq(lanzou_url_t, null, "utf-8", null, true, "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN", 20000, 20000, null);

									String sc = zf.qc(lanzou_t, "script", null);
									// down_url is "http" + the zf.qc result for markers "ttp" and
									// "'" + "?" + the result for markers "?" and "'", so the link
									// depends on the quote characters in the first script block.
									String http = flag + zf.qc(sc, "ttp","'");

									String hz = zf.qc(sc, "?","'");

									final String down_url = http + "?" + hz;

									// zrwz runs on the UI Runnable; the WebView then starts the
									// download, which leads to onDownloadStart and its own
									// membership check.
									gj.jmxc(new Runnable() {
										public void run() {
											llq.zrwz(down_url);
										}
									});
								}else {
									// Not a member: the toast and the jump to buy_vip run on the
									// UI Runnable.
									gj.jmxc(new Runnable() {
										public void run() {
											gj.ts("会员验证失败,请先开通会员！");
											gj.tz("buy_vip");
										}
									});
								}
							}
						}
					});
				}else {
					// Flag 0 builds the link with no getUser request.
					if(home_hot_vip==0) {
						gj.xc(new Thread() {public void run(){
								final String flag = "http";

								// 从 /tp/ 页面的脚本中拼出下载直链
								String lanzou_url_t = zf.th(lanzou_url, ".com/", ".com/tp/");
								lanzou_url_t+="?p=1";

								String lanzou_t = wl.hq(lanzou_url_t, null, "utf-8", null, true, "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN", 20000, 20000, null);

								String sc = zf.qc(lanzou_t, "script", null);
								String http = flag + zf.qc(sc, "ttp","'");

								String hz = zf.qc(sc, "?","'");

								final String down_url = http + "?" + hz;

									gj.jmxc(new Runnable() {
										public void run() {
											llq.zrwz(down_url);
										}
									});
						}});
					}
				}
			}else {
				// Mirrors the "hot" branch, using index.home_app_lanzou_vip as the flag.
				if(zf.dy(app_type, "lanzou")) {
					int lanzou_home_vip = Integer.parseInt(String.valueOf(index.home_app_lanzou_vip));
					if(lanzou_home_vip==1) {
						gj.xc(new Thread() {
							public void run() {
								String urll = main.url+"index.php?c=api&m=getUser";
								String[] header = new String[1];
								header[0]="token="+index.token;
								String html = wl.hq(urll, header, "utf-8");
								zf.json json = zf.json(html);
								JSONObject obj = json.json;
								Object msg = json.hq(obj, "message");
								
								if(zf.cz(msg, "成功")) {
									Object user = json.hq(obj, "data");
									final Object my_vip = json.hq(user, "is_member");
									if(zf.dy(my_vip, "true")) {
										final String flag = "http";

										// 从 /tp/ 页面的脚本中拼出下载直链
										String lanzou_url_t = zf.th(lanzou_url, ".com/", ".com/tp/");
										lanzou_url_t+="?p=1";

										String lanzou_t = wl.hq(lanzou_url_t, null, "utf-8", null, true, "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN", 20000, 20000, null);

										String sc = zf.qc(lanzou_t, "script", null);
										String http = flag + zf.qc(sc, "ttp","'");

										String hz = zf.qc(sc, "?","'");

										final String down_url = http + "?" + hz;

										gj.jmxc(new Runnable() {
											public void run() {
												llq.zrwz(down_url);
											}
										});
									}else {
										gj.jmxc(new Runnable() {
											public void run() {
												gj.ts("会员验证失败,请先开通会员！");
												gj.tz("buy_vip");
											}
										});
									}
								}
							}
						});
					}else {
						// Free lanzou download: the link is built straight away, as in the "hot"
						// case.
						if(lanzou_home_vip==0) {
							gj.xc(new Thread() {public void run(){
									final String flag = "http";

									// 从 /tp/ 页面的脚本中拼出下载直链
									String lanzou_url_t = zf.th(lanzou_url, ".com/", ".com/tp/");
									lanzou_url_t+="?p=1";

									String lanzou_t = wl.hq(lanzou_url_t, null, "utf-8", null, true, "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN", 20000, 20000, null);

									String sc = zf.qc(lanzou_t, "script", null);
									String http = flag + zf.qc(sc, "ttp","'");

									String hz = zf.qc(sc, "?","'");

									final String down_url = http + "?" + hz;

									gj.jmxc(new Runnable() {
										public void run() {
											llq.zrwz(down_url);
										}
									});
							}});
						}
					}
				}
			}
		}else {
			// home_code gets _APPINFO and the activity reference lei for the login popup.
			new home_code(_APPINFO).login_popup(lei);
		}
	}

 /**
  * Attaches the click, WebView and download listeners to views looked up in linearLayout, then
  * builds the download sheet through __layoutIsLoaded.
  */
 @Override
    public void _$_viewAutomaticSettingEvent(Activity $activity,View linearLayout) {
        ((LinearLayout) findViewById($activity, linearLayout, R.id.xxbj2)).setOnClickListener(this.layoutClickListener);

        WebView webView = (WebView) findViewById($activity, linearLayout, R.id.llq1);
        // Both WebView listeners must be set here for downloads from llq1 to reach
        // onDownloadStart.
        webView.setDownloadListener(this.downloadListener);
        webView.setWebViewClient(this.webViewClient);

        CardView kp10 = (CardView) findViewById($activity, linearLayout, R.id.kp10);
        kp10.setOnClickListener(this.developingClickListener);

        CardView kp11 = (CardView) findViewById($activity, linearLayout, R.id.kp11);
        CardView kp7 = (CardView) findViewById($activity, linearLayout, R.id.kp7);
        kp7.setOnClickListener(this.downloadClickListener);
        // Called last, so the sheet exists once the WebView can start a download.
        __layoutIsLoaded($activity,linearLayout);
    }

    /**
     * Passes this activity and a null layout view to the binding routine.
     */
    private void bindViewEvents() {
        _$_viewAutomaticSettingEvent(this, null);
    }
}
