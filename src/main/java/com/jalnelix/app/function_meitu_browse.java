/*
 * Shows the images of one gallery as a vertical list and loads further pages when the list is
 * scrolled to its end. onCreate takes the gallery address passed under key "url" and fetches it
 * inside a Thread given to gj.xc. It passes each <img piece's value to browse_spq.j under
 * R.id.wb1. Then, in a Runnable given to gj.jmxc, it calls browse_spq.sx() and stores the page
 * total in count. Reaching the bottom while idle hands page.ys + 1 to pages.he and calls sx(),
 * which fetches the next page the same way.
 */
package com.jalnelix.app;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;

public class function_meitu_browse extends iActivity {

    /**
     * Static, so the fetch threads and sx() of any instance write to the list and adapter that the
     * most recently created screen set up; onCreate assigns both before it starts the first fetch.
     */
    public static v7lb browse_lb = null;
    public static v7lb.UserAdapter browse_spq = null;
    /**
     * zx_url is the base that sx() derives every later page address from. count stays null until
     * the first fetch's Runnable has run, and sx() parses it with Integer.parseInt, so once set it
     * must hold digits.
     */
    public Object zx_url = null;
    public Object count = null;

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
    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            handleBackClick(v);
        }
    };
    public final function_meitu_browse lei = this;
    public final function_meitu_browse 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.function_meitu_browse);

        _$_viewAutomaticSettingEvent();

        xt.pm().ztl("#00000000", 1);

        wb wb1 = st.wb(R.id.wb1);
        wb1.zfys(index.color);

        // Color.parseColor accepts #RRGGBB, #AARRGGBB or a known colour name and throws
        // IllegalArgumentException otherwise, so index.color must hold text of that form.
        String colorStr = String.valueOf(index.color);
        tx tx1 = st.tx(R.id.tx1);
        tx1.st.setColorFilter(Color.parseColor(colorStr));

        // The adapter is bound to function_meitu_browse_list rows, which read the R.id.wb1 text as
        // the image address for Glide; that is why each fetched value goes in under R.id.wb1
        // below.
        browse_lb = st.v7lb(R.id.v7lb1);
        browse_spq = browse_lb.v7lbspq(function_meitu_browse_list.class, R.layout.function_meitu_browse_list);

        // page.ys is static and outlives this screen, so it is set back to 1 here before pages.he
        // is given "1"; the first fetch uses zx_url unchanged, and only later pages go through
        // zf.th in sx().
        page.ys = 1;
        page pages = new page(_APPINFO);
        pages.he(String.valueOf(1));

        zx_url = sj.hqtz("url");

        gj.xc(new Thread() {
            @Override
            public void run() {
                String html = wl.hq(zx_url, "", "gb2312", "uid=112;name=nihao;sb=123456789;", true, "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN", 20000, 20000, null);
                if (!zf.dy(html, null)) {
                    // conut_s is read before the image loop but copied into count only inside the
                    // Runnable, after browse_spq.sx(). Until that Runnable has run, sx() sees no
                    // total.
                    String conut_s = zf.qc(html, "<li><a>共", "页");

                    String value1 = zf.qc(html, "<p align=\"center\">", "</div>");
                    String value2 = zf.qc(value1, "<img", null);
                    for (String value : zf.fg(value2, "<img")) {
                        String url = zf.qc(value, "src=\"", "\"");

                        // Each image goes in as a pair of one-element arrays, with id R.id.wb1
                        // matched to value url.
                        int[] id = {R.id.wb1};
                        String[] sj = {url};
                        browse_spq.j(id, sj);
                    }
                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            browse_spq.sx();

                            count = conut_s;

                        }
                    });
                } else {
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

    public void sx() {
        page pages = new page(_APPINFO);
        int i = page.ys;
        // zf.th builds the page address from zx_url, ".html" and "_" + page.ys + ".html"; with
        // page.ys at 3 the last argument is "_3.html".
        final String url = zf.th(zx_url, ".html", "_" + page.ys + ".html");

        // Pages past the total stop loading. With count "5", page.ys 6 only shows the finished
        // message; without a total (the first page failed or had none) no page follows.
        if (count == null || i > Integer.parseInt(String.valueOf(count))) {

            gj.ts("已经全部加载完了！");
        } else {

            gj.xc(new Thread() {
                @Override
                public void run() {
                    String html = wl.hq(url, "", "gb2312", "uid=112;name=nihao;sb=123456789;", true, "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN", 20000, 20000, null);
                    if (!zf.dy(html, null)) {

                        String value1 = zf.qc(html, "<p align=\"center\">", "</div>");
                        String value2 = zf.qc(value1, "<img", null);
                        for (String value : zf.fg(value2, "<img")) {
                            // This url shadows the page address declared in sx() only inside the
                            // loop; the wl.hq call above has already used the outer one.
                            String url = zf.qc(value, "src=\"", "\"");

                            int[] id = {R.id.wb1};
                            String[] sj = {url};
                            browse_spq.j(id, sj);
                        }
                        gj.jmxc(new Runnable() {
                            @Override
                            public void run() {
                                browse_spq.sx();

                            }
                        });
                    } else {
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


    }

    private void handleBackClick(View view) {
        gj.gb();
    }

    private void handleScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only the idle state passes, so the bottom check runs once scrolling has settled and not
        // at the start of a drag.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }

        // 停止滑动且已到底部时加载下一页
        if (!recyclerView.canScrollVertically(1)) {
            // canScrollVertically(1) is false only when the list cannot move further down. With
            // page.ys at 1, a becomes 2 and is handed to pages.he before sx() reads page.ys.
            int a = page.ys + 1;
            page pages = new page(_APPINFO);
            pages.he(String.valueOf(a));

            sx();
        } else if (!recyclerView.canScrollVertically(-1)) {

        }
    }

    private void handleScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        // The xxbj1 layout gets the back listener and the v7lb1 list gets the scroll listener that
        // drives paging; __layoutIsLoaded runs only after both are attached.
        LinearLayout linearLayout1 = (LinearLayout) findViewById(activity, view, R.id.xxbj1);
        linearLayout1.setOnClickListener(this.backClickListener);

        RecyclerView recyclerView1 = (RecyclerView) findViewById(activity, view, R.id.v7lb1);
        recyclerView1.addOnScrollListener(this.scrollListener);
        __layoutIsLoaded(activity, view);
    }
}
