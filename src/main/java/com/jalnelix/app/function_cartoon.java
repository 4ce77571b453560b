/*
 * Shows a three-column grid of cartoon entries in the RecyclerView v7lb1 and lets the user search
 * them from the EditText bjk1. onCreate colours the views. A Thread handed to gj.xc then passes
 * main.url plus index.php?c=api&m=getApi to wl.hq and walks the keys data, function and
 * cartoon_url of the result. Inside a gj.jmxc Runnable it stores that value in the static
 * cartoon_url and calls load(). load(), the kp1 click and an emptied search box each build an
 * adapter for function_cartoon_list rows, fill it from fetched HTML and call sx() from a gj.jmxc
 * Runnable. function_cartoon_content reads both static fields.
 */
package com.jalnelix.app;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

public class function_cartoon extends iActivity {
  public final function_cartoon lei = this;
  public final function_cartoon 类 = this;
  /**
   * Shared base address: it prefixes the list page, the search URL here and the chapter address
   * built in function_cartoon_content. It is assigned only inside the gj.jmxc Runnable after the
   * getApi reply.
   */
  public static Object cartoon_url = null;
  /**
   * Filled only by the search and reset paths, from zf.qc(html, "src=\"", "upload"), so load()
   * alone leaves it null. function_cartoon_content puts it in front of image paths that do not
   * contain http.
   */
  public static Object cartoon_img_url = null;

  @Override
  public void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);

	  setContentView(R.layout.function_cartoon);

	  _$_viewAutomaticSettingEvent();

	  xt.pm().ztl("#00000000", 1);
	  st.wb(R.id.wb2).zfys(index.color);
	  // Color.parseColor throws IllegalArgumentException for text that is not a colour such as
	  // #RRGGBB, so index.color must hold one before this screen is created.
	  st.tx(R.id.tx1).st.setColorFilter(Color.parseColor(String.valueOf(index.color)));//图标着色
	  kp card = st.kp(R.id.kp1);
	  card.kpbjys(index.color);
	  card.bwxgys("#EEEEEE");
	  st.tx(R.id.tx2).st.setColorFilter(Color.parseColor("#FFFFFF"));//图标着色
	  st.wb(R.id.wb4).zfys(index.color);
	// The config lookup runs in the Thread given to gj.xc, and each view change it leads to is
	// routed through a gj.jmxc Runnable rather than made from this Thread.
	gj.xc(new Thread() {
				@Override
				public void run() {
					String json = wl.hq(main.url+"index.php?c=api&m=getApi", "utf-8");
					// On this branch only gj.ts is called, so cartoon_url stays null and load()
					// never starts.
					if (!zf.dy(json,null)) {
						zf.json j = zf.json(json);
						Object r_url = j.hq(j.hq(j.hq(j.json, "data"), "function"), "cartoon_url");
						// Made final so the Runnable below can capture it.
						final String r_urls = zf.qc(r_url, ",", null);
						gj.jmxc(new Runnable() {
							@Override
							public void run() {
								// Must be assigned before load(), whose Thread uses cartoon_url as
								// the page address.
								cartoon_url = r_urls;
								load();//加载列表
								RecyclerView recyclerView = (RecyclerView) findViewById(R.id.v7lb1);
								// Three columns per row; the search and reset paths repeat this
								// same setup after building their own adapter.
								recyclerView.setLayoutManager(new GridLayoutManager(function_cartoon.this, 3));
								recyclerView.setNestedScrollingEnabled(false);
							}
						});
					}else {
						gj.jmxc(new Runnable() {
							@Override
							public void run() {
								gj.ts("网络错误！");
							}
						});
					}
				}
			});
  }

  /**
   * Builds a fresh function_cartoon_list adapter and fills it in a gj.xc Thread. cartoon_url goes
   * to wl.hq with main.ua and the two 20000 values. For each piece after <li> inside the plist01
   * list, one row is added with the href, <p>, src and <span> pieces.
   */
  public void load() {
	  final v7lb.UserAdapter spq = st.v7lb(R.id.v7lb1).v7lbspq(function_cartoon_list.class, R.layout.function_cartoon_list);
		gj.xc(new Thread() {
					@Override
					public void run() {
						String html = wl.hq(cartoon_url, "", "utf-8", null,true, main.ua, 20000, 20000, null);
						if (!zf.dy(html,null)) {
							// The markers given to zf.qc and zf.fg are literal HTML from the
							// page's plist01 list, so they must match its markup exactly, quotes
							// included.
							String rr = zf.qc(html, "<ul class=\"plist01\">","</ul>");
							rr = zf.qc(rr, "<li>",null);
							String[] ss = zf.fg(rr,"<li>");
							for (String s:ss) {
								String url = zf.qc(s,"href=\"","\"");
								String mc = zf.qc(s,"<p>","</p>");
								String img_url = zf.qc(s,"src=\"","\"");
								String zt = zf.qc(s,"<span>","</span>");
							    // keys and valus are parallel by position: wb4 gets url, wb1 mc,
							    // wb3 img_url and wb2 zt. The ""+ prefix turns a null piece into
							    // the four-letter text null rather than a null entry.
							    int keys[] = {R.id.wb4,R.id.wb1,R.id.wb3,R.id.wb2};
								String valus[] = {""+url,""+mc,""+img_url,""+zt};
								spq.j(keys, valus);
							}
							// sx() is called once, after the loop and from a gj.jmxc Runnable.
							// When the fetch gives null, no Runnable is posted.
							gj.jmxc(new Runnable() {
									@Override
									public void run() {
										spq.sx();
									}
								});
						}
					}
		});
  }

  /**
   * Searches with the text of bjk1; empty or null text only reaches gj.ts. The keyword is encoded
   * with Uri.encode, so "one piece" becomes search.html?keyword=one%20piece appended to
   * cartoon_url.
   */
  private void _$kp1_onclick(View $v) {
	String key = st.bjk(R.id.bjk1).zf();
	if (!zf.dy(key, "") && !zf.dy(key, null)) {
		final String name = key;
		final v7lb.UserAdapter spq = st.v7lb(R.id.v7lb1).v7lbspq(function_cartoon_list.class
				, R.layout.function_cartoon_list);
			gj.xc(new Thread() {
					@Override
					public void run() {
						String html = wl.hq(cartoon_url+"search.html?keyword="+Uri.encode(name), "", "utf-8", null,true, main.ua, 20000, 20000, null);
						if (!zf.dy(html,null)) {
							// Cut from the whole page before the list is isolated; this is the
							// value cartoon_img_url receives.
							final String img_url = zf.qc(html, "src=\"", "upload");
							// Unlike the plist01 marker of the default list, this one starts with
							// a space and names plist02 clearfix with id list_img.
							String rr = zf.qc(html, " <ul class=\"plist02 clearfix\" id=\"list_img\">","</ul>");
							rr = zf.qc(rr, "<li>",null);
							String[] ss = zf.fg(rr,"<li>");
							for (String s:ss) {
								String url = zf.qc(s,"href=\"","\"");
								String mc = zf.qc(s,"<p>","</p>");
								String img_urla = zf.qc(s,"src=\"","\"");
								String zt = zf.qc(s,"<span>","</span>");
							    int keys[] = {R.id.wb4,R.id.wb1,R.id.wb3,R.id.wb2};
								String valus[] = {url,mc,img_urla,zt};
								spq.j(keys, valus);
							}
							gj.jmxc(new Runnable() {
									@Override
									public void run() {
										// cartoon_img_url, the refresh and the heading text change
										// together in one Runnable, after every row has been
										// added.
										cartoon_img_url = img_url;
										spq.sx();
										st.wb(R.id.wb4).zf("＃搜索结果");
									}
								});
						}
					}
				});
			// Runs on this call's thread straight after the Thread starts and does not wait for
			// the fetch, which only fills the adapter.
			RecyclerView recyclerView = (RecyclerView) findViewById(R.id.v7lb1);
			recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
			recyclerView.setNestedScrollingEnabled(false);
	}else {
		gj.ts("你还没有输入动漫名称！");
	}
  }

  private void _$bjk1_ontexChanged(CharSequence $charSequence, int start, int before, int count) {
  }

  private void _$bjk1_beforTextChanged(CharSequence $charSequence, int start, int count, int after) {
	// 开始输入之前
  }

  /**
   * Rebuilds the default list only when zf.dy(key, "") holds, so edits that leave text in the box
   * do nothing here, and searching still needs a kp1 click. The fetch mirrors load() but also
   * refreshes cartoon_img_url and restores the recommended heading.
   */
  private void _$bjk1_afterTextChanged(Editable $d) {
	// 开始输入之后
	String key = st.bjk(R.id.bjk1).zf();
	if (zf.dy(key, "")) {
		final v7lb.UserAdapter spq = st.v7lb(R.id.v7lb1).v7lbspq(function_cartoon_list.class
				, R.layout.function_cartoon_list);
			gj.xc(new Thread() {
					@Override
					public void run() {
						String html = wl.hq(cartoon_url, "", "utf-8", null,true, main.ua, 20000, 20000, null);
						if (!zf.dy(html,null)) {
							final String img_url = zf.qc(html, "src=\"", "upload");
							String rr = zf.qc(html, "<ul class=\"plist01\">","</ul>");
							rr = zf.qc(rr, "<li>",null);
							String[] ss = zf.fg(rr,"<li>");
							for (String s:ss) {
								String url = zf.qc(s,"href=\"","\"");
								String mc = zf.qc(s,"<p>","</p>");
								String img_urla = zf.qc(s,"src=\"","\"");
								String zt = zf.qc(s,"<span>","</span>");
							    int keys[] = {R.id.wb4,R.id.wb1,R.id.wb3,R.id.wb2};
								String valus[] = {url,mc,img_urla,zt};
								spq.j(keys, valus);
							}
							gj.jmxc(new Runnable() {
									@Override
									public void run() {
										cartoon_img_url = img_url;
										spq.sx();
										st.wb(R.id.wb4).zf("＃推荐漫画");
									}
								});
						}
					}
				});
			RecyclerView recyclerView = (RecyclerView) findViewById(R.id.v7lb1);
			recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
			recyclerView.setNestedScrollingEnabled(false);
	}
  }

  private void _$v7lb1_onScrollStateChanged(RecyclerView $v7lb, int newState) {
	// 滚动状态发生改变
  }

  private void _$v7lb1_onScrolled(RecyclerView $v7lb1, int $dx, int $dy) {
	// 滚动距离发生改变
  }

  private void _$xxbj1_onclick(View $v) {
	gj.gb();
  }

                            /**
                             * onCreate calls this after setContentView, passing this Activity and
                             * a null view.
                             */
                            private void _$_viewAutomaticSettingEvent() {
                                  _$_viewAutomaticSettingEvent(this, null);
                            }

                            /**
                             * Connects the xxbj1 and kp1 clicks, the three bjk1 TextWatcher
                             * callbacks and both v7lb1 scroll callbacks to their _$ handlers, then
                             * calls __layoutIsLoaded. Each cast must match the widget type in the
                             * layout, or a ClassCastException is thrown.
                             */
                            @Override
                            public void _$_viewAutomaticSettingEvent(final Activity activity, final View view) {
                                  ((LinearLayout)findViewById(activity ,view ,R.id.xxbj1)).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        _$xxbj1_onclick(v);
                                    }
                                });
                                  ((CardView)findViewById(activity ,view ,R.id.kp1)).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        _$kp1_onclick(v);
                                    }
                                });
                                  ((EditText)findViewById(activity ,view ,R.id.bjk1)).addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void afterTextChanged(Editable s) {
                                        _$bjk1_afterTextChanged(s);
                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                                        _$bjk1_ontexChanged(s ,start ,before ,count);
                                    }

                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                        _$bjk1_beforTextChanged(s ,start ,count ,after);
                                    }
                                });
                                  ((RecyclerView)findViewById(activity ,view ,R.id.v7lb1)).addOnScrollListener(new RecyclerView.OnScrollListener() {
                                    @Override
                                    public void onScrollStateChanged(RecyclerView v,int state) {
                                        _$v7lb1_onScrollStateChanged(v,state);
                                    }

                                    @Override
                                    public void onScrolled(RecyclerView v,int dx,int dy) {
                                        _$v7lb1_onScrolled(v,dx,dy);
                                    }
                                });
                                __layoutIsLoaded(activity ,view);
                            }
}
