// A small working stand-in for the visual builder's runtime (bjk: EditText), written from the app's callers.
package i.runlibrary.app.v;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

/** An EditText. */
public class bjk extends kj<EditText> {
	public bjk(Activity activity, View view) { super(activity, view); }

	/** The typed text ("" when empty, never null). */
	public String zf() { return st.getText().toString(); }

	/** Sets the text (null: empty). */
	public void zf(Object text) { st.setText(text == null ? "" : String.valueOf(text)); }
}
