// A small working stand-in for the visual builder's runtime (wb: TextView), written from the app's callers.
package i.runlibrary.app.v;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

/** A TextView. */
public class wb extends kj<TextView> {
	public wb(Activity activity, View view) { super(activity, view); }

	/** The text ("" when empty, never null). */
	public String zf() { return st.getText().toString(); }

	/** Sets the text to String.valueOf(text) (null: empty). */
	public void zf(Object text) { st.setText(text == null ? "" : String.valueOf(text)); }

	/** Sets the text from HTML. */
	public void zfhtml(Object html) {
		st.setText(html == null ? "" : Html.fromHtml(String.valueOf(html), Html.FROM_HTML_MODE_LEGACY));
	}

	/** Text colour ("#RRGGBB" etc.). */
	public void zfys(Object colour) {
		Integer c = colour(colour);
		if (c != null) st.setTextColor(c);
	}

	/** Ripple (touch feedback) colour over the current background. */
	public void bwxgys(Object colour) { ripple(st, colour); }

	static void ripple(View v, Object colour) {
		Integer c = colour(colour);
		if (c == null) return;
		Drawable bg = v.getBackground();
		if (bg instanceof RippleDrawable) { // colour changed again: keep the content under the old ripple
			RippleDrawable r = (RippleDrawable) bg;
			bg = null;
			for (int i = 0; i < r.getNumberOfLayers(); i++)
				if (r.getId(i) != android.R.id.mask) { bg = r.getDrawable(i); break; }
		}
		v.setBackground(new RippleDrawable(ColorStateList.valueOf(c), bg, bg == null ? new ColorDrawable(Color.WHITE) : null));
	}
}
