// A small working stand-in for the visual builder's runtime (base of the view wrappers), written from the app's callers.
package i.runlibrary.app.v;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

/** A wrapped Android view: {@code st} is the view, {@code sj} its events, {@code kjd} its visibility. */
public class kj<T extends View> {
	/** The Android view. */
	public final T st;
	/** Its events. */
	public final sjjt sj;
	protected final Activity a;

	@SuppressWarnings("unchecked")
	protected kj(Activity activity, View view) {
		a = activity;
		st = (T) view;
		sj = new sjjt(view);
	}

	/** Visibility: "visible", "invisible" or "gone". */
	public void kjd(String visibility) {
		String v = String.valueOf(visibility).trim().toLowerCase();
		st.setVisibility("gone".equals(v) ? View.GONE : "invisible".equals(v) ? View.INVISIBLE : View.VISIBLE);
	}

	/** Events of a view. */
	public static class sjjt {
		private final View v;

		sjjt(View view) { v = view; }

		/** Click listener. */
		public void dj(View.OnClickListener listener) { v.setOnClickListener(listener); }
	}

	/** Colour text ("#RRGGBB", "#AARRGGBB", a colour name) as an int; null when it does not parse. */
	static Integer colour(Object c) {
		try {
			return Color.parseColor(String.valueOf(c).trim());
		} catch (IllegalArgumentException e) {
			Log.w("kj", "not a colour: " + c);
			return null;
		}
	}

	/** A size as pixels: a Number is pixels (-1 match_parent, -2 wrap_content); text "15dp", "12sp", "20px" or "20". */
	int px(Object size) {
		if (size instanceof Number) return ((Number) size).intValue();
		String s = String.valueOf(size).trim().toLowerCase();
		int unit = TypedValue.COMPLEX_UNIT_PX;
		if (s.endsWith("dip")) { unit = TypedValue.COMPLEX_UNIT_DIP; s = s.substring(0, s.length() - 3); }
		else if (s.endsWith("dp")) { unit = TypedValue.COMPLEX_UNIT_DIP; s = s.substring(0, s.length() - 2); }
		else if (s.endsWith("sp")) { unit = TypedValue.COMPLEX_UNIT_SP; s = s.substring(0, s.length() - 2); }
		else if (s.endsWith("px")) s = s.substring(0, s.length() - 2);
		float n = Float.parseFloat(s.trim());
		if (n < 0) return (int) n;
		return Math.round(TypedValue.applyDimension(unit, n, st.getResources().getDisplayMetrics()));
	}
}
