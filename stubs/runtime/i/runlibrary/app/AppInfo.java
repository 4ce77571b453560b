// A small working stand-in for the visual builder's runtime (AppInfo), written from the app's callers.
package i.runlibrary.app;

import android.app.Activity;
import android.content.Context;

/** The activity (and its context) that runtime objects made from this AppInfo act on. */
public class AppInfo {
	public final Activity activity;
	public final Context context;

	public AppInfo(Activity activity, Context context) {
		this.activity = activity;
		this.context = context != null ? context : activity;
	}
}
