/*
 * Builds the home screen from the first page view in index.ymgl. home colours a few fixed views,
 * picks a greeting by hour, and then starts separate Thread bodies through gj.xc. Those bodies
 * fetch the banner list, the remote getApi configuration, a file listing and several preview
 * images, and hand all view changes to Runnables passed to gj.jmxc. Most feature cards check
 * index.token when tapped, fetch getApi again, and either open a page, require membership first,
 * or fall back to login_popup. The threads run independently of each other, so their view updates
 * can arrive in any order.
 */
package com.jalnelix.app;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import i.app.iClass;
import i.runlibrary.app.AppInfo;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Home-screen logic. It keeps the current Context in ay, which the Glide loads and the banner
 * loop's Activity check both read.
 */
public class home_code extends iClass {

/**
 * Passes the AppInfo straight to the iClass constructor and does nothing else.
 */
public home_code(AppInfo info) {super(info);}
/**
 * Set by home and again by login_popup. Runnables read it later, so it holds whichever Context was
 * assigned last.
 */
public Context ay;
/**
 * Both this field and the next one refer to this same instance.
 */
public final home_code lei = this;
public final home_code 类 = this;


/**
 * Must run after index.ymgl[0], index.color, index.hd1_v7lb1 and index.hd1_spq1 are set, because
 * all of them are read here without null checks.
 */
public void home(Context context) {
	this.ay = context;
	// Every st lookup in this method searches this view or a popup view, so all the R.id values
	// used here must exist in its layout.
	View hd1 = index.ymgl[0];
	
	    
	st.kp(hd1, R.id.kp23) .bwxgys("#EEEEEE");
	st.kp(hd1, R.id.kp24) .bwxgys("#EEEEEE");
	
	wb wb12= st.wb(hd1, R.id.wb12);
	wb12 .zfys(index.color);
	// The parsed value is expected to be an hour from 0 to 23. A non-numeric result throws
	// NumberFormatException before any of the work below starts.
	int time = Integer.parseInt(xt.sj("%1$tH"));
	// The ranges share their end points, so the first branch that matches wins. Hour 7 gets the
	// first greeting, not the second, and hour 11 gets the second. Hour 1 is taken by the 23/0/1
	// branch, so the last branch only catches 2 to 4. Hour 23 misses the 19-to-22 branch because
	// that test uses a strict less-than.
	if (time >= 5 && time <= 7) {

		wb12 .zf("亲爱的用户，早上好，迎接新的一天！");

	} else if (time >= 7 && time <= 11) {

		wb12 .zf("亲爱的用户，上午好，早餐吃完了吗？");

	} else if (time >= 11 && time <= 14) {

		wb12 .zf("亲爱的用户，中午好，午饭吃饭了吗？");

	} else if (time >= 14 && time <= 17) {

		wb12 .zf("亲爱的用户，下午好，午觉睡得怎么样？");

	} else if (time >= 17 && time <= 19) {

		wb12 .zf("亲爱的用户，傍晚好，要开始吃晚饭了吗？");

	} else if (time >= 19 && time < 23) {

		wb12 .zf("亲爱的用户，晚上好，晚饭好吃吗？");

	} else if (time == 23 || time == 0||time == 1) {

		wb12 .zf("亲爱的用户，半夜了，要注意休息哦~");

	} else if (time >= 1 && time <= 5) {

		wb12 .zf("亲爱的用户，凌晨了，熬夜对身体不好呢～");

	}
	
	// index.color goes through String.valueOf before Color.parseColor, so it must print as a
	// colour string such as "#RRGGBB". Otherwise parseColor throws IllegalArgumentException.
	String tx1_color = String.valueOf(index.color);
	ImageView tx1 = (ImageView) hd1.findViewById(R.id.tx1);
	tx1.setColorFilter(Color.parseColor(tx1_color));
	
	
	
	
	// These are declared final so the anonymous Thread and Runnables can capture them.
	final v7lb lb1 = index.hd1_v7lb1;
	final v7lb.UserAdapter spq1 = index.hd1_spq1;
	
	gj.xc(new Thread() {
			public void run() {
			String post_while;
			String url;
			String result;
			// The banner request posts type=1, split on "&" into one form part.
			url = main.url + "index.php?c=api&m=get_figure";
			post_while = "type=1";
			result = wl.hq(url, post_while.split("&"), "utf-8", null, true, main.ua, 20000, 20000, null);
			zf.json json = zf.json(result);
			JSONObject obj1 = json.json;

			// Only a response that passes zf.cz with this message fills the banner adapter. In
			// every other case, both the list and the scroll loop are skipped.
			if (zf.cz(obj1, "获取成功")) {
				JSONArray dataxb = json .dxlb(json .hq(obj1, "data"), "data");
				// The count is captured as final so that the Runnable can store it in
				// index.hd1_banner_num and the scroll loop can use it as its wrap point.
				final int lbs = json .cd(dataxb);
				// The index starts at -1 and is incremented inside the test, so the body sees 0 to
				// lbs-1. With lbs=3 it runs for i=0, 1 and 2. With lbs=0 the first test, -1 < -1,
				// fails and the body never runs.
				for (int i = -1, len = lbs - 1; i++ < len; ) {
					JSONObject obj = json .dx(dataxb, i);

					Object Banner_img = json .hq(obj, "image");
					Object Banner_url = json .hq(obj, "url");
					Object Banner_title = json .hq(obj, "title");
					
					// The ids and values are paired by position: image goes to wb1_img, url to wb2
					// and title to wb3.
					int[] ids = new int[] {R.id.wb1_img,R.id.wb2,R.id.wb3};
					Object[] values=new Object[] {Banner_img,Banner_url,Banner_title};
					spq1 .j(ids, values);

				}

				// spq1.sx() is queued only after every item has been added through spq1.j.
				gj .jmxc(new Runnable() {
					public void run() {
						spq1 .sx();
						index.hd1_banner_num=lbs;
					}
				});
				
				// auto-scroll of the banner, wrapping back to the first item, until the screen is destroyed
				for (int current = 1,a=lbs+1 ;a > current && !((Activity) ay).isDestroyed(); ++current) { 
					// With lbs=3, the positions sent are 1, 2, 0, 1, 2, 0… because current is
					// reset to 0 when it reaches lbs. With lbs=1, position 0 repeats. With lbs=0,
					// the test 1 > 1 fails at once. The reset keeps current below a=lbs+1, so only
					// the isDestroyed check ends the loop. gj.zt(3000) is called before each step.
					if(current==lbs){current=0;}
					gj .zt(3000);
					final int position = current;
					gj .jmxc(new Runnable() {
						public void run() {
							lb1.st.smoothScrollToPosition(position);
						}
					});
				 } 


			}

		}

	});
	
	
	
	
	
	
	// The adapter for the file-list section is built from the home_hot_app_list class and layout
	// before the thread that fills it starts.
	final v7lb.UserAdapter spq2 = index.hd1_v7lb2.v7lbspq(home_hot_app_list.class, R.layout.home_hot_app_list);
	
	gj.xc(new Thread() {
			public void run() {
				
				
				
				
				String url;
				String post_while;
				String result;
				url = main.url + "index.php?c=api&m=getApi";
				post_while = "";
				result = wl.hq(url, post_while, "utf-8", null, true, main.ua, 20000, 20000, null);
				// A null response skips this whole block, so the notice, the file list, the app
				// card and the VIP card all keep their layout defaults.
				if(!zf.dy(result, null)){
				
				zf.json json = zf.json(result);
				JSONObject obj1 = json.json;
				Object obj2 = json .hq(obj1, "data");
				

				
				Object app_notice = json .hq(obj2, "home_notice");
				// The notice is shown only when it is not "". Its click listener passes the same
				// text to gj.ts.
				if(!zf.dy(app_notice,"")){
				gj .jmxc(new Runnable(){
						public void run() {
							final wb wb15 = st .wb(hd1, R.id.wb5);
							wb15 .zf(app_notice);
							wb15.sj .dj(new View.OnClickListener(){
									public void onClick(View p1) {
										gj.ts(app_notice);
									}
								});
						}
					});
				}
				
						
				// obj3 holds the "home" object inside data. hot_lanzou and app are both read from
				// it.
				JSONObject obj3 = json .dx(obj2, "home");
				
				Object hot_lanzou = json .hq(obj3, "hot_lanzou");
				// The configured value is passed to zf.th with a single quote and a double quote,
				// and the result is then parsed as JSON by zf.json at the next step.
				String home_hot_app= zf.th(hot_lanzou,"'","\"");
				// An empty value takes the else branch, which passes "gone" for xxbj35. A
				// non-empty value passes "visible" before the listing is fetched.
				if(!zf.dy(home_hot_app, "")){
				gj .jmxc(new Runnable() {
						public void run() {
							st .xxbj(hd1, R.id.xxbj35) .kjd("visible");
						}
					});

				//辣条APP列表解析代码 begin
				zf.json json1 = zf.json(home_hot_app);
				
				// title, info, vip and url are read from this object. vip is stored in
				// index.home_hot_app_vip for other screens to use.
				final JSONObject home_hot_apps = json1.json;
				
				final Object home_hot_app_title = json1 .hq(home_hot_apps, "title");
				final Object home_hot_app_info = json1 .hq(home_hot_apps, "info");
				index.home_hot_app_vip = json1 .hq(home_hot_apps, "vip");
				final Object home_hot_app_url = json1 .hq(home_hot_apps, "url");
				
				// Request headers are written as name=value pairs joined by "||". The same string
				// is used for both requests below.
				String lzy_ua="User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN";
				
				String lanzou_src = wl .hq(home_hot_app_url, "", "utf-8", null, true,lzy_ua, 20000, 20000, null);
				// Every marker lookup below searches this narrower section rather than the whole
				// page.
				String lanzouhtml = zf .qc(lanzou_src,"<script type=\"text/javascript\">","隐藏");
				
				// lx, fid, uid, rep and up are stored on index as statics, so a later call to home
				// overwrites them.
				index .lx = zf .qc(lanzouhtml, "lx':", ",");
				index .fid = zf .qc(lanzouhtml, "'fid':", ",");
				index .uid = zf .qc(lanzouhtml, "'uid':'", "'");
				index .rep = zf .qc(lanzouhtml, "'rep':'", "'");
				index .up = zf .qc(lanzouhtml, "'up':", ",");
				// The pg, t and k results are used as names rather than values. They are joined
				// with " =" or " = '" and then serve as start markers for the next lookups, so
				// pgs, index.t and index.k depend on these three succeeding.
				final String pg = zf .qc(lanzouhtml, "pg':", ",");
				final String t = zf .qc(lanzouhtml, "t':", ",");
				final String k = zf .qc(lanzouhtml, "k':", ",");
				String pg_1=pg + " =";
				String t_1=t+" = '";
				String k_1=k+" = '";
				String pgs = zf .qc(lanzouhtml, pg_1, ";");
				index.t = zf .qc(lanzouhtml, t_1, "'");
				index.k = zf .qc(lanzouhtml, k_1, "'");
				
				// Every part after the first begins with "&", so the eight fields form a single
				// form body in the order lx, fid, uid, pg, rep, t, k, up.
				String[] whites = {"lx=" + index.lx, "&fid=" + index.fid, "&uid=" + index.uid, "&pg=" + pgs, "&rep=" + index.rep, "&t=" + index.t, "&k=" + index.k, "&up=" + index.up};
				
				String json_result = wl .hq("https://fx6.lanzoui.com/filemoreajax.php", whites, "utf-8", null, true, lzy_ua, 20000, 20000, null);
				
				zf.json json2 = zf.json(json_result);
				JSONObject objl = json2.json;
				// A missing or non-numeric zt makes Integer.parseInt throw NumberFormatException.
				// Nothing here catches it, so the app card and VIP card steps later in this run
				// are skipped.
				int zt = Integer.parseInt(String .valueOf(json2 .hq(objl, "zt")));
				
				// Only zt == 1 fills spq2. Any other value leaves the list empty and the section
				// title unchanged.
				if (zt == 1) {
					JSONArray textxb = json2 .dxlb(objl, "text");
					final int zf1 = json2 .cd(textxb);
					// This uses the same pre-increment loop as the banner, so i goes from 0 to
					// zf1-1.
					for (int i = -1, len = zf1 - 1; i++ < len; ) { 
						JSONObject textobj = json2 .dx(textxb, i);
						final Object lanzou_id  = json2 .hq(textobj, "id");
						final Object lanzou_title = json2 .hq(textobj, "name_all");
						final Object lanzou_size = json2 .hq(textobj, "size");
						final Object lanzou_time = json2 .hq(textobj, "time");
						final Object lanzou_p_ico1 = json2 .hq(textobj, "p_ico");
						// The ico field is appended to a fixed prefix to build the icon address.
						final String lanzou_ico = "https://static.woozooo.com/ico/"+ json2 .hq(textobj, "ico");
						
						// The five ids match the five values by position. wb6 receives the entry
						// id.
						int[] ids1 = {R.id.wb1,R.id.wb2,R.id.wb3,R.id.wb5,R.id.wb6};
						Object[] value1=new Object[] {lanzou_title,lanzou_time,lanzou_size,lanzou_ico,lanzou_id};
						spq2 .j(ids1, value1);
					}
					
					gj .jmxc(new Runnable() {
							public void run() {
								// An empty title falls back to the fixed label, and spq2.sx() runs
								// only after all entries have been added.
								if(!zf.dy(home_hot_app_title,"")){st .wb(hd1, R.id.wb28) .zf(home_hot_app_title);
								}else{st .wb(hd1, R.id.wb28) .zf("近期推荐");}
								spq2 .sx();
							}
						});
				}
				
				}else{gj .jmxc(new Runnable() {
							public void run() {
								
								// This branch handles only the empty hot_lanzou case. A failed
								// fetch or a bad zt keeps the section visible.
								st .xxbj(hd1, R.id.xxbj35) .kjd("gone");
								
								//辣条APP列表隐藏
								
							}
						});}
						
						
				//hot app
				Object app = json .hq(obj3, "app");
				
				// A null or empty app value hides xxbj42 without parsing anything.
				if(zf.dy(app,null)||zf.dy(app,"")){
				gj .jmxc(new Runnable() {
							public void run() {
							st .xxbj(hd1, R.id.xxbj42) .kjd("gone");
						}
					});
				}
				else{
				zf.json json3 = zf.json(app);
				final JSONObject app1 = json3.json;
				Object app_title = json3 .hq(app1, "title");
				// open must be numeric, otherwise parseInt throws here. 1 shows xxbj42 with the
				// title in wb1, and any other number hides it.
				final int app_open=Integer .parseInt(String .valueOf(json3 .hq(app1, "open")));
				
				gj.jmxc(new Runnable() {
						public void run() {
							if(app_open==1){
							st .xxbj(hd1, R.id.xxbj42) .kjd("visible");
							st .wb(hd1, R.id.wb1) .zf(app_title);
							}else{
								st .xxbj(hd1, R.id.xxbj42) .kjd("gone");
							}
						}
					});
				
				}
				
				//vip video
				Object vip_video=json .hq(obj2, "home_vip_video");
				
				gj .jmxc(new Runnable() {
						public void run() {
							// Only null hides xxbj37, so an empty-string home_vip_video still
							// shows it.
							if(!zf.dy(vip_video,null)){st .xxbj(hd1, R.id.xxbj37) .kjd("visible");}
							else{st .xxbj(hd1, R.id.xxbj37) .kjd("gone");}
						}
					});
				
				
				
				}
				}});
	
	
			
		//home_meitu
		st.tx(hd1, R.id.tx3).gkb(true);
		// Both meitu preview images get gkb(true) before the preview thread fills them.
		st.tx(hd1, R.id.tx4).gkb(true);
		
		// kp1 is the meitu card. A thread loads its preview, and a click listener opens the page
		// after the token and membership checks.
		final kp kp1 = st.kp(hd1, R.id.kp1);
		kp1 .bwxgys("#FFFFFF");
		// This fetch is separate from the one in the previous thread. The preview can therefore
		// show even when that thread's response failed, or the other way round.
		gj.xc(new Thread() {
			public void run() {
				String admin_url = main.url + "index.php?c=api&m=getApi";
				String ad_result = wl .hq(admin_url, "utf-8");
				if (!zf.dy(ad_result, null)) {
					zf.json ad_json = zf.json(ad_result);
					Object ad_obj1 = ad_json .hq(ad_json .json, "data");
					Object ad_obj2 = ad_json .hq(ad_obj1, "function");
					Object ad_obj3 = ad_json .hq(ad_obj2, "meitu_url");
					// An empty meitu_url hides xxbj12. A null value is not checked for at this
					// step and goes to the else branch.
					if (zf.dy(ad_obj3, "")) {
						gj .jmxc(new Runnable() {
							public void run() {
								st .xxbj(hd1, R.id.xxbj12) .kjd("gone");
							}
						});
					} else {
						// The preview request uses the text after the comma as its address. The
						// click handlers parse the text before the comma as the open flag.
						String meitu_url = zf.qc(ad_obj3, ",", null);
						
						String meitu_src = wl .hq(meitu_url, "", "gb2312", "uid=112;name=nihao;sb=123456789;", true, "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN", 20000, 20000, null);
						
						if (!zf.dy(meitu_src, null)) {
							// The page section is cut out first. Searching again from img1 onward
							// makes the second lookup find the next src instead of repeating img1.
							String one=zf.qc(meitu_src,"PictureList", "</ul>");
							String img1=zf.qc(one,"<img src=\"", "\"");
							String two=zf.qc(one,img1, null);
							String img2=zf.qc(two,"<img src=\"", "\"");
							gj .jmxc(new Runnable() {
								public void run() {
									final ImageView tx3=st .tx(hd1, R.id.tx3).st;
									final ImageView tx4=st .tx(hd1, R.id.tx4).st;
									Glide .with(ay) .load(img1) .into(tx3);
									Glide .with(ay) .load(img2) .into(tx4);
									st .xxbj(hd1, R.id.xxbj12) .kjd("visible");
								}
							});
						}
					}
				}
			}
		});
		// The click path re-reads the configuration on every tap instead of reusing the values
		// from the preview thread.
		kp1 .sj .dj(new View.OnClickListener() {
			public void onClick(View p1) {
				// A null index.token shows login_popup instead of starting any request.
				if (!zf.dy(index.token, null)) {
					gj .xc(new Thread() {
						public void run() {
							
							String admin_url = main.url + "index.php?c=api&m=getApi";
							String ad_result = wl .hq(admin_url, "utf-8");
							if (!zf.dy(ad_result, null)) {
								zf.json ad_json = zf.json(ad_result);
								Object ad_obj1 = ad_json .hq(ad_json .json, "data");
								Object ad_obj2 = ad_json .hq(ad_obj1, "function");
								Object ad_obj3 = ad_json .hq(ad_obj2, "meitu_url");
								
								// The flag text must parse as an int. 1 requires membership, 0
								// opens function_meitu directly, and any other number does
								// nothing. Non-numeric text throws NumberFormatException inside
								// the thread.
								int meitu_open = Integer .parseInt(zf .qc(ad_obj3, null, ","));
								gj .sc(meitu_open);
								if(meitu_open==1){
									String meitu_url = zf.qc(ad_obj3, ",", null);
									if (zf.dy(meitu_url, "")) {
										gj .jmxc(new Runnable() {
											public void run() {
												gj.ts("暂无资源！");
											}
										});
									} else {
										// Membership is checked with a getUser request that posts
										// the token. Only a message that passes zf.cz with "成功"
										// leads to navigation; any other message does nothing.
										String url = main.url + "index.php?c=api&m=getUser";
										String[] post_while = {"token="+index.token};
										String result = wl .hq(url, post_while, "utf-8");
										zf.json json1 = zf.json(result);
										JSONObject obj1 = json1.json;
										Object obj2 = json1 .hq(obj1, "message");
										if (zf . cz(obj2, "成功")) {
											Object is_member = json1 .hq(json1 .hq(obj1, "data"), "is_member");
											gj .jmxc(new Runnable() {
												public void run() {
													
													// is_member is compared with "true". Any other value
													// shows the prompt and then opens buy_vip.
													if (zf.dy(is_member, "true")) {
														gj.tz("function_meitu");
													} else {
														gj.ts("会员验证失败,请先开通会员！");
														gj.tz("buy_vip");
													}
													
												}
											});
										}

									}
								}else if(meitu_open==0){gj .jmxc(new Runnable() {
											public void run() {
												
												gj.tz("function_meitu");
												
											}
										});}
							}else{gj .jmxc(new Runnable() {
										public void run() {
											gj.ts("网络错误！");
										}
									});}
		
		}
		});
		}else{
		// The Context passed here replaces ay, because login_popup assigns it.
		login_popup(ay);
		}
		}
		});
		//hanman
		st.tx(hd1, R.id.tx19).gkb(true);
		// The hanman card follows the same pattern as meitu, with these differences: config key
		// hanman, "/hot" appended to the address, utf-8 encoding, and target page function_hanman.
		st.tx(hd1, R.id.tx20).gkb(true);
		
		final kp kp2 = st.kp(hd1, R.id.kp25);
		kp2 .bwxgys("#FFFFFF");
		gj.xc(new Thread() {
			public void run() {
				String admin_url = main.url + "index.php?c=api&m=getApi";
				String ad_result = wl .hq(admin_url, "utf-8");
				if (!zf.dy(ad_result, null)) {
					zf.json ad_json = zf.json(ad_result);
					Object ad_obj1 = ad_json .hq(ad_json .json, "data");
					Object ad_obj2 = ad_json .hq(ad_obj1, "function");
					Object ad_obj3 = ad_json .hq(ad_obj2, "hanman");
					if (zf.dy(ad_obj3, "")) {
						gj .jmxc(new Runnable() {
							public void run() {
								st .xxbj(hd1, R.id.xxbj46) .kjd("gone");
							}
						});
					} else {
						String meitu_url = zf.qc(ad_obj3, ",", null);
						
						// No cookie is sent here, unlike the meitu preview request.
						String meitu_src = wl .hq(meitu_url + "/hot", "", "utf-8", null, true, "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN", 20000, 20000, null);
						
						if (!zf.dy(meitu_src, null)) {
							// Both images are searched for in the whole page, with no section cut
							// first. The second search starts after the first image address.
							String img1=zf.qc(meitu_src,"src=\"", "\"");
							String two=zf.qc(meitu_src,img1, null);
							String img2=zf.qc(two,"src=\"", "\"");
							gj .jmxc(new Runnable() {
								public void run() {
									final ImageView tx19=st .tx(hd1, R.id.tx19).st;
									final ImageView tx20=st .tx(hd1, R.id.tx20).st;
									Glide .with(ay) .load(img1) .into(tx19);
									Glide .with(ay) .load(img2) .into(tx20);
									st .xxbj(hd1, R.id.xxbj46) .kjd("visible");
								}
							});
						}
					}
				}
			}
		});
		// Same token, flag and membership flow as kp1, but it opens function_hanman.
		kp2 .sj .dj(new View.OnClickListener() {
			public void onClick(View p1) {
				if (!zf.dy(index.token, null)) {
					gj .xc(new Thread() {
						public void run() {
							
							String admin_url = main.url + "index.php?c=api&m=getApi";
							String ad_result = wl .hq(admin_url, "utf-8");
							if (!zf.dy(ad_result, null)) {
								zf.json ad_json = zf.json(ad_result);
								Object ad_obj1 = ad_json .hq(ad_json .json, "data");
								Object ad_obj2 = ad_json .hq(ad_obj1, "function");
								Object ad_obj3 = ad_json .hq(ad_obj2, "hanman");
								
								// Same rule as before: 1 means a membership check, 0 means a
								// direct jump, and any other number does nothing.
								int meitu_open = Integer .parseInt(zf .qc(ad_obj3, null, ","));
								if(meitu_open==1){
									String meitu_url = zf.qc(ad_obj3, ",", null);
									if (zf.dy(meitu_url, "")) {
										gj .jmxc(new Runnable() {
											public void run() {
												gj.ts("暂无资源！");
											}
										});
									} else {
										String url = main.url + "index.php?c=api&m=getUser";
										String[] post_while = {"token="+index.token};
										String result = wl .hq(url, post_while, "utf-8");
										zf.json json1 = zf.json(result);
										JSONObject obj1 = json1.json;
										Object obj2 = json1 .hq(obj1, "message");
										if (zf . cz(obj2, "成功")) {
											Object is_member = json1 .hq(json1 .hq(obj1, "data"), "is_member");
											gj .jmxc(new Runnable() {
												public void run() {
													
													if (zf.dy(is_member, "true")) {
														gj.tz("function_hanman");
													} else {
														gj.ts("会员验证失败,请先开通会员！");
														gj.tz("buy_vip");
													}
													
												}
											});
										}

									}
								}else if(meitu_open==0){gj .jmxc(new Runnable() {
											public void run() {
												
												gj.tz("function_hanman");
												
											}
										});}
							}else{gj .jmxc(new Runnable() {
										public void run() {
											gj.ts("网络错误！");
										}
									});}
		}
		});
		}else{
		login_popup(ay);
		
		}
		}
		});
		
		
		//short video
		final kp kp3 = st.kp(hd1, R.id.kp3);
		// The short-video card has no preview thread, only the click flow, which uses the
		// short_video_url key and the function_short_video page.
		kp3 .bwxgys("#FFFFFF");
		kp3 .sj .dj(new View.OnClickListener() {
			public void onClick(View p1) {
				if (!zf.dy(index.token, null)) {
					gj .xc(new Thread() {
						public void run() {
							
							String admin_url = main.url + "index.php?c=api&m=getApi";
							String ad_result = wl .hq(admin_url, "utf-8");
							if (!zf.dy(ad_result, null)) {
								zf.json ad_json = zf.json(ad_result);
								Object ad_obj1 = ad_json .hq(ad_json .json, "data");
								Object ad_obj2 = ad_json .hq(ad_obj1, "function");
								Object ad_obj3 = ad_json .hq(ad_obj2, "short_video_url");
								
								int meitu_open = Integer .parseInt(zf .qc(ad_obj3, null, ","));
								if(meitu_open==1){
									String meitu_url = zf.qc(ad_obj3, ",", null);
									if (zf.dy(meitu_url, "")) {
										gj .jmxc(new Runnable() {
											public void run() {
												gj.ts("暂无资源！");
											}
										});
									} else {
										String url = main.url + "index.php?c=api&m=getUser";
										String[] post_while = {"token="+index.token};
										String result = wl .hq(url, post_while, "utf-8");
										zf.json json1 = zf.json(result);
										JSONObject obj1 = json1.json;
										Object obj2 = json1 .hq(obj1, "message");
										if (zf . cz(obj2, "成功")) {
											Object is_member = json1 .hq(json1 .hq(obj1, "data"), "is_member");
											gj .jmxc(new Runnable() {
												public void run() {
													
													if (zf.dy(is_member, "true")) {
														gj.tz("function_short_video");
													} else {
														gj.ts("会员验证失败,请先开通会员！");
														gj.tz("buy_vip");
													}
													
												}
											});
										}

									}
								}else if(meitu_open==0){gj .jmxc(new Runnable() {
											public void run() {
												
												gj.tz("function_short_video");
												
											}
										});}
							}else{gj .jmxc(new Runnable() {
										public void run() {
											gj.ts("网络错误！");
										}
									});}
		
		}
		});
		}else{
		login_popup(ay);
		
		}
		}
		});
		
		
		//asmr
		st.tx(hd1, R.id.tx16).gkb(true);
		
		// The asmr card gets a preview image only. No click listener is attached to kp6 here.
		kp kp6 = st.kp(hd1, R.id.kp6);
		kp6 .bwxgys("#FFFFFF");
		gj.xc(new Thread() {
			public void run() {
				String admin_url = main.url + "index.php?c=api&m=getApi";
				String ad_result = wl .hq(admin_url, "utf-8");
				if (!zf.dy(ad_result, null)) {
					zf.json ad_json = zf.json(ad_result);
					Object ad_obj1 = ad_json .hq(ad_json .json, "data");
					Object ad_obj2 = ad_json .hq(ad_obj1, "function");
					Object ad_obj3 = ad_json .hq(ad_obj2, "asmr_url");
					// This block skips both null and empty values, unlike the other preview
					// threads, which test only for empty.
					if (!zf.dy(ad_obj3, null) && !zf.dy(ad_obj3, "")) {
						String asmr_url = zf.qc(ad_obj3, ",", null);
						String asmr_obj1 = wl .hq(asmr_url, "utf-8");
						
						
								// The image address is taken from the raw response, with no null
								// check on asmr_obj1. After loading it, kp20 is set to visible.
								final String asmr_img = zf .qc(asmr_obj1, "img[", "]");
								gj .jmxc(new Runnable() {
									public void run() {
										final ImageView tx15=st .tx(hd1, R.id.tx15).st;
										Glide .with(ay) .load(asmr_img) .into(tx15);
										st .kp(hd1, R.id.kp20) .kjd("visible");
									}
								});
							
						}
					}
				}
			})
		;
		//game
		st.tx(hd1, R.id.tx17).gkb(true);
		
		// The game card has no preview. Its click flow uses the game key and opens function_game.
		final kp kp4 = st.kp(hd1, R.id.kp2);
		kp4 .bwxgys("#FFFFFF");
		kp4 .sj .dj(new View.OnClickListener() {
			public void onClick(View p1) {
				if (!zf.dy(index.token, null)) {
					gj .xc(new Thread() {
						public void run() {
							
							String admin_url = main.url + "index.php?c=api&m=getApi";
							String ad_result = wl .hq(admin_url, "utf-8");
							if (!zf.dy(ad_result, null)) {
								zf.json ad_json = zf.json(ad_result);
								Object ad_obj1 = ad_json .hq(ad_json .json, "data");
								Object ad_obj2 = ad_json .hq(ad_obj1, "function");
								Object ad_obj3 = ad_json .hq(ad_obj2, "game");
								
								int meitu_open = Integer .parseInt(zf .qc(ad_obj3, null, ","));
								if(meitu_open==1){
									String meitu_url = zf.qc(ad_obj3, ",", null);
									if (zf.dy(meitu_url, "")) {
										gj .jmxc(new Runnable() {
											public void run() {
												gj.ts("暂无资源！");
											}
										});
									} else {
										String url = main.url + "index.php?c=api&m=getUser";
										String[] post_while = {"token="+index.token};
										String result = wl .hq(url, post_while, "utf-8");
										zf.json json1 = zf.json(result);
										JSONObject obj1 = json1.json;
										Object obj2 = json1 .hq(obj1, "message");
										if (zf . cz(obj2, "成功")) {
											Object is_member = json1 .hq(json1 .hq(obj1, "data"), "is_member");
											gj .jmxc(new Runnable() {
												public void run() {
													
													if (zf.dy(is_member, "true")) {
														gj.tz("function_game");
													} else {
														gj.ts("会员验证失败,请先开通会员！");
														gj.tz("buy_vip");
													}
													
												}
											});
										}

									}
								}else if(meitu_open==0){gj .jmxc(new Runnable() {
											public void run() {
												
												gj.tz("function_game");
												
											}
										});}
							}else{gj .jmxc(new Runnable() {
										public void run() {
											gj.ts("网络错误！");
										}
									});}
		
		}
		});
		}else{
		login_popup(ay);
		
		}
		}
		});
		
		//cartoon
		st.tx(hd1, R.id.tx6).gkb(true);
		// Both cartoon preview images get gkb(true) before the preview thread loads into them.
		st.tx(hd1, R.id.tx5).gkb(true);
		
		
		
		kp kp7 = st.kp(hd1, R.id.kp7);
		kp7 .bwxgys("#FFFFFF");
		gj.xc(new Thread() {
			public void run() {
				// This preview uses a fixed site instead of a configured address. The cartoon_url
				// config value is read only in the click flow.
				String url = "https://m.bnman.net";
				String src = wl .hq(url, "", "utf-8", "uid=112;name=nihao;sb=123456789;", true, "User-Agent=Mozilla/5.0 (Linux; Android 11; MI 9 Build/RKQ1.200826.002; wv)||accept=*/*||accept-language=zh-CN", 20000, 20000, null);
				if(!zf.dy(src,null)){
					// img2 here is the rest of the page after the first image address, and img3 is
					// the second image found in it.
					String img1=zf.qc(src,"src=\"", "\"");
					String img2=zf.qc(src,img1, null);
					String img3=zf.qc(img2,"src=\"", "\"");
					gj .jmxc(new Runnable() {
						public void run() {
							final ImageView tx6=st .tx(hd1, R.id.tx6).st;
							final ImageView tx5=st .tx(hd1, R.id.tx5).st;
							Glide .with(ay) .load(img1) .into(tx6);
							Glide .with(ay) .load(img3) .into(tx5);
							st .xxbj(hd1, R.id.xxbj21) .kjd("visible");
							
						}
					});
				}
			}
		});
		// Same flow as the other cards, with config key cartoon_url and target page
		// function_cartoon.
		kp7 .sj .dj(new View.OnClickListener() {
			public void onClick(View p1) {
		
		if (!zf.dy(index.token, null)) {
					gj .xc(new Thread() {
						public void run() {
							
							String admin_url = main.url + "index.php?c=api&m=getApi";
							String ad_result = wl .hq(admin_url, "utf-8");
							if (!zf.dy(ad_result, null)) {
								zf.json ad_json = zf.json(ad_result);
								Object ad_obj1 = ad_json .hq(ad_json .json, "data");
								Object ad_obj2 = ad_json .hq(ad_obj1, "function");
								Object ad_obj3 = ad_json .hq(ad_obj2, "cartoon_url");
								
								int meitu_open = Integer .parseInt(zf .qc(ad_obj3, null, ","));
								if(meitu_open==1){
									String meitu_url = zf.qc(ad_obj3, ",", null);
									if (zf.dy(meitu_url, "")) {
										gj .jmxc(new Runnable() {
											public void run() {
												gj.ts("暂无资源！");
											}
										});
									} else {
										String url = main.url + "index.php?c=api&m=getUser";
										String[] post_while = {"token="+index.token};
										String result = wl .hq(url, post_while, "utf-8");
										zf.json json1 = zf.json(result);
										JSONObject obj1 = json1.json;
										Object obj2 = json1 .hq(obj1, "message");
										if (zf . cz(obj2, "成功")) {
											Object is_member = json1 .hq(json1 .hq(obj1, "data"), "is_member");
											gj .jmxc(new Runnable() {
												public void run() {
													
													if (zf.dy(is_member, "true")) {
														gj.tz("function_cartoon");
													} else {
														gj.ts("会员验证失败,请先开通会员！");
														gj.tz("buy_vip");
													}
													
												}
											});
										}

									}
								}else if(meitu_open==0){gj .jmxc(new Runnable() {
											public void run() {
												
												gj.tz("function_cartoon");
												
											}
										});}
							}else{gj .jmxc(new Runnable() {
										public void run() {
											gj.ts("网络错误！");
										}
									});}
		
		}
		});
		}else{
		login_popup(ay);
		
		}
		}
		});
		
		//popup
		final BottomSheetDialog popupDialog = new BottomSheetDialog(context);
		// One dialog instance is created on each home call and is filled only if popup.one is
		// non-empty.
		gj.xc(new Thread() {
				public void run() {
					String admin_url = main.url + "index.php?c=api&m=getApi";
					String ad_result = wl .hq(admin_url, "utf-8");
					if (!zf.dy(ad_result, null)) {
						zf.json ad_json = zf.json(ad_result);
						Object ad_obj1 = ad_json .hq(ad_json .json, "data");
						Object ad_obj2 = ad_json .hq(ad_obj1, "popup");
						Object ad_obj3 = ad_json .hq(ad_obj2, "one");
						// Passed to zf.th with the same quote arguments as hot_lanzou, and then
						// parsed as JSON inside the Runnable.
						final String home_popups = zf .th(ad_obj3, "'", "\"");
						
						if (!zf.dy(home_popups, "")) {
							gj .jmxc(new Runnable() {
									public void run() {
										
								// Parsing and building the dialog both happen inside this
								// Runnable, so the view work stays in one place.
								zf.json json = zf.json(home_popups);
								final JSONObject obj1 = json.json;
								final Object home_popup_text = json .hq(obj1,"text");
								final Object home_popup_img = json .hq(obj1,"img");
				
								// home_popup is the same layout that login_popup uses, so both
								// dialogs share these view ids.
								View view = popupDialog .getLayoutInflater() .inflate(R.layout.home_popup, null);
								popupDialog .setContentView(view);
								popupDialog .show();
								// design_bottom_sheet is looked up after show(), because that view
								// exists only once the dialog has been shown. Making its
								// background transparent lets the rounded drawable show through.
								popupDialog .getWindow() .findViewById(R.id.design_bottom_sheet) 
								.setBackgroundResource(android.R.color.transparent);
								
								
								LinearLayout xxbj1 = st .xxbj(view, R.id.xxbj1) .st;
								GradientDrawable drawable = new GradientDrawable();
								drawable.setShape(GradientDrawable.RECTANGLE);
								// The eight values are x/y radius pairs in the order top-left,
								// top-right, bottom-right, bottom-left. This gives 50px rounding
								// on the two top corners and square bottom corners.
								drawable.setCornerRadii(new float[] { 50, 50, 50, 50, 0, 0, 0, 0 });
								drawable.setColor(Color.parseColor("#F6F6F6"));
								drawable.setStroke(3, Color.parseColor("#F6F6F6"));
								xxbj1.setBackgroundDrawable(drawable);
										
									st .wb(view, R.id.wb5) .zfys(index.color);
									st .wb(view, R.id.wb6) .zfys(index.color);
									st .wb(view, R.id.wb7) .zfys(index.color);
									
									// kp2 only dismisses the dialog.
									kp kp2 = st .kp(view, R.id.kp2);
									kp2 .bwxgys("#EEEEEE");
									kp2 .sj .dj(new View.OnClickListener() {
											public void onClick(View p1) {
												popupDialog.dismiss();
											}

										});
									// kp3 gets a listener only when there is text or an image.
									// With neither, tapping it does nothing.
									kp kp3 = st .kp(view, R.id.kp3);
									kp3 .kpbjys(index.color);
									kp3 .bwxgys("#EEEEEE");

									wb wb1 = st .wb(view, R.id.home_popup_wb1);
									tx home_popup_tx1 = st .tx(view, R.id.home_popup_tx1);
									ImageView home_popup_tx = st .tx(view, R.id.home_popup_tx1) .st;
									
									// gkb(true) is applied to the image view whether or not an
									// image is loaded into it.
									home_popup_tx1 .gkb(true);
									// With text, kp3 dismisses the dialog and passes the text to
									// xt.jqbxr. The image, if there is one, is shown below the
									// text.
									if(!zf.dy(home_popup_text,"")){
										wb1 .kjd("visible");
										wb1 .zf(home_popup_text);
										
										kp3 .sj .dj(new View.OnClickListener() {
												public void onClick(View p1) {
													popupDialog.dismiss();
													xt.jqbxr(home_popup_text);
													gj.ts("复制成功");
												}

											});
										
										// In this case the image view also gets wbjsb("15dp"); the
										// image-only case does not.
										if(!zf.dy(home_popup_img, "")){
											Glide .with(ay) .load(home_popup_img) .into(home_popup_tx);
											
											home_popup_tx1 .kjd("visible");
											home_popup_tx1 .wbjsb("15dp");

											// Tapping the image opens the picture page. keys and
											// values are matched by position: img_url, position
											// "1", and the fixed title.
											home_popup_tx1 .sj .dj(new View.OnClickListener() {
													public void onClick(View p1) {
														String[] keys={"img_url","img_position","title"};
														Object[] values = {home_popup_img,"1","公告图片"};
													gj.tz("picture",keys,values);
													}
												});
										}
									}else{
										// With no text, kp3 passes the image address to xt.jqbxr
										// instead. wb1 keeps its layout default visibility.
										if(!zf.dy(home_popup_img, "")){
											Glide .with(ay) .load(home_popup_img) .into(home_popup_tx);
											
											home_popup_tx1 .kjd("visible");
											
											kp3 .sj .dj(new View.OnClickListener() {
													public void onClick(View p1) {
														popupDialog.dismiss();
												xt.jqbxr(home_popup_img);
												gj.ts("复制图片链接成功");
													}

												});

											// This is the same picture-page jump as in the case
											// with text.
											home_popup_tx1 .sj .dj(new View.OnClickListener() {
													public void onClick(View p1) {
														String[] keys={"img_url","img_position","title"};
														Object[] values = {home_popup_img,"1","公告图片"};
													gj.tz("picture",keys,values);
													}
												});
											
										}
										}
									}
									});
								
								}
							}
							}
						});
	}

	//LOGIN_POPUP
	public void login_popup(Context context) {
		// Replaces ay, so later Glide loads and the banner loop's Activity check use this Context.
		this.ay = context;
		// A new dialog is created on every call, so repeated taps while logged out stack separate
		// dialogs.
		final BottomSheetDialog popupDialog = new BottomSheetDialog(this.ay);
		View view = popupDialog .getLayoutInflater() .inflate(R.layout.home_popup, null);
		popupDialog .setContentView(view);
		popupDialog .show();
		popupDialog .getWindow() .findViewById(R.id.design_bottom_sheet) 
		.setBackgroundResource(android.R.color.transparent);

		LinearLayout xxbj1 = st.xxbj(view, R.id.xxbj1) .st;
		GradientDrawable drawable = new GradientDrawable();
		drawable.setShape(GradientDrawable.RECTANGLE);
		// Uses the same top-only 50px rounding as the home popup.
		drawable.setCornerRadii(new float[] { 50, 50, 50, 50, 0, 0, 0, 0 });
		drawable.setColor(Color.parseColor("#F6F6F6"));
		drawable.setStroke(3, Color.parseColor("#F6F6F6"));
		xxbj1.setBackgroundDrawable(drawable);

		st.wb(view, R.id.wb5) .zfys(index.color);
		st.wb(view, R.id.wb6) .zfys(index.color);
		st.wb(view, R.id.wb7) .zfys(index.color);

		kp kp2 = st.kp(view, R.id.kp2);
		kp2 .bwxgys("#EEEEEE");
		kp2 .sj .dj(new View.OnClickListener() {
			public void onClick(View p1) {
				popupDialog.dismiss();
			}

		});
		kp kp3 = st.kp(view, R.id.kp3);
		kp3 .kpbjys(index.color);
		kp3 .bwxgys("#EEEEEE");

		// The message text and the button label are fixed, unlike the home popup, which fills them
		// from the config.
		st.wb(view, R.id.home_popup_wb1) .zf("注册登录后，才可以使用本功能哦！");
		st.wb(view, R.id.home_popup_wb1) .kjd("visible");
		st.wb(view, R.id.wb3) .zf("去注册/登录");

		// kp3 opens the login page without dismissing this dialog. Only kp2 dismisses it.
		kp3 .sj .dj(new View.OnClickListener() {
			public void onClick(View p1) {
				gj.tz("login");
			}

		});

	}

}
