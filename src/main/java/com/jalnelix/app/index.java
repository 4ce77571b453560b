/*
 * Builds the app's main screen: a four-tab pager with a blurred bottom bar, a nested two-page
 * pager inside the notice tab, and several lists filled from the server's `index.php?c=api`
 * endpoints. `onCreate` sets up views in a fixed order, hands the home, app, notice and my pages
 * to their `*_code` helpers, and starts threads that fetch the type list, the recommended list,
 * the update notice and, when a token is stored, a device check. Each thread hands its view
 * changes to `gj.jmxc`. Views, adapters and settings are kept in static fields so other classes
 * can reach them. The back key, the page listener and the bottom buttons all move between tabs by
 * the index order set in `onCreate`.
 */
package com.jalnelix.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;
import com.renzhi.supportrenderscriptblur.SupportRenderScriptBlur;

import eightbitlab.com.blurview.BlurView;

import i.app.iActivity;
import i.runlibrary.app.gj;
import i.runlibrary.app.v.an;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.llq;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

/** 
	首页程序，底部菜单
*/

public class index extends iActivity {
	
	
	// 返回键计数变量
	public Object out = null;
	
	/**
	 * Layout manager of the home banner list `hd1_v7lb1`; the app tab's list uses a separate local
	 * manager with the same name in `onCreate`.
	 */
	public LinearLayoutManager layoutManager;

	/**
	 * Stays 0 in this class.
	 */
	public static int mScreenWidth = 0;
	public static gj.mtbf mt;
	public static hdct hdct = null;
	/**
	 * Page views returned by `hdct.jm`, in tab order; `index_code` and `onKeyDown` index into it,
	 * so it must be filled before either runs.
	 */
	public static View[] ymgl = null;
	public static Object popup = null;
	/**
	 * Copied from `main.color` once, when this class is initialized; later changes to `main.color`
	 * are not seen here. `onCreate` and `onHdct1PageSelected` pass its string form to
	 * `Color.parseColor`, so it must be a colour string that method accepts, such as "#RRGGBB".
	 */
	public static Object color = main.color;
	/**
	 * Stays null unless `token.txt` exists under `main.file`; the device-check thread in
	 * `onCreate` starts only when it is non-null.
	 */
	public static Object token = null;
	public static Object buy_url = null;
	public static Object user_name = null;
	public static Object kfqq = null;
		
	// ==========初始化首页程序========================================================
	public static v7lb hd1_v7lb1 = null;
	/**
	 * Second home list; `onCreate` gives it a horizontal layout manager but attaches no adapter
	 * here.
	 */
	public static v7lb hd1_v7lb2 = null;
	public static v7lb.UserAdapter hd1_spq1 = null;
	public static Object home_hot_app_vip = null;
	public static Object hd1_banner_num = null;

	// ==========初始化软件列表程序========================================================
	public static v7lb hd2_lb1 = null;
	public static v7lb hd2_lb2 = null;
	public static v7lb.UserAdapter hd2_spq1 = null;
	public static v7lb.UserAdapter hd2_spq2 = null;
	/**
	 * Set from the `count` field of the recommended-app response, on the Runnable handed to
	 * `gj.jmxc`.
	 */
	public static int app_sns_count = 0;
	public static Object app_list_type = null;
	public static Object app_lanzou_url = null;
	public static Object home_app_lanzou_vip = null;
	public static int app_lanzou_page = 1;
	public static int end = 0;
	public static Object app_lanzou_count = null;
	
	public static Object lx = null;
	public static Object fid = null;
	public static Object uid = null;
	public static Object rep = null;
	public static Object t = null;
	public static Object k = null;
	public static Object up = null;
	public static Object vip = null;
	public static Object webfoldersign = null;
	
	

	/**
	 * Set by `index_code` to the context it receives.
	 */
	public Context ay;

	// notice页面
	public static hdct hd4_hdct1 = null;
	/**
	 * Views of the notice tab's inner pager: 0 is notice_find, 1 is notice_info; `onKeyDown` reads
	 * `hd4_hdct1.zsjm()` against this order.
	 */
	public static View[] hd4_ymgl = null;
	public static v7lb hd4_notice_find_lb1 = null;
	public static v7lb.UserAdapter hd4_notice_find_spq1 = null;
	public static Object notice_info_count = null;

	
	
	/**
	 * Container of id `main_v`; `setupBlurView` blurs its content into `bottomBlurView`.
	 */
	private ViewGroup root;
	private BlurView bottomBlurView;

	private SeekBar radiusSeekBar;

	public final float MIN_SCALE = 1f;
	public final float MAX_SCALE = 1f;

	/**
	 * Blur radius passed to `setBlurRadius` in `setupBlurView`.
	 */
	public final float radius = 18f;
	public final float step = 4f;

	/**
	 * The setup steps depend on each other, so their order matters. The layout is set first, and
	 * then the listeners are attached. After that the tab pages are built into `ymgl`, and the
	 * token is read if `token.txt` exists. The blur is set up next, followed by `index_code`,
	 * which needs `ymgl`. Each page's lists and adapters are created before its `*_code` helper is
	 * called. Last, the network threads are started.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before any lookup by id, including the listener wiring in the next call.
		setContentView(R.layout.index);

		// 加载页面监听
		_$_viewAutomaticSettingEvent();

		xt.pm().ztl("#00000000", 0);

		// The outer pager; `onKeyDown` and the bottom click handlers select tabs through this
		// static field.
		hdct = st.hdct(R.id.hdct1);
		// The order of these pages fixes the tab indices: 0 home, 1 app_lanzou, 2 notice, 3 my.
		// onKeyDown, onHdct1PageSelected and the four bottom click handlers all rely on this order.
		Class[] pagers = new Class[] { home.class , app_lanzou.class , notice.class , my.class };
		int[] layouts = new int[] { R.layout.home , R.layout.app_lanzou , R.layout.notice , R.layout.my };
		// One view per entry, in the same order as `pagers` and `layouts`; the two arrays must
		// stay the same length and order.
		ymgl = hdct.jm(pagers, layouts);

		// 获取关联的对象 (4个页面核心)
		//导航操作视图
		View hd1 = ymgl[0];
		View hd2 = ymgl[1];
		View hd4 = ymgl[2];
		View hd5 = ymgl[3];
		
		// Token is read only when the file exists, so `token` stays null on a first run without
		// it.
		String token_url = main.file + "token.txt";
		boolean token_url_isset = wj.cz(token_url);
		if (token_url_isset) {
			token = wj.dqwb(token_url);
		}
		
		// Both views must be found before `setupBlurView`, which uses them.
		bottomBlurView = (BlurView) st.findViewById(R.id.bottomBlurView);
		root = (ViewGroup) st.findViewById(R.id.main_v);

		setupBlurView();

		// String form of `color`, reused below when the Runnables set colours.
		final String color_value = String.valueOf(color);

		st.wb(R.id.home_wb).zfys(color);
		
		st.tx(R.id.home_tx).st.setColorFilter(Color.parseColor(color_value));
		
		//自定义底部弹窗
		this.popup = new BottomSheetDialog(lei);
		
		//加载 首页 程序
		index_code(lei);

		// [页面操作-hd1-1] ==========首页banner列表初始化========================================================
		hd1_v7lb1 = st.v7lb(hd1, R.id.v7lb1);
		// `hd1_spq1` and `hd1_v7lb2` are assigned to static fields before `new
		// home_code(_APPINFO).home(lei)` is called below.
		hd1_spq1 = hd1_v7lb1.v7lbspq(home_banner_list.class, R.layout.home_banner_list);

		// [页面操作-hd1-2] ==========列表初始化========================================================
		hd1_v7lb2 = st.v7lb(hd1, R.id.v7lb2);

		// [页面操作-hd1-3] ==========首页程序加载========================================================
		new home_code(_APPINFO).home(lei);

		//初始化线性布局管理
		layoutManager = new LinearLayoutManager(lei);
		//设置layoutManager为Horizontal，即横向的
		layoutManager.setOrientation(layoutManager.HORIZONTAL);
		// 设置布局管理器
		hd1_v7lb1.st.setLayoutManager(layoutManager);
		 
		//提供滑动到某一项的功能
		PagerSnapHelper snapHelper = new PagerSnapHelper();
		//与列表组成RecyclerView
		snapHelper.attachToRecyclerView(hd1_v7lb1.st);

		// 设置列表的逐项显示  
		LinearLayoutManager layoutManager2 = new LinearLayoutManager(lei);
		// With `PagerSnapHelper` on the first list, each fling of the banner settles on one whole
		// item, while this second list scrolls freely.
		layoutManager2.setOrientation(layoutManager2.HORIZONTAL);
		hd1_v7lb2.st.setLayoutManager(layoutManager2);
		 

		// [页面操作-hd2-1] ==========软件列表初始化========================================================
		hd2_lb1 = st.v7lb(hd2, R.id.v7lb1);
		hd2_lb2 = st.v7lb(hd2, R.id.v7lb2);

		hd2_spq1 = hd2_lb1.v7lbspq(app_lanzou_list.class,R.layout.app_lanzou_list);
		hd2_spq2 = hd2_lb2.v7lbspq(app_lanzou_app_list.class,R.layout.app_lanzou_app_list);
		// Both app-tab adapters are assigned before `app_code` is called.
		new app_code(_APPINFO).app(lei);

		// 初始化线性布局管理
		LinearLayoutManager layoutManager = new LinearLayoutManager(lei);
		// 设置layoutManager为Horizontal，即横向的
		layoutManager.setOrientation(layoutManager.HORIZONTAL);
		// 设置布局管理器
		hd2_lb1.st.setLayoutManager(layoutManager);
		

		// [页面操作-hd4-1] ==========notice菜单初始化========================================================
		hd4_hdct1 = st.hdct(hd4, R.id.hdct1);
		// Inner pager of the notice tab; index 0 is notice_find and index 1 is notice_info, the
		// order `onKeyDown` relies on.
		Class[] noticePagers = new Class[] { notice_find.class , notice_info.class };
		int[] noticeLayouts = new int[] { R.layout.notice_find , R.layout.notice_info };
		hd4_ymgl = hd4_hdct1.jm(noticePagers, noticeLayouts);

		// 获取关联的对象
		View hd4_notice_find_index = hd4_ymgl[0];
		View hd4_notice_info_index = hd4_ymgl[1];

		// Only the notice_find page gets a list and adapter here.
		hd4_notice_find_lb1 = st.v7lb(hd4_notice_find_index, R.id.v7lb1);
		hd4_notice_find_spq1 = hd4_notice_find_lb1.v7lbspq(notice_find_list.class, R.layout.notice_find_list);

		// Called after `hd4_notice_find_spq1` is assigned.
		new notice_code(_APPINFO).notice(lei);

		// 初始化线性布局管理
		LinearLayoutManager n_layoutManager = new LinearLayoutManager(lei);
		// 设置layoutManager为Horizontal，即横向的
		n_layoutManager.setOrientation(n_layoutManager.HORIZONTAL);
		// 设置布局管理器
		hd4_notice_find_lb1.st.setLayoutManager(n_layoutManager);
		

		// `my` runs once at start; `my_info` runs here and again in `onRestart`, so the account
		// view is redone each time the screen comes back.
		my_code my_code = new my_code(_APPINFO);
		my_code.my(lei);
		my_code.my_info(lei);

		//运行后台线程，校验或提交设备号
		if (!zf.dy(token, null)) {
			// Device check. The thread reads `data.imei` from getApi and goes on only when it
			// equals "1". It then posts the stored token to userKey and takes `check_re_id` from
			// the reply. If `check_re_id` is empty, the token is posted again with this device's
			// `main.android_id`. If it is non-empty and differs from `main.android_id`, a blocking
			// dialog is shown.
			gj.xc(new Thread() {
					public void run() {
						// Same getApi address that `index_code` and `onTx2Click` read.
						String api_url = main.url + "index.php?c=api&m=getApi";
						String re_api = wl.hq(api_url, "", "utf-8", null, true,
												   main.ua, 20000, 20000, null);
						
						if(!zf.dy(re_api,null)) {
							
						zf.json json = zf.json(re_api);
						Object data = json.hq(json.json, "data");	
						Object imei = json.hq(data, "imei");
						
						/*** 设备防伪分析模块 ***/
						
						if(!zf.dy(imei,null)){
							
						// Any other `imei` value, or a null one, skips the whole check.
						if(zf.dy(imei,"1")){						
						
						/*** 防伪分析结束 ***/		
							
						String token_url = main.file + "token.txt";
						// The local `token` re-read from the file shadows the static field; both
						// come from the same `token.txt`.
						String token = wj.dqwb(token_url);
						String[] check_postData = { "token=" + token };
						
						/*** 设备防伪模块 ***/
						
						String url = main.url + "index.php?c=api&m=userKey";

						// Both userKey posts send form fields as "name=value" strings in an array.
						String check_re = wl.hq(url, check_postData,
												"utf-8", null, true, main.ua, 20000, 20000, null);
						
						// `check_re_id` is taken from `check_re` with the markers `key":"` and the
						// following quote.
						String check_re_id = zf.qc(
								check_re, "key\":\"", "\"");
								
						// An empty key leads to the second post, which sends `main.android_id`
						// under `value`.
						if (zf.dy(check_re_id,"")) {
							
							String account_id = main.android_id;
							
							
							// Two fields: the stored token and this device's `main.android_id`.
							String[] user_postData = { "token=" + token ,
													  "value=" + account_id };
														  
							String url2 = main.url + "index.php?c=api&m=userKey";

							/*** 第二次提交 ***/
							wl.hq(url2, user_postData, "utf-8", null,
												   true, main.ua, 20000, 20000, null);
						} else if(!zf.dy(check_re_id, main.android_id)){
							

							// Mismatch dialog. The text shows both device ids, for example current
							// "A" and bound "B".
							gj.jmxc(new Runnable() {
									public void run() {
										
										BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(lei);
										View view = bottomSheetDialog.getLayoutInflater().inflate(R.layout.popup,null);	
							
										// 传递布置来源形成视图
										bottomSheetDialog.setContentView(view);	
										
										bottomSheetDialog.show();//用于显示
										// Set after `show()`: the back key and outside taps do not
										// close the sheet, so the exit button is the only way out.
										bottomSheetDialog.setCancelable(false);
										bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);//用于隐藏
										
										wb wb5 = st.wb(view,R.id.wb4);
										wb5.zf("检测到当前设备ID与账号绑定设备ID有异，请使用已绑定账号的设备登录！\n\n当前设备ID："+main.android_id+"\n\n账号设备ID："+check_re_id);

										wb wb6 = st.wb(view,R.id.wb5);
										wb6.zf("退出软件");
										wb6.bwxgys("#FFFFFF");	
										
										
										// 添加关闭处理
										wb6.sj.dj(new android.view.View.OnClickListener() {
											
												// Calls `gj.xszm()` and then `gj.gb()`; `gj.gb()` is
												// also what the second back press on tab 0 calls.
												public void onClick(View p) {
													gj.xszm();
													gj.gb();
												}
											});

										}
									});
								}                                                       
							}
							/*** 设备防伪模块结束 ***/
							
						}
							
					}
				} 
		}); 
		}

		// ==========应用中心动态菜单========================================================
		v7lb v7lb4 = st.v7lb(hd1, R.id.v7lb4);
		// App-type list on the home page; scrolling is handed to the enclosing scroll view by
		// `setNestedScrollingEnabled(false)`.
		v7lb.UserAdapter hd1_spq4 = v7lb4.v7lbspq(home_app_class_list.class, R.layout.home_app_class_list);

		v7lb4.st.setNestedScrollingEnabled(false);

		// 初始化线性布局管理
		LinearLayoutManager layoutManager4 = new LinearLayoutManager(lei);
		// 设置layoutManager为Horizontal，即横向的
		layoutManager4.setOrientation(layoutManager4.HORIZONTAL);
		// 设置布局管理器
		v7lb4.st.setLayoutManager(layoutManager4);

		
        
        
		// Type-list thread. It goes on only when `zf.cz(re_api2, "成功")` is true, "成功" being the
		// word for success. It adds one adapter row per entry and then calls `sx()` on the
		// Runnable handed to `gj.jmxc`.
		gj.xc(new Thread() {

				public void run() {
					String api_url2 = main.url + "index.php?c=api&m=app&type=type_lists";
					String re_api2 = wl.hq(api_url2, "", "utf-8", null, true, main.ua, 20000, 20000, null);

					// On any other reply, nothing is added and `sx()` is not called.
					if (zf.cz(re_api2, "成功")) {

						zf.json json = zf.json(re_api2);
						Object data = json.hq(json.json, "data");
						Object path = json.hq(data, "path");
						JSONArray lists = json.dxlb(data, "lists");
						final int cd = json.cd(lists);

						// `i` starts at -1 and is increased before use, so entries 0 to cd-1 are
						// read once each. For example, cd = 3 reads 0, 1 and 2, and cd = 0 reads
						// none.
						for (int i = -1, lastIndex = cd - 1; lastIndex > i; ) {
							JSONObject dx = json.dx(lists, ++i);

							Object id = json.hq(dx, "id");
							Object name = json.hq(dx, "name");
							Object icon = json.hq(dx, "icon");
							String url = path + "icon/" + icon;
							
							// Ids and values pair by position: `wb1` gets name, `wb2` gets id, and
							// `wb3` gets the icon url. For example, path "p/" and icon "a.png"
							// give "p/icon/a.png".
							hd1_spq4.j(
								new int[]{R.id.wb1,R.id.wb2,R.id.wb3},
								new Object[]{name,id,url}
							);    
							
						}
						
						// `sx()` runs once after all rows are added, not once per row.
						gj.jmxc(new Runnable() {

								public void run() {
										
										hd1_spq4.sx();

								}
						});

					}

				}
			});
        
        
        
        
		// ==========推荐软件动态菜单========================================================
		v7lb v7lb5 = st.v7lb(hd1, R.id.v7lb5);
		v7lb.UserAdapter hd1_spq5 = v7lb5.v7lbspq(home_app_list.class, R.layout.home_app_list);

		v7lb5.st.setNestedScrollingEnabled(false);

		// 初始化线性布局管理
		LinearLayoutManager layoutManager5 = new LinearLayoutManager(lei);
		// 设置layoutManager为Horizontal，即横向的
		layoutManager5.setOrientation(layoutManager5.HORIZONTAL);
		// 设置布局管理器
		v7lb5.st.setLayoutManager(layoutManager5);

		
        
        
		// Recommended-app thread, with the same success test and loop as the type list. The
		// `count` field is kept for `app_sns_count`.
		gj.xc(new Thread() {

				public void run() {
					String api_url2 = main.url + "index.php?c=api&m=app&type=app_lists";
					String re_api2 = wl.hq(api_url2, "", "utf-8", null, true, main.ua, 20000, 20000, null);

					if (zf.cz(re_api2, "成功")) {

						zf.json json = zf.json(re_api2);
						Object data = json.hq(json.json, "data");
						Object path = json.hq(data, "path");
						Object count = json.hq(data, "count");
						JSONArray lists = json.dxlb(data, "lists");
						final int cd = json.cd(lists);

						// Same -1 start and increment before use as the type-list loop.
						for (int i = -1, lastIndex = cd - 1; lastIndex > i; ) {
							JSONObject dx = json.dx(lists, ++i);

							Object id = json.hq(dx, "id");
							Object name = json.hq(dx, "name");
							Object tags = json.hq(dx, "tags");
							Object icon = json.hq(dx, "icon");
							String url = path + "icon/" + icon;
							Object note = json.hq(dx, "intro");
							Object info = json.hq(dx, "note");
							Object size = json.hq(dx, "file_size");
							Object author = json.hq(dx, "author");
							Object down = json.hq(dx, "down_num");
							Object view = json.hq(dx, "read_num");
							
							// The nine ids and nine values pair by position, so they must keep the
							// same order and length. Size and views get unit text added: for
							// example, file_size 12.5 becomes "12.5 MB". `note` holds the `intro`
							// field and fills `wb12`.
							hd1_spq5.j(
								new int[]{R.id.wb13,R.id.wb1,R.id.wb2,R.id.wb4,R.id.wb6,R.id.wb7,R.id.wb8,R.id.wb11,R.id.wb12},
								new Object[]{id,name,tags,url,path,size+" MB",view+" 人看过",author,note}
							);    
							
						}
						
						gj.jmxc(new Runnable() {

								public void run() {
										
										// `Integer.parseInt` needs `count` to be a whole number in
										// text; a value such as "3.0" or null throws
										// NumberFormatException, and `sx()` is then not reached.
										app_sns_count = Integer.parseInt(String.valueOf(count));
										hd1_spq5.sx();

								}
						});

					}

				}
			});
        
        
        
		// Update check. The thread posts type=3 and limit=1, takes the first entry of
		// `data.lists`, and compares its `version` with `main.version`.
		gj.xc(new Thread() {

				public void run() {

					String access_url = main.url + "index.php?c=api&m=notice&t=list";
					// limit=1 asks for one entry; only entry "0" is read below.
					String[] dom_param = new String[]{"type=3","limit=1"};
					String re = wl.hq(access_url, dom_param, "utf-8");

					// A null reply skips the check with no dialog.
					if (!(zf.dy(re,null))) {
					String qctwkg_re = zf.qctwkg(re);
					
					zf.json json = zf.json(qctwkg_re);
					Object message = json.hq(json.json, "message");
					
					if(zf.cz(message, "成功")){
						
						Object data = json.hq(json.json, "data");
						Object lists = json.hq(data, "lists");
						// The first list entry, looked up with the key "0".
						Object data1 = json.hq(lists, "0");
						
						// Marked final because the Runnable and click listeners below use them.
						final Object new_edition = json.hq(data1, "version");
						final Object info = json.hq(data1, "value");
						final Object down_url = json.hq(data1, "url");
						
						gj.jmxc(new Runnable() {

								public void run() {
								
								// For example, server "4.3.1" against local "4.3" shows the
								// dialog, while "4.3" against "4.3.0" does not, since the missing
								// part counts as 0.
								String version = main.version;
								// Versions compare number by number: "1.10" is newer than "1.9",
								// "4.3.1" than "4.3"; a missing version is never newer.
								if (newer(new_edition, version)){
									
									// Built inside the Runnable, so a dialog appears only when the
									// server version is newer.
									BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(lei);
								View view = bottomSheetDialog.getLayoutInflater().inflate(R.layout.update,null);	

								// 传递布置来源形成视图
								bottomSheetDialog.setContentView(view);	

								bottomSheetDialog.show();//用于显示
								// After `show()`, back and outside taps no longer close it; only
								// `an2` does.
								bottomSheetDialog.setCancelable(false);
								bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);//用于隐藏

								st.wb(view,R.id.wb2).zf(new_edition);
								st.wb(view,R.id.wb4).zf(info);

								an an1 = st.an(view,R.id.an1);
								// Passes `down_url` to `wl.fw` and leaves the dialog open.
								an1.sj.dj(new android.view.View.OnClickListener() {
										@Override
										public void onClick(View p) {
											
											wl.fw(down_url);
										  
										}
									});

                                an an2 = st.an(view,R.id.an2);
								// The only close path for this dialog.
								an2.sj.dj(new android.view.View.OnClickListener() {
										@Override
										public void onClick(View p) {
								
											bottomSheetDialog.dismiss();

										}
									});

								}

							}
						});

						}

						}

				}
			});
		
	}
	
	
	
    
	/** Whether version a is newer than b, compared number by number. */
	private static boolean newer(Object a, String b) {
		// Non-number input is allowed: a null `a` becomes the string "null", whose single part
		// counts as 0.
		String[] x = String.valueOf(a).split("\\."), y = b.split("\\.");
		// Runs to the longer length, reading missing parts as 0. For example, "2" against "1.9"
		// gives 2 − 1 at i = 0, which is true.
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			// The first unequal part decides the result. For example, "1.10" against "1.9" is
			// equal at i = 0, then 10 − 9 = 1 at i = 1, so true.
			int d = part(x, i) - part(y, i);
			if (d != 0) return d > 0;
		}
		// Every part is equal, as with "1.0" against "1", so the version is not newer.
		return false;
	}

	/** Part i of a split version; a missing part or one that is not a number counts as 0. */
	private static int part(String[] version, int i) {
		String s = i < version.length ? version[i].trim() : "";
		// At most nine digits keeps `parseInt` below int overflow; "1234567890" or "1a" count as
		// 0.
		return s.matches("\\d{1,9}") ? Integer.parseInt(s) : 0;
	}

	/**
	 * Must run after `bottomBlurView` and `root` are found; it blurs what `root` draws behind the
	 * bottom bar.
	 */
	private void setupBlurView() {
        Drawable windowBackground = getWindow().getDecorView().getBackground();

            // The window background clears each frame before the blur, the radius is `radius`
            // (18), and a fixed transformation matrix tells BlurView the view is not moved or
            // scaled.
            bottomBlurView.setupWith(root)
                .setFrameClearDrawable(windowBackground)
                .setBlurAlgorithm(new SupportRenderScriptBlur(this))
                .setBlurRadius(radius)
                .setHasFixedTransformationMatrix(true);
    }
		

	

	// ======index获取页面获取的数据========================================================
	public void index_code(final Context context) {
		// 初始化context
		this.ay = context;
		
		// Looked up once and marked final so the Runnable below can change them.
		final xxbj xxbj7 = st.xxbj(R.id.xxbj7);
		final xxbj xxbj8 = st.xxbj(R.id.xxbj8);

		tx tx1 = st.tx(R.id.tx1);
        
		//导航操作视图
		View hd1 = ymgl[0];
		View hd2 = ymgl[1];
		View hd4 = ymgl[2];
		View hd5 = ymgl[3];
		
		
		// Reads `data.index` from getApi. A non-empty `background` is shown through Glide into
		// `tx1` in place of the plain colour, and a non-empty `title_color` recolours one title on
		// each of the four pages.
		gj.xc(new Thread() {

				public void run() {

					String api_url = main.url + "index.php?c=api&m=getApi";
					String re_indexURL = wl.hq(api_url, "", "utf-8", null,
												  true, main.ua, 20000, 20000, null);

					if (!(zf.dy(re_indexURL, null))) {

						zf.json json = zf.json(re_indexURL);
						Object data = json.hq(json.json, "data");
						Object index = json.hq(data, "index");
						
						final Object background = json.hq(index, "background");
						final Object title_color = json.hq(index, "title_color");
						
						gj.jmxc(new Runnable() {

								public void run() {
									
									// The else branch fills `xxbj7` with the theme `color` instead
									// of showing an image.
									if(!zf.dy(background,"")){
										
										ImageView st1 = st.tx(R.id.tx1).st;
										Glide.with(context).load(background).into(st1);
										
										// Order with the image: `xxbj7` hidden, `xxbj8` given -1,
										// `tx1` made visible.
										xxbj7.kjd("gone");
										xxbj8.g(-1);
										tx1.kjd("visible");
										
									}else {
										
										xxbj7.bj(color);
										
									}
									
									// The four ids belong to different pages: `hd1`, `hd2`, `hd4`
									// and `hd5` are tabs 0 to 3 of `ymgl`.
									if(!zf.dy(title_color,"")){
										
										st.wb(hd1,R.id.wb11).zfys(title_color);
										st.wb(hd2,R.id.wb2).zfys(title_color);
										st.wb(hd4,R.id.wb1).zfys(title_color);
										st.wb(hd5,R.id.wb15).zfys(title_color);
										
									}

								}
							});

					}
					
				}
			});
        
		
	}

	

	

	/**
	 * Runs when the screen comes back after being stopped, so only the account info is redone, not
	 * the whole `onCreate` setup.
	 */
	@Override
	public void onRestart() {
		super.onRestart();

		// Only `my_info` runs here; `my` runs once in `onCreate`.
		my_code my_code = new my_code(_APPINFO);
		my_code.my_info(lei);
	}

	// 返回键事件
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is handled; the method returns false for every key, including back.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// `llq_info` is on the app tab and `notice_info` is on notice page 0; their `kht()`
			// results decide whether a back press goes to them or changes tabs.
			View hd2 = ymgl[1];
			llq llq_info = st.llq(hd2,R.id.llq1);
			// Current inner notice page: 0 is notice_find and 1 is notice_info.
			int notice_tab = hd4_hdct1.zsjm();
			
			//导航操作视图
			View hd4_notice_find_index = hd4_ymgl[0];
			llq notice_info = st.llq(hd4_notice_find_index,R.id.llq1);
			
			//预设变量app_list_type
		    final Object app_list_type = index.app_list_type;
			
			// Null or "llq" uses the app tab's `llq_info`; "json" goes straight to tab 0; any
			// other value makes the back key do nothing here.
			if(zf.dy(app_list_type,null) || zf.dy(app_list_type,"llq")){
				//App页面正常逻辑
					
				int tab = hdct.zsjm();
				
				// Tab 0 uses two presses. The first press, with `out` null, sets `out` to 0 and
				// shows the hint. A second press while `out` is still 0 calls `gj.gb()`. After
				// `gj.zt(1500)` returns in the thread, `out` is null again, so a later press
				// starts over.
				if (tab == 0) {
					if (zf.dy(out, null)) {
						out = 0;
						gj.ts("再返回一次将退出软件！");
						gj.xc(new Thread() {
							public void run() {
								gj.zt(1500);
								out = null;
							}
						});
					} else {
						gj.gb();
					}
				} else {
					// Other tabs step down one at a time: 3 goes to 2, 2 goes to 1, and 1 goes to
					// 0. Notice page 1 first returns to notice page 0.
					if (tab == 1) {
						if (llq_info.kht())
							llq_info.kzqjht(-1);
						else hdct.zsjm(0);
							
					} else if (tab == 2){
							// On notice page 0, `notice_info.kht()` being true sends the press to
							// `kzqjht(-1)`; otherwise the pager moves to tab 1.
							if(notice_tab==0) {
							if (notice_info.kht())
								notice_info.kzqjht(-1);
							else hdct.zsjm(1);
							} else if(notice_tab==1) hd4_hdct1.zsjm(0);
						} else if (tab == 3) hdct.zsjm(2);
				}
				
			} else if(zf.dy(app_list_type,"json")){
				//App页面正常逻辑
					
				int tab = hdct.zsjm();
				
				// Same two-press exit on tab 0 as the branch above.
				if (tab == 0) {
					if (zf.dy(out, null)) {
						out = 0;
						gj.ts("再返回一次将退出软件！");
						gj.xc(new Thread() {
							public void run() {
								gj.zt(1500);
								out = null;
							}
						});
					} else {
						gj.gb();
					}
				} else {
					// In "json" mode the app tab has no `llq_info` check and returns to tab 0 at
					// once.
					if (tab == 1) {
						hdct.zsjm(0);
							
					} else if (tab == 2){
							if(notice_tab==0) {
							if (notice_info.kht())
								notice_info.kzqjht(-1);
							else hdct.zsjm(1);
							} else if(notice_tab==1) hd4_hdct1.zsjm(0);
						} else if (tab == 3) hdct.zsjm(2);
				}
				
			}
			
		}
		return false;
	}


	/**
	 * `p1` is the tab index from `hdct1PageChangeListener`. The chosen tab gets its active icon
	 * and the theme `color` on both icon and label, and the other three get the "_no" icon and
	 * black. Indexes outside 0 to 3 change nothing.
	 */
	private void onHdct1PageSelected(int p1) {
		// `Color.parseColor` throws IllegalArgumentException for a string it cannot read,
		// including "null" from a null `color`.
		String color_value = String.valueOf(color);
		
		//声明视图操作
		ImageView home = st.tx(R.id.home_tx).st;
		ImageView app = st.tx(R.id.app_tx).st;
		ImageView notice = st.tx(R.id.notice_tx).st;
		ImageView my = st.tx(R.id.my_tx).st;
		wb home_wb = st.wb(R.id.home_wb);
		wb app_wb = st.wb(R.id.app_wb);
		wb notice_wb = st.wb(R.id.notice_wb);
		wb my_wb = st.wb(R.id.my_wb);
		
		//若选择了首页
		if (p1 == 0) {
			// Each branch sets all four icons, so the bar looks the same whichever tab was shown
			// before.
			tx home_st = st.tx(R.id.home_tx);
			home_st.tx(R.mipmap.index_home);

			tx app_st = st.tx(R.id.app_tx);
			app_st.tx(R.mipmap.index_app_no);

			tx notice_st = st.tx(R.id.notice_tx);
			notice_st.tx(R.mipmap.index_notice_no);

			tx my_st = st.tx(R.id.my_tx);
			my_st.tx(R.mipmap.index_my_no);
			
			// The colour filter tints the new icon image; here home gets the theme colour and the
			// rest get black.
			home.setColorFilter(Color.parseColor(color_value));
			app.setColorFilter(Color.parseColor("#000000"));
			notice.setColorFilter(Color.parseColor("#000000"));
			my.setColorFilter(Color.parseColor("#000000"));
			
			home_wb.zfys(color_value);
			app_wb.zfys("#000000");
			notice_wb.zfys("#000000");
			my_wb.zfys("#000000");
			
		} else if (p1 == 1) {// 若选择了应用

			tx home_st = st.tx(R.id.home_tx);
			home_st.tx(R.mipmap.index_home_no);

			tx app_st = st.tx(R.id.app_tx);
			app_st.tx(R.mipmap.index_app);

			tx notice_st = st.tx(R.id.notice_tx);
			notice_st.tx(R.mipmap.index_notice_no);

			tx my_st = st.tx(R.id.my_tx);
			my_st.tx(R.mipmap.index_my_no);
			
			home.setColorFilter(Color.parseColor("#000000"));
			app.setColorFilter(Color.parseColor(color_value));
			notice.setColorFilter(Color.parseColor("#000000"));
			my.setColorFilter(Color.parseColor("#000000"));
			
			home_wb.zfys("#000000");
			app_wb.zfys(color_value);
			notice_wb.zfys("#000000");
			my_wb.zfys("#000000");
			
			
		} else if (p1 == 2) {// 若选择了通知

			tx home_st = st.tx(R.id.home_tx);
			home_st.tx(R.mipmap.index_home_no);

			tx app_st = st.tx(R.id.app_tx);
			app_st.tx(R.mipmap.index_app_no);

			tx notice_st = st.tx(R.id.notice_tx);
			notice_st.tx(R.mipmap.index_notice);

			tx my_st = st.tx(R.id.my_tx);
			my_st.tx(R.mipmap.index_my_no);
			
			home.setColorFilter(Color.parseColor("#000000"));
			app.setColorFilter(Color.parseColor("#000000"));
			notice.setColorFilter(Color.parseColor(color_value));
			my.setColorFilter(Color.parseColor("#000000"));
			
			home_wb.zfys("#000000");
			app_wb.zfys("#000000");
			notice_wb.zfys(color_value);
			my_wb.zfys("#000000");
			
			
		} else if (p1 == 3) {// 若选择了我的

			tx home_st = st.tx(R.id.home_tx);
			home_st.tx(R.mipmap.index_home_no);

			tx app_st = st.tx(R.id.app_tx);
			app_st.tx(R.mipmap.index_app_no);

			tx notice_st = st.tx(R.id.notice_tx);
			notice_st.tx(R.mipmap.index_notice_no);

			tx my_st = st.tx(R.id.my_tx);
			my_st.tx(R.mipmap.index_my);
			
			home.setColorFilter(Color.parseColor("#000000"));
			app.setColorFilter(Color.parseColor("#000000"));
			notice.setColorFilter(Color.parseColor("#000000"));
			my.setColorFilter(Color.parseColor(color_value));
			
			home_wb.zfys("#000000");
			app_wb.zfys("#000000");
			notice_wb.zfys("#000000");
			my_wb.zfys(color_value);
			
		}
	}

	/**
	 * No-op; kept so the listener has a target for every callback.
	 */
	private void onHdct1PageScrolled(int p1, float p2, int p3) {}

	private void onHdct1PageScrollStateChanged(int p1) {}

	// 分享按钮的ONCLICK事件
	private void onTx2Click(View p1) {
		// Share button. The thread reads `data.index.share` from getApi after four `zf.th` passes
		// on the reply. The chooser is then opened on the Runnable handed to `gj.jmxc`.
		gj.xc(new Thread() {
			public void run() {
		String api_url = main.url + "index.php?c=api&m=getApi";
		String re_indexURL = wl.hq(api_url, "utf-8");

		// On any other reply, no share sheet opens.
		if (zf.cz(re_indexURL , "成功")){
			
			// These four passes run in this order on the raw reply before it is parsed.
			re_indexURL = zf.th(re_indexURL, "\"{", "{");
			re_indexURL = zf.th(re_indexURL, "}\"", "}");
			re_indexURL = zf.th(re_indexURL, "'", "\"");
			re_indexURL =  zf.th(re_indexURL, "\\", "");
			
			zf.json json = zf.json(re_indexURL);
			
			Object data = json.hq(json.json, "data");
			Object index = json.hq(data, "index");
			Object share = json.hq(index, "share");
			
			final Object title = json.hq(share, "title");
			Object info = json.hq(share, "info");
			Object absurl = json.hq(share, "url");
			
			// For example, title A, info B and url u give "软件名称：A\n\n软件介绍：B\n\n下载地址：u".
			final String shareTitle = "软件名称："+title+"\n\n软件介绍："+info+"\n\n下载地址："+absurl;
			
			gj.jmxc(new Runnable(){
		
		public void run(){

		// A plain-text ACTION_SEND wrapped in a chooser titled "分享", so the user picks the target
		// app.
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, shareTitle);
		startActivity(Intent.createChooser(intent, "分享"));
		}

					});
				}
	}});

	}

	// 底部导航点击事件处理
	private void onXxbj2Click(View p1) {
		// `xxbj2`, `xxbj3`, `xxbj5` and `xxbj6` select tabs 0, 1, 2 and 3; `onHdct1PageSelected`
		// then updates the bar.
		hdct.zsjm(0);
	}

	private void onXxbj3Click(View p1) {
		hdct.zsjm(1);
	}

	private void onXxbj5Click(View p1) {
		hdct.zsjm(2);
	}

	private void onXxbj6Click(View p1) {
		hdct.zsjm(3);
	}


	/**
	 * Called from `onCreate` right after `setContentView`, with a null view, so the lookups below
	 * go through the activity.
	 */
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	/** 加载页面监听 */
	@Override
	public void _$_viewAutomaticSettingEvent(final Activity activity, View view) {

        // 回调函数
		ViewPager viewPager = (ViewPager) findViewById(activity, view, R.id.hdct1);
		// The listener fields are set when the object is constructed, before `onCreate`, so none
		// is null when wired here.
		viewPager.setOnPageChangeListener(hdct1PageChangeListener);
		ImageView tx2 = (ImageView) findViewById(activity, view, R.id.tx2);
		tx2.setOnClickListener(tx2ClickListener);
		LinearLayout xxbj2 = (LinearLayout) findViewById(activity, view, R.id.xxbj2);
		xxbj2.setOnClickListener(xxbj2ClickListener);
		LinearLayout xxbj3 = (LinearLayout) findViewById(activity, view, R.id.xxbj3);
		xxbj3.setOnClickListener(xxbj3ClickListener);
		LinearLayout xxbj5 = (LinearLayout) findViewById(activity, view, R.id.xxbj5);
		xxbj5.setOnClickListener(xxbj5ClickListener);
		LinearLayout xxbj6 = (LinearLayout) findViewById(activity, view, R.id.xxbj6);
		xxbj6.setOnClickListener(xxbj6ClickListener);

		// 填充视图后附加的操作程序
		__layoutIsLoaded(activity, view); 
	}

    //隐藏onPageSelected函数
	private ViewPager.OnPageChangeListener hdct1PageChangeListener = new ViewPager.OnPageChangeListener() {
		// Each callback only forwards to the matching private handler, so behaviour changes belong
		// in those handlers.
		@Override
		public void onPageSelected(int p1) {
			onHdct1PageSelected(p1);
		}

		@Override
		public void onPageScrolled(int p1, float p2, int p3) {
			onHdct1PageScrolled(p1, p2, p3);
		}

		@Override
		public void onPageScrollStateChanged(int p1) {
			onHdct1PageScrollStateChanged(p1);
		}
	};
    
    //隐藏onClick函数tx2
	private View.OnClickListener tx2ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View p1) {
			onTx2Click(p1);
		}
	};

    //隐藏onClick函数xxbj2
	private View.OnClickListener xxbj2ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View p1) {
			onXxbj2Click(p1);
		}
	};

    //隐藏onClick函数xxbj3
	private View.OnClickListener xxbj3ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View p1) {
			onXxbj3Click(p1);
		}
	};

    //隐藏onClick函数xxbj5
	private View.OnClickListener xxbj5ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View p1) {
			onXxbj5Click(p1);
		}
	};

    //隐藏onClick函数xxbj6
	private View.OnClickListener xxbj6ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View p1) {
			onXxbj6Click(p1);
		}
	};
	

	/**
	 * Final reference to this activity, used as the Context for dialogs and layout managers and
	 * inside the anonymous classes; set when the object is constructed, before `onCreate` runs.
	 */
	public final index lei = this;

	/**
	 * Second final reference to the same activity.
	 */
	public final index 类 = this;
 
}
