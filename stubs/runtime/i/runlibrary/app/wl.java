// A small working stand-in for the visual builder's runtime (wl: network), written from the app's callers.
package i.runlibrary.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** HTTP requests (java.net.HttpURLConnection) and opening addresses in a browser. */
public class wl {
	private final Activity a;

	public wl(Activity activity) { a = activity; }

	/** GET url; the body decoded in charset, or null on failure / non-2xx. */
	public static String hq(Object url, String charset) {
		return hq(url, null, charset, null, true, null, 20000, 20000, null);
	}

	/** POST the form fields (joined with '&') when data is a String[], GET when it is null or "". */
	public static String hq(Object url, Object data, String charset) {
		return hq(url, data, charset, null, true, null, 20000, 20000, null);
	}

	/**
	 * data: null or "" for GET, a String[] of "name=value" fields (joined with '&') or a non-empty String body for POST.
	 * cookie: sent as the Cookie header when not empty. follow: follow redirects (also across http/https).
	 * headers: "Name=value||Name=value". x: unused (the app always passes null).
	 */
	public static String hq(Object url, Object data, String charset, String cookie, boolean follow, String headers,
			int connectMs, int readMs, Object x) {
		String cs = charset == null || charset.isEmpty() ? "utf-8" : charset;
		String body = null;
		if (data instanceof String[]) body = String.join("&", (String[]) data);
		else if (data != null && !String.valueOf(data).isEmpty()) body = String.valueOf(data);
		try {
			String address = String.valueOf(url);
			for (int hop = 0; hop < 10; hop++) {
				HttpURLConnection c = (HttpURLConnection) new URL(address).openConnection();
				c.setConnectTimeout(connectMs);
				c.setReadTimeout(readMs);
				c.setInstanceFollowRedirects(false);
				if (headers != null)
					for (String h : headers.split("\\|\\|")) {
						int eq = h.indexOf('=');
						if (eq > 0) c.setRequestProperty(h.substring(0, eq).trim(), h.substring(eq + 1));
					}
				if (cookie != null && !cookie.isEmpty()) c.setRequestProperty("Cookie", cookie);
				if (body != null) {
					c.setRequestMethod("POST");
					c.setDoOutput(true);
					if (c.getRequestProperty("Content-Type") == null)
						c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + cs);
					OutputStream out = c.getOutputStream();
					out.write(body.getBytes(cs));
					out.close();
				}
				int code = c.getResponseCode();
				if (follow && code >= 300 && code < 400 && c.getHeaderField("Location") != null) {
					address = new URL(new URL(address), c.getHeaderField("Location")).toString();
					if (code != 307 && code != 308) body = null;
					c.disconnect();
					continue;
				}
				if (code < 200 || code >= 300) {
					c.disconnect();
					return null;
				}
				InputStream in = c.getInputStream();
				ByteArrayOutputStream buf = new ByteArrayOutputStream();
				byte[] b = new byte[8192];
				for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
				in.close();
				c.disconnect();
				return new String(buf.toByteArray(), cs);
			}
		} catch (Exception e) {
			Log.w("wl", "request failed: " + url + ": " + e);
		}
		return null;
	}

	/** Opens the address in a browser (ACTION_VIEW). */
	public void fw(Object url) {
		try {
			a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(url))));
		} catch (ActivityNotFoundException e) {
			Log.w("wl", "no browser for " + url);
		}
	}
}
