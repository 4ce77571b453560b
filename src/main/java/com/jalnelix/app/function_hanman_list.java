/*
 * Shows cards that each carry an image address and a link. When a card is bound, the text of wb3
 * is loaded as an image into tx1 with Glide. A tap passes both values to gj.tz for
 * function_hanman_info under the keys that screen reads back.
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

public class function_hanman_list extends iActivity {	
	private View.OnClickListener kp1ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			function_hanman_list.this.onKp1Click(view);
		}
	};
	public final function_hanman_list lei=this;
	public final function_hanman_list 类=this;

        @Override
		public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.function_hanman_list);
		_$_viewAutomaticSettingEvent();
	}
     	
			//打开详情页，传入封面与链接
			private void onKp1Click(View self) {
				// The objects read for wb3 and wb4 go to gj.tz paired by array position with
				// hanman_img and hanman_url; function_hanman_info reads the same keys with
				// sj.hqtz.
				sj.lb pm=sj.lb(self);
				 Object img=pm.lbcfsj(R.id.wb3);
				 Object url=pm.lbcfsj(R.id.wb4);
				gj.tz("function_hanman_info",new String[]{"hanman_img","hanman_url"},new Object[]{img,url});
				return; 
				}
		 
		@Override
		public void __layoutIsLoaded(Activity selfAlias, View self)
		{
			st.tx(self,R.id.tx1).gkb(true);
			// The lookups run inside self, so each item view loads its own image from its own wb3
			// text.
			TextView cz=(TextView)self.findViewById(R.id.wb3);
			String img=cz.getText().toString();
			ImageView im=(ImageView)self.findViewById(R.id.tx1);
			Glide.with(selfAlias).load(img).into(im);
		}	
	
		private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this,null);
		}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity selfAlias, View self) {
		((CardView)findViewById(selfAlias,self,R.id.kp1)).setOnClickListener(kp1ClickListener);
			// __layoutIsLoaded receives the same activity and view passed in here.
			__layoutIsLoaded(selfAlias, self);
			}
		}
