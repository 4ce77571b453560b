/*
 * Shows a detail screen for one item, using an image address and a page address stored under the
 * keys hanman_img and hanman_url. onCreate tints the views and loads the image with Glide. It then
 * builds a Thread that makes two requests from those addresses: the first fills the labels and the
 * second fills the two-column list adapter. That Thread hands its results to a Runnable given to
 * gj.jmxc. The adapter `list` is shared by the Thread, which adds rows, and the Runnable, which
 * calls list.sx() after all rows are in.
 */
package com.jalnelix.app;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;

public class function_hanman_info extends iActivity {	
	/**
	 * Forwards clicks on the kp1 card to onKp1Click; the listener is attached in
	 * _$_viewAutomaticSettingEvent.
	 */
	private View.OnClickListener kp1ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			function_hanman_info.this.onKp1Click(view);
		}
	};
	private View.OnClickListener xxbj1ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			function_hanman_info.this.onXxbj1Click(view);
		}
	};
	/**
	 * Both fields hold this same activity, so inner classes can reach it by either name.
	 */
	public final function_hanman_info lei=this;
	public final function_hanman_info 类=this;

        @Override
		public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the registration call below, since that call looks views
		// up by id and casts them to LinearLayout, CardView and RecyclerView.
		setContentView(R.layout.function_hanman_info);
		_$_viewAutomaticSettingEvent();
			xt.pm().ztl("#00000000",1);
			st.wb(R.id.wb2).zfys(index.color);
			String color = String.valueOf(index.color);
			// String.valueOf(index.color) goes to Color.parseColor, which accepts forms such as
			// #RRGGBB or #AARRGGBB and throws IllegalArgumentException otherwise, so index.color
			// must print in such a form.
			st.tx(R.id.tx1).st.setColorFilter(Color.parseColor(color));		
			String img=sj.hqtz("hanman_img");
			ImageView imgb = st.tx(R.id.tx2).st;
			// Glide loads the image asynchronously and ties the request to this activity's
			// lifecycle.
			Glide.with(this).load(img).into(imgb);
			// url and list are final because the anonymous Thread and Runnable below capture them.
			final String url=sj.hqtz("hanman_url");
			final v7lb.UserAdapter list=st.v7lb(R.id.v7lb1).v7lbspq(function_hanman_catalogue_list.class,R.layout.function_hanman_catalogue_list);
			gj.xc(new Thread(){
				@Override
				public void run() {
					//抓取详情页，解析标题、热门、作者、更新与简介
					String m=wl.hq(url,"","utf-8", null,true, "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN", 20000, 20000,null);
					  // When the check on m and null is true the branch is empty, so no label is
					  // filled and list.sx() is never called.
					  if(zf.dy(m,null)){

					  }else{
					  // These values are final so the Runnable passed to gj.jmxc can capture them;
					  // hot and info also go through zf.qctwkg.
					  final String title=zf.qc(m,"title=\"","\"");
					  String rq=zf.qc(m,"<i class=\"icon-hot\"></i>","</div>");
					  final String hot=zf.qctwkg(rq);
					  final String author=zf.qc(m,"作者：","</div>");
					  String r=zf.qc(m,"更新到","</span>");
					  final String times=zf.qc(r,"\">","</a>");
					  String q=zf.qc(m,"<div class=\"body\">","<br>");
					  final String info=zf.qctwkg(q);
						//抓取目录页，逐项加入列表
						String m2=wl.hq(url+"/list.shtml","","utf-8", null,true, "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN", 20000, 20000,null);
						// The catalogue comes from a second request to url plus "/list.shtml", so
						// a url of X yields X/list.shtml.
						String ht=zf.qc(m2,"<div class=\"list\" id=\"html_box\">","<div class=\"book-bar\">");
				     	String hl=zf.qc(ht,"<div class=\"item lock\">",null);
					  for(String h:zf.fg(hl,"<div class=\"item lock\">")){
						String img=zf.qc(h,"<a href=\"","\"");
						String name=zf.qc(h,"title=\"","\"");
						// Each piece returned by zf.fg adds one row in page order, pairing the
						// href value with wb2 and the title with wb1; the two arrays must keep the
						// same length and order.
						list.j(new int[]{R.id.wb2,R.id.wb1},new String[]{img,name});
					 }
					 //回到主线程更新界面
					 gj.jmxc(new Runnable(){
						 @Override
						 public void run() {
							 st.wb(R.id.wb3).zfhtml(title);
							 st.wb(R.id.wb5).zfhtml("热门："+hot);
							 st.wb(R.id.wb6).zfhtml("作者："+author);
							 st.wb(R.id.wb7).zfhtml("更新："+times);
							 final wb infos=st.wb(R.id.wb9);
							 infos.zfhtml(info);
							 // The listener evaluates infos.zf() on each tap and passes the result
							 // to gj.ts.
							 infos.sj.dj(new View.OnClickListener(){

								@Override
								public void onClick(View p1) {
									gj.ts(infos.zf());
								}
							});
							 // list.sx() runs only after the loop has added every row, inside the
							 // same Runnable that fills the labels.
							 list.sx();
							 }});
					 }
				}
			});
		            
			android.support.v7.widget.RecyclerView rv = (android.support.v7.widget.RecyclerView)findViewById(R.id.v7lb1);
			// Two spans give a grid of two columns, so rows added to list fill left, then right.
			final GridLayoutManager d=new GridLayoutManager(this,2);
			rv.setLayoutManager(d);
			// The list is kept out of nested scrolling with any scrolling parent.
			rv.setNestedScrollingEnabled(false);
	}
     	
			/**
			 * Tapping the xxbj1 row calls gj.gb().
			 */
			private void onXxbj1Click(View self) {
				gj.gb();
				return; 
				}
		 

			/**
			 * Tapping the kp1 card has no effect.
			 */
			private void onKp1Click(View self) {
				
				return; 
				}
	
	//事件
        //类型:onScrolled
        //注册控件ID:v7lb1
        //事件名称：recylerView列表事件

        //触发时间:当列表滚动时执行
    
        private RecyclerView.OnScrollListener listScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(android.support.v7.widget.RecyclerView view, int newState) {
                // Both scroll callbacks forward to private methods whose bodies are empty, so
                // scrolling changes nothing.
                function_hanman_info.this.onListScrollStateChanged(view,newState);
            }
            @Override
            public void onScrolled(android.support.v7.widget.RecyclerView view, int dx, int dy) {
                function_hanman_info.this.onListScrolled(view,dx,dy);
            };
        };

    private void onListScrollStateChanged(android.support.v7.widget.RecyclerView view,
     int newState)
    {
    }

        /**
     * 参数：RecyclerView view 发生事件的控件
     * 参数：int dx
     * 参数：int dy
     * 如过发生了滚动那么就会触发该事件。
     **/
    private void onListScrolled(android.support.v7.widget.RecyclerView view,
     int dx,
     int dy) 
    {
    }

	//注册事件
	private void _$_viewAutomaticSettingEvent() {
		// Registers against this activity, with null passed for the view.
		_$_viewAutomaticSettingEvent(this,null);
		}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity selfAlias, View self) {
		((LinearLayout)findViewById(selfAlias,self,R.id.xxbj1)).setOnClickListener(xxbj1ClickListener);
		((CardView)findViewById(selfAlias,self,R.id.kp1)).setOnClickListener(kp1ClickListener);
		((RecyclerView)findViewById(selfAlias,self,R.id.v7lb1)).addOnScrollListener(listScrollListener);
			// Registration ends by calling __layoutIsLoaded, which subclasses such as
			// function_hanman_list override.
			__layoutIsLoaded(selfAlias, self);
			}
		}
