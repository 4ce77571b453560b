// A small working stand-in for the visual builder's runtime (xxbj: LinearLayout), written from the app's callers.
package i.runlibrary.app.v;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/** A LinearLayout. */
public class xxbj extends kj<LinearLayout> {
	public xxbj(Activity activity, View view) { super(activity, view); }

	/** Background colour. */
	public void bj(Object colour) {
		Integer c = colour(colour);
		if (c != null) st.setBackgroundColor(c);
	}

	/** Height: pixels (-1 match_parent, -2 wrap_content) or text such as "15dp". */
	public void g(Object height) {
		ViewGroup.LayoutParams lp = st.getLayoutParams();
		if (lp == null) lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
		lp.height = px(height);
		st.setLayoutParams(lp);
	}
}
