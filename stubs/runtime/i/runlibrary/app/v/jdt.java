// A small working stand-in for the visual builder's runtime (jdt: ProgressBar), written from the app's callers.
package i.runlibrary.app.v;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;

/** A ProgressBar (only its visibility is used). */
public class jdt extends kj<ProgressBar> {
	public jdt(Activity activity, View view) { super(activity, view); }
}
