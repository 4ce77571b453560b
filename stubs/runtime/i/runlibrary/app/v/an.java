// A small working stand-in for the visual builder's runtime (an: Button), written from the app's callers.
package i.runlibrary.app.v;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

/** A Button. */
public class an extends kj<Button> {
	public an(Activity activity, View view) { super(activity, view); }

	/** The text. */
	public String zf() { return st.getText().toString(); }

	/** Sets the text (null: empty). */
	public void zf(Object text) { st.setText(text == null ? "" : String.valueOf(text)); }
}
