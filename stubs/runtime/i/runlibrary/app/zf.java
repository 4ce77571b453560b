// A small working stand-in for the visual builder's runtime (zf: text and JSON), written from the app's callers.
package i.runlibrary.app;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.List;

/** Text functions (every argument may be any Object, compared as String.valueOf) and a JSON reader. */
public class zf {
	/** Equal as text; null equals only null. */
	public static boolean dy(Object a, Object b) {
		if (a == null || b == null) return a == b;
		return String.valueOf(a).equals(String.valueOf(b));
	}

	/** a's text contains b's text; false when either is null. */
	public static boolean cz(Object a, Object b) {
		if (a == null || b == null) return false;
		return String.valueOf(a).contains(String.valueOf(b));
	}

	/**
	 * The text between the first {@code start} and the first {@code end} after it.
	 * start null = from the beginning, end null = to the end. s null or a marker missing gives null.
	 */
	public static String qc(Object s, Object start, Object end) {
		if (s == null) return null;
		String t = String.valueOf(s);
		int from = 0;
		if (start != null) {
			String st = String.valueOf(start);
			int i = t.indexOf(st);
			if (i < 0) return null;
			from = i + st.length();
		}
		if (end == null) return t.substring(from);
		int j = t.indexOf(String.valueOf(end), from);
		return j < 0 ? null : t.substring(from, j);
	}

	/** Replaces every literal occurrence of from with to (null to = ""); s null gives null. */
	public static String th(Object s, Object from, Object to) {
		if (s == null) return null;
		String t = String.valueOf(s);
		if (from == null || String.valueOf(from).isEmpty()) return t;
		return t.replace(String.valueOf(from), to == null ? "" : String.valueOf(to));
	}

	/** Splits at the literal separator, leaving out empty pieces; s null gives an empty array. */
	public static String[] fg(Object s, Object separator) {
		if (s == null) return new String[0];
		String t = String.valueOf(s);
		List<String> out = new ArrayList<>();
		String sep = separator == null ? "" : String.valueOf(separator);
		if (sep.isEmpty()) {
			if (!t.isEmpty()) out.add(t);
		} else {
			int from = 0;
			for (int i; (i = t.indexOf(sep, from)) >= 0; from = i + sep.length())
				if (i > from) out.add(t.substring(from, i));
			if (from < t.length()) out.add(t.substring(from));
		}
		return out.toArray(new String[0]);
	}

	/** Trims white space (also U+3000 and no-break spaces) at both ends; null gives null. */
	public static String qctwkg(Object s) {
		if (s == null) return null;
		return String.valueOf(s).replaceAll("^[\\s\\u3000\\u00A0]+|[\\s\\u3000\\u00A0]+$", "");
	}

	/** Parses s; the root object is in {@code json} (an empty object when s is not a JSON object). */
	public static json json(Object s) { return new json(s); }

	/** A parsed JSON text and readers that never throw. */
	public static class json {
		public JSONObject json;

		public json(Object s) {
			Object v = parse(s);
			json = v instanceof JSONObject ? (JSONObject) v : new JSONObject();
		}

		private static Object parse(Object s) {
			if (s == null) return null;
			if (s instanceof JSONObject || s instanceof JSONArray) return s;
			try {
				String t = String.valueOf(s).trim();
				if (t.startsWith("\uFEFF")) t = t.substring(1);
				return new JSONTokener(t).nextValue();
			} catch (Exception e) {
				return null;
			}
		}

		/**
		 * obj[key]: obj a JSONObject (key its name) or a JSONArray (key an index, int or text such as "0"),
		 * or JSON text of one. Returns the value as stored (String, Number, Boolean, JSONObject, JSONArray),
		 * null when missing or JSON null.
		 */
		public Object hq(Object obj, Object key) {
			if (key == null) return null;
			Object o = obj instanceof String ? parse(obj) : obj;
			Object v = null;
			if (o instanceof JSONObject) {
				v = ((JSONObject) o).opt(String.valueOf(key));
			} else if (o instanceof JSONArray) {
				try {
					v = ((JSONArray) o).opt(Integer.parseInt(String.valueOf(key).trim()));
				} catch (NumberFormatException e) {
					return null;
				}
			}
			return v == JSONObject.NULL ? null : v;
		}

		/** obj[key] as a JSONObject (JSON text is parsed), else null. */
		public JSONObject dx(Object obj, Object key) {
			Object v = parse(hq(obj, key));
			return v instanceof JSONObject ? (JSONObject) v : null;
		}

		/** obj[key] as a JSONArray (JSON text is parsed), else null. */
		public JSONArray dxlb(Object obj, Object key) {
			Object v = parse(hq(obj, key));
			return v instanceof JSONArray ? (JSONArray) v : null;
		}

		/** Length of an array (or number of names of an object); 0 for anything else. */
		public int cd(Object array) {
			Object v = array instanceof String ? parse(array) : array;
			if (v instanceof JSONArray) return ((JSONArray) v).length();
			if (v instanceof JSONObject) return ((JSONObject) v).length();
			return 0;
		}
	}
}
