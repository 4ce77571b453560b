/*
 * Handles the kp1 card click: reads the value stored under wb2 through sj.lb($v).lbcfsj and passes
 * it to gj.tz with the name function_cartoon_content under the key url. function_cartoon_content
 * reads that key back with sj.hqtz("url") and appends it to function_cartoon.cartoon_url.
 */
package com.jalnelix.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;

import i.app.iActivity;

public class function_cartoon_catalogue_list extends iActivity {
  public final function_cartoon_catalogue_list lei = this;
  public final function_cartoon_catalogue_list 类 = this;

  @Override
  public void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);

	  setContentView(R.layout.function_cartoon_catalogue_list);

	  _$_viewAutomaticSettingEvent();

  }

  private void _$kp1_onclick(View $v) {
	Object url = sj.lb($v).lbcfsj(R.id.wb2);
	// The key "url" must equal the name function_cartoon_content passes to sj.hqtz.
	String[] key = {"url"};
	Object[] data = {url};
	gj.tz("function_cartoon_content",key,data);
  }

                            private void _$_viewAutomaticSettingEvent() {
                                  _$_viewAutomaticSettingEvent(this, null);
                            }

                            @Override
                            public void _$_viewAutomaticSettingEvent(final Activity activity, final View view) {
                                  ((CardView)findViewById(activity ,view ,R.id.kp1)).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        _$kp1_onclick(v);
                                    }
                                });
                                __layoutIsLoaded(activity ,view);
                            }
}
