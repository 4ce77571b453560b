/*
 * Binds one image row of the gallery list. It loads the address held as the R.id.wb1 text into the
 * R.id.tx1 image with Glide. A tap on the image passes that address, the row position and the
 * gallery title to gj.tz with "picture". The address is there because function_meitu_browse passes
 * each image value under R.id.wb1.
 */
package com.jalnelix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.tx;

public class function_meitu_browse_list extends iActivity {

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            handleItemClick(v);
        }
    };
    public final function_meitu_browse_list lei = this;
    public final function_meitu_browse_list 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.function_meitu_browse_list);
        _$_viewAutomaticSettingEvent();
    }

    @Override
    public void __layoutIsLoaded(Activity activity, View view) {
        tx tx1 = st.tx(view, R.id.tx1);
        tx1.gkb(true);

        // Glide.with(activity) ties the request to that activity's lifecycle, so Glide clears the
        // load when the activity is destroyed.
        TextView textview = (TextView) view.findViewById(R.id.wb1);
        String url = textview.getText().toString();

        ImageView imageView = (ImageView) view.findViewById(R.id.tx1);
        Glide.with(activity).load(url).into(imageView);
    }

    private void handleItemClick(View v) {
        sj.lb row = sj.lb(v);
        Object img_url = row.lbcfsj(R.id.wb1);
        int img_position = row.lbcfwz();

        // "title" is one of the keys function_meitu_list gives gj.tz, along with "url" and "img".
        String title = sj.hqtz("title");

        // key and value are parallel arrays: index 0 pairs "img_url" with img_url, index 1
        // "img_position" with the row position, index 2 "title" with title.
        String[] key = new String[]{"img_url", "img_position", "title"};
        Object[] value = new Object[]{img_url, img_position, title};

        gj.tz("picture", key, value);
    }

    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        ImageView image = (ImageView) findViewById(activity, view, R.id.tx1);
        image.setOnClickListener(this.itemClickListener);
        __layoutIsLoaded(activity, view);
    }
}
