// A small working stand-in for the visual builder's runtime (tx: ImageView), written from the app's callers.
package i.runlibrary.app.v;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/** An ImageView. */
public class tx extends kj<ImageView> {
	public tx(Activity activity, View view) { super(activity, view); }

	/** Shows the drawable resource. */
	public void tx(int resId) { st.setImageResource(resId); }

	/** Keep the picture's aspect ratio (adjustViewBounds). */
	public void gkb(boolean keep) { st.setAdjustViewBounds(keep); }

	/** Top margin, e.g. "15dp". */
	public void wbjsb(Object size) {
		ViewGroup.LayoutParams lp = st.getLayoutParams();
		ViewGroup.MarginLayoutParams m = lp instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) lp
				: new ViewGroup.MarginLayoutParams(lp != null ? lp : new ViewGroup.LayoutParams(-2, -2));
		m.topMargin = px(size);
		st.setLayoutParams(m);
	}
}
