/*
 * Binds one category card and loads the tapped category's picture list. __layoutIsLoaded hides the
 * card when zf.dy(color, null) holds. Otherwise it colours the card by comparing its R.id.wb1
 * text, through zf.dy, with the text from 美图/名称.txt under main.file. A tap writes the card's name
 * to that file, calls function_meitu.spq2.sx(), and fetches the R.id.wb2 address. It fills a new
 * two-column adapter in function_meitu.class_spq with rows shaped for function_meitu_list. When
 * the rows are in, it hides R.id.jdt1 and records the category in function_meitu's static fields.
 */
package com.jalnelix.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;

public class function_meitu_class_list extends iActivity {

    private View.OnClickListener cardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            handleCardClick(v);
        }
    };
    public final function_meitu_class_list lei = this;
    public final function_meitu_class_list 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.function_meitu_class_list);
        _$_viewAutomaticSettingEvent();
    }

    @Override
    public void __layoutIsLoaded(Activity activity, View view) {
        kp kp1 = st.kp(view, R.id.kp1);
        kp1.bwxgys("#EEEEEE");

        wb wb1 = st.wb(view, R.id.wb1);
        String color = wb1.zf();

        // The same path string that handleCardClick passes to wj.xrwb together with the tapped
        // card's name.
        String path = main.file + "美图/名称.txt";
        String name = wj.dqwb(path);

        if (zf.dy(color, null)) {
            kp1.kjd("gone");
        } else {
            kp1.kjd("visible");

            // Selected case: index.color background with "#FFFFFF" text. Every other visible card
            // gets the reverse, a white background with index.color text.
            if (zf.dy(name, color)) {
                kp1.kpbjys(index.color);
                wb1.zfys("#FFFFFF");
            } else {
                kp1.kpbjys("#FFFFFF");
                wb1.zfys(index.color);
            }
        }
    }

    private void handleCardClick(View v) {
        v7lb.UserAdapter spq = function_meitu.spq2;
        sj.lb row = sj.lb(v);
        Object name = row.lbcfsj(R.id.wb1);
        Object url = row.lbcfsj(R.id.wb2);

        String path = main.file + "美图/名称.txt";
        wj.xrwb(path, name);
        spq.sx();

        kp kp1 = st.kp(R.id.kp2);
        kp1.kpbjys("#FFFFFF");
        wb wb1 = st.wb(R.id.wb1);
        wb1.zfys(index.color);

        st.jdt(R.id.jdt1).kjd("visible");


        v7lb list = st.v7lb(R.id.v7lb1);
        // function_meitu.class_spq is reassigned on every tap to the adapter v7lbspq returns for
        // function_meitu_list rows; mAdapter keeps that value for the fetch thread.
        function_meitu.class_spq = list.v7lbspq(function_meitu_list.class, R.layout.function_meitu_list);

        final v7lb.UserAdapter mAdapter = function_meitu.class_spq;
        list.st.setNestedScrollingEnabled(false);
        // Two columns in the default vertical orientation: items fill left then right, so the
        // fifth item starts the third line.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(lei, 2);
        list.st.setLayoutManager(gridLayoutManager);

        gj.xc(new Thread() {
            @Override
            public void run() {
                String html = wl.hq(url, "", "gb2312", "uid=112;name=nihao;sb=123456789;", true, "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN", 20000, 20000, null);

                String value1 = zf.qc(html, "PictureList", "</ul>");
                String value2 = zf.qc(value1, "<li>", null);

                for (String value : zf.fg(value2, "<li>")) {
                    String url = zf.qc(value, "<a href=\"", "\"");
                    String title = zf.qc(value, "title=\"", "\"");
                    String img_url = zf.qc(value, "<img src=\"", "\"");

                    // The ids line up with function_meitu_list: R.id.wb4 holds the link it
                    // forwards as "url", R.id.wb1 the title, and R.id.wb3 the image address it
                    // loads with Glide and forwards as "img".
                    int[] id = {R.id.wb4, R.id.wb1, R.id.wb3};
                    String[] sj = {url, title, img_url};
                    mAdapter.j(id, sj);
                }

                gj.jmxc(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.sx();

                        st.jdt(R.id.jdt1).kjd("gone");

                        function_meitu.state = "分类";
                        // url and name here are the tapped card's values from handleCardClick, not
                        // the loop's url, whose scope ended with the loop.
                        function_meitu.meitu_class_url = url;
                        function_meitu.meitu_class_name = name;

                    }
                });
            }
        });
    }

    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        CardView cardView1 = (CardView) findViewById(activity, view, R.id.kp1);
        cardView1.setOnClickListener(this.cardClickListener);
        __layoutIsLoaded(activity, view);
    }
}
