/*
 * Binds one comic card. When the layout is ready, it loads the address held in text view wb3 into
 * image view tx1 with Glide. A tap on card kp1 reads the stored wb3 and wb4 values and passes them
 * to gj.tz, under the keys that function_cartoon_info reads back.
 */
package com.jalnelix.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.sj;

public class function_cartoon_list extends iActivity {
	public final function_cartoon_list lei = this;
	public final function_cartoon_list 类 = this;
	
/*初始化界面*/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.function_cartoon_list);

		_$_viewAutomaticSettingEvent();

	}
			private void _$_viewAutomaticSettingEvent(){
				_$_viewAutomaticSettingEvent(this,null);
			}
			@Override
			public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
				((CardView)findViewById(activity, view,R.id.kp1)).setOnClickListener(kpClickListener);

				__layoutIsLoaded(activity, view);
			}
		/*布局加载完成*/
		@Override
		public void __layoutIsLoaded(Activity activity, View view) {
			st.tx(view, R.id.tx1).gkb(true);
			// The address is read from wb3's current text, so wb3 must already be filled when this
			// runs. The ImageView is tx1 in the same view.
			String cartoon_img = ((TextView)view.findViewById(R.id.wb3)).getText().toString();
			ImageView cartoon_image = (ImageView)view.findViewById(R.id.tx1);
			Glide.with(activity).load(cartoon_img).into(cartoon_image);
        }
        /*卡片控件*/
		private View.OnClickListener kpClickListener = new View.OnClickListener() {
            public void onClick(View view) {
                handleKpClick(view);
            }
        };

        private void handleKpClick(View view){
            		sj.lb lmsj = sj.lb(view);
        Object cartoon_img = lmsj.lbcfsj(R.id.wb3);
        Object cartoon_url = lmsj.lbcfsj(R.id.wb4);


        // Names and values are paired by index: cartoon_img goes with wb3's value and cartoon_url
        // with wb4's. These match the sj.hqtz keys in function_cartoon_info.
        String[] name = new String[]{
            "cartoon_img"
            ,"cartoon_url"

        };
        Object[] value = new Object[]{
            cartoon_img
            ,cartoon_url

        };
        gj.tz("function_cartoon_info",name,value);

            	
            }
}
