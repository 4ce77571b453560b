/*
 * Binds one picture-set card in the grid and loads the R.id.wb3 text into the R.id.tx1 image with
 * Glide. A tap reads the card's title, link and image address and prepends one history line to
 * 美图/history.txt under main.file. It then hands the three values to gj.tz with
 * "function_meitu_browse", under keys that screen and its rows pass to sj.hqtz.
 */
package com.jalnelix.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;

public class function_meitu_list extends iActivity {

    private View.OnClickListener cardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            handleCardClick(v);
        }
    };
    public final function_meitu_list lei = this;
    public final function_meitu_list 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.function_meitu_list);
        _$_viewAutomaticSettingEvent();
    }

    @Override
    public void __layoutIsLoaded(Activity activity, View view) {
        tx tx1 = st.tx(view, R.id.tx1);
        tx1.gkb(true);

        TextView textview = (TextView)view.findViewById(R.id.wb3);
        String url = textview.getText().toString();

        ImageView imageView = (ImageView)view.findViewById(R.id.tx1);
        Glide.with(activity).load(url).into(imageView);

        kp kp1 = st.kp(view, R.id.kp1);
        kp1.bwxgys("#FFFFFF");
    }

    private void handleCardClick(View v) {
        sj.lb row = sj.lb(v);
        Object title = row.lbcfsj(R.id.wb1);
        Object url = row.lbcfsj(R.id.wb4);
        Object img_url = row.lbcfsj(R.id.wb3);

        String path = main.file + "美图/history.txt";
        // When wj.cz(path) is false, history starts as the empty string, so on that tap it holds
        // only the new line.
        String history = wj.cz(path) ? wj.dqwb(path) : "";

        // New entries go in front, so the newest comes first. For title A, image i.jpg and link u
        // the line is <a>title[A]img[i.jpg]url[u] followed by a newline.
        String a = "<a>title[" + title + "]img[" + img_url + "]url[" + url + "]\n";
        history = a + history;

        wj.xrwb(main.file + "美图/history.txt", history);

        // "url" is the key function_meitu_browse passes to sj.hqtz for its gallery address, and
        // "title" the one function_meitu_browse_list passes.
        String[] key = new String[]{"url", "title", "img"};
        Object[] value = new Object[]{url, title, img_url};

        gj.tz("function_meitu_browse", key, value);
    }

    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        CardView cardView1 = (CardView) findViewById(activity, view, R.id.kp1);
        cardView1.setOnClickListener(this.cardClickListener);
        ImageView image = (ImageView) findViewById(activity, view, R.id.tx1);
        LinearLayout linearLayout1 = (LinearLayout) findViewById(activity, view, R.id.xxbj1);
        __layoutIsLoaded(activity, view);
    }
}
