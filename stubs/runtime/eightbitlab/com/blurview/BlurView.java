// Plain stand-in for the BlurView library; no blur: it draws its children (over its own background, if any).
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** A FrameLayout that accepts the blur set-up calls and ignores them. */
public class BlurView extends FrameLayout {
	public BlurView(Context context) { super(context); }
	public BlurView(Context context, AttributeSet attrs) { super(context, attrs); }
	public BlurView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

	/** Would blur what root draws behind this view; returns this view for the chained settings. */
	public BlurView setupWith(ViewGroup root) { return this; }

	public BlurView setFrameClearDrawable(Drawable frameClearDrawable) { return this; }

	public BlurView setBlurAlgorithm(Object algorithm) { return this; }

	public BlurView setBlurRadius(float radius) { return this; }

	public BlurView setHasFixedTransformationMatrix(boolean hasFixedTransformationMatrix) { return this; }
}
