/*
 * Shows one comic's detail screen. It tints the header with index.color and loads the cover image
 * passed in. It builds the page address from function_cartoon.cartoon_url plus the passed
 * cartoon_url and gives it to wl.hq inside a Thread handed to gj.xc. The returned HTML goes
 * through zf.qc with fixed markers to get the title, category, author, update text and a chapter
 * list. Each chapter becomes one adapter row, and a Runnable handed to gj.jmxc then fills the text
 * views and calls adapater.sx(). The chapter RecyclerView uses a two-column grid.
 */
package com.jalnelix.app;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;

public class function_cartoon_info extends iActivity {
	public final function_cartoon_info lei = this;
	public final function_cartoon_info 类 = this;
	
/*初始化界面*/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.function_cartoon_info);

		// The no-argument overload passes this activity and a null view, attaching listeners to
		// xxbj1, kp1 and v7lb1 once the layout has been set.
		_$_viewAutomaticSettingEvent();

		xt.pm().ztl("#00000000", 1);
				
		st.wb(R.id.wb2).zfys(index.color);

		// String.valueOf turns index.color into text for Color.parseColor, which accepts forms
		// like "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException for anything else,
		// ending onCreate there.
		final String textColor = String.valueOf(index.color);
		int colorValue =Color.parseColor(textColor);
		st.tx(R.id.tx1).st.setColorFilter(colorValue);

		String cartoon_img = sj.hqtz("cartoon_img");
		// Glide gets the value exactly as received. Only the copy stored in
		// function_cartoon.cartoon_img_url is rewritten below, and only when zf.cz matches
		// "upload" or, failing that, "manhua"; otherwise that static keeps its earlier value.
		Glide.with(this).load(cartoon_img).into(st.tx(R.id.tx2).st);
		if(zf.cz(cartoon_img,"upload")){
			cartoon_img = zf.qc(cartoon_img,null,"upload");
			function_cartoon.cartoon_img_url=cartoon_img;
		}else if(zf.cz(cartoon_img,"manhua")){
			cartoon_img = zf.qc(cartoon_img,null,"manhua");
			function_cartoon.cartoon_img_url=cartoon_img;
		}
		// The static prefix function_cartoon.cartoon_url is joined with the cartoon_url value that
		// function_cartoon_list sends under that key.
		final String url =function_cartoon.cartoon_url+ sj.hqtz("cartoon_url");
		// The adapter is final because both the thread body and the UI Runnable capture it; its
		// rows use the function_cartoon_catalogue_list class and layout.
		final v7lb.UserAdapter adapater = st.v7lb(R.id.v7lb1).v7lbspq(function_cartoon_catalogue_list.class,R.layout.function_cartoon_catalogue_list);
		gj.xc(new Thread(){
			@Override
			public void run() {
				// Both timeout arguments are 20000. The result is checked against null with zf.dy
				// before any parsing, so nothing on screen changes when that check fails.
				String html = wl.hq(url, "", "utf-8",null, true, main.ua, 20000, 20000, null);
				if (!zf.dy(html,null)) {
					final String title= zf.qc(html, "<h2>", "</h1>");
					String type= zf.qc(html, "漫画分类：</span><p>", "</p>");
					final String types= zf.qc(type, "\">", "</a>");
					final String author= zf.qc(html, "漫画作者：</span><p>", "</p>");
					final String updata= zf.qc(html, "最后更新：</span><p>", "</p>");
					// The chapter block is taken between the jslist01 list markers, then split on
					// "<a" so that each piece holds one link.
					String list= zf.qc(html, "<ul class=\"jslist01\">", "</ul>");
					String hreflist= zf.qc(list, "<a", null);
					String[] listitem= zf.fg(hreflist, "<a");
					for (String cartoon_list : listitem) {
						String cartoon_url = zf.qc(cartoon_list, "href=\"", "\"");
						String cartoon_name = zf.qc(cartoon_list, "html\">", "</a>");

						// Each row binds cartoon_url to wb2 and cartoon_name to wb1; the id and
						// value arrays are paired by index, so their order must match.
						adapater.j(new int[]{
								R.id.wb2
								,R.id.wb1
							},new String[]{
								cartoon_url
								,cartoon_name
								});
					}
					// The text views and adapater.sx() are updated only after every row has been
					// added, so the list refreshes once with all chapters.
					gj.jmxc(new Runnable() {
						@Override
						public void run() {
							st.wb(R.id.wb3).zfhtml(title);
							st.wb(R.id.wb5).zfhtml("类别："+types);
							st.wb(R.id.wb6).zfhtml("作者："+author);
							st.wb(R.id.wb7).zfhtml("更新："+updata);
							adapater.sx();
						}
					});
				}
			}
		});

		RecyclerView v7lb = (RecyclerView)findViewById(R.id.v7lb1);
		// A span count of 2 lays the chapter rows out two per line.
		GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
		v7lb.setLayoutManager(layoutManager);
		// With nested scrolling off, this list does not pass scroll gestures to a scrolling parent
		// through the nested-scrolling mechanism.
		v7lb.setNestedScrollingEnabled(false);
	}
			private void _$_viewAutomaticSettingEvent(){
				_$_viewAutomaticSettingEvent(this,null);
			}
			@Override
			public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
				((LinearLayout)findViewById(activity, view,R.id.xxbj1)).setOnClickListener(xxbjClickListener);
				((CardView)findViewById(activity, view,R.id.kp1)).setOnClickListener(kpClickListener);
				((RecyclerView)findViewById(activity, view,R.id.v7lb1)).addOnScrollListener(scrollListener);

				// __layoutIsLoaded runs last, after all three listeners are set.
				__layoutIsLoaded(activity, view);
			}
		/*关闭事件*/
		private View.OnClickListener xxbjClickListener = new View.OnClickListener() {
            public void onClick(View view) {
                handleXxbjClick(view);
            }
        };

        private void handleXxbjClick(View view){
            		gj.gb();
					
            	
            }
        /*卡片控件*/
		private View.OnClickListener kpClickListener = new View.OnClickListener() {
            public void onClick(View view) {
                handleKpClick(view);
            }
        };

        private void handleKpClick(View view){
            		

            	
            }
        /*滑动列表*/
		private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                handleScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                handleScrolled(recyclerView, dx, dy);
            }
        };

        private void handleScrollStateChanged(RecyclerView recyclerView,int newState){
            		

            	
            }

        private void handleScrolled(RecyclerView recyclerView,int dx,int dy){
            		

            	
            }
}
