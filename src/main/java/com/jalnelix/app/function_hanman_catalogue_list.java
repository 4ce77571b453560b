/*
 * A card click forwards the clicked row's wb2 value to function_hanman_content under the key
 * "url". That key has to match the one function_hanman_content passes to sj.hqtz, or the content
 * screen gets no address.
 */
package com.jalnelix.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;

import i.app.iActivity;

public class function_hanman_catalogue_list extends iActivity {
	
	public final function_hanman_catalogue_list lei = this;
	public final function_hanman_catalogue_list 类 = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.function_hanman_catalogue_list);
		_$_viewAutomaticSettingEvent();
	}
	
	
	private void _$_viewAutomaticSettingEvent() {
	_$_viewAutomaticSettingEvent(this, null);
}

@Override
public void _$_viewAutomaticSettingEvent(Activity _activity, View _v) {
	((CardView)findViewById(_activity, _v, R.id.kp1)).setOnClickListener(kp1ClickListener);
	__layoutIsLoaded(_activity, _v);
}
private View.OnClickListener kp1ClickListener = new View.OnClickListener() {
	@Override
	public void onClick(View _v) {
		onKp1Click(_v);
	}
};
private void onKp1Click(View _v) {
	Object url = sj.lb(_v).lbcfsj(R.id.wb2);
	String[] key = new String[]{"url"};
	Object[] vale = new Object[]{url};
	// key and vale are parallel arrays, so the name at index 0 labels the object at index 0.
	gj.tz("function_hanman_content", key, vale);
}
}
