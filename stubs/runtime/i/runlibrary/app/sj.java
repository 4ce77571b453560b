// A small working stand-in for the visual builder's runtime (sj: data), written from the app's callers.
package i.runlibrary.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewParent;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

/** Intent extras of the bound activity, md5, and the list row a view belongs to. */
public class sj {
	private final Activity a;

	public sj(Activity activity) { a = activity; }

	/** The activity's intent extra key as text, or null. */
	public String hqtz(String key) {
		Intent i = a.getIntent();
		if (i == null || i.getExtras() == null) return null;
		Object v = i.getExtras().get(key);
		return v == null ? null : String.valueOf(v);
	}

	/** MD5 of the UTF-8 text, lowercase hex. */
	public static String md5(Object text) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : d) sb.append(String.format("%02x", b & 0xff));
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** The list row that view (the row view itself or any view inside it) belongs to. */
	public lb lb(View view) { return lb.of(view); }

	/** A list row: its stored values (by view id) and its position in the list. */
	public static class lb {
		private static final Map<View, lb> ROWS = Collections.synchronizedMap(new WeakHashMap<View, lb>());
		private final Map<Integer, Object> values;
		private final int position;

		private lb(Map<Integer, Object> values, int position) {
			this.values = values;
			this.position = position;
		}

		/** Used by the list adapters: records that rowView shows the row (values, position). */
		public static void bind(View rowView, Map<Integer, Object> values, int position) {
			ROWS.put(rowView, new lb(values, position));
		}

		/** Walks up from view to the row view it is in; a view in no row gives an empty row at position -1. */
		public static lb of(View view) {
			for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
				lb row = ROWS.get(v);
				if (row != null) return row;
			}
			return new lb(new LinkedHashMap<Integer, Object>(), -1);
		}

		/** The row's stored value for the view id (as given to j), or null. */
		public Object lbcfsj(int id) { return values.get(id); }

		/** The row's position in the list (0-based). */
		public int lbcfwz() { return position; }
	}
}
