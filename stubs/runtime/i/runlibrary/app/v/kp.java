// A small working stand-in for the visual builder's runtime (kp: CardView), written from the app's callers.
package i.runlibrary.app.v;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.support.v7.widget.CardView;
import android.view.View;

/** A CardView. */
public class kp extends kj<CardView> {
	public kp(Activity activity, View view) { super(activity, view); }

	/** Card background colour. */
	public void kpbjys(Object colour) {
		Integer c = colour(colour);
		if (c != null) st.setCardBackgroundColor(c);
	}

	/** Ripple (touch feedback) colour, drawn over the card's content. */
	public void bwxgys(Object colour) {
		Integer c = colour(colour);
		if (c != null) st.setForeground(new RippleDrawable(ColorStateList.valueOf(c), null, new ColorDrawable(Color.WHITE)));
	}
}
