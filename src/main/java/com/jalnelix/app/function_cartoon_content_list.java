/*
 * Fills one image row: __layoutIsLoaded reads the address the adapter placed in TextView wb1 and
 * has Glide load it into ImageView tx1. The row's Activity is the Glide owner.
 * function_cartoon_content supplies that address under the key wb1.
 */
package com.jalnelix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import i.app.iActivity;

public class function_cartoon_content_list extends iActivity {
  public final function_cartoon_content_list lei = this;
  public final function_cartoon_content_list 类 = this;

  @Override
  public void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);

	  setContentView(R.layout.function_cartoon_content_list);

	  _$_viewAutomaticSettingEvent();

  }

  @Override
   public void __layoutIsLoaded(final Activity $v7lb ,final View $tx) {
   		st.tx($tx, R.id.tx1).gkb(true);
		String url = ((TextView)$tx.findViewById(R.id.wb1)).getText().toString();
		ImageView imageView = (ImageView)$tx.findViewById(R.id.tx1);
		// Glide.with(Activity) ties the request to that Activity's lifecycle, so the load stops
		// when the Activity is destroyed.
		Glide.with($v7lb).load(url).into(imageView);
   }

                            private void _$_viewAutomaticSettingEvent() {
                                  _$_viewAutomaticSettingEvent(this, null);
                            }

                            @Override
                            public void _$_viewAutomaticSettingEvent(final Activity activity, final View view) {
                                __layoutIsLoaded(activity ,view);
                            }

}
