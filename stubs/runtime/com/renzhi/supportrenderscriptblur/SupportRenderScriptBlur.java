// Plain stand-in for the BlurView library's RenderScript blur algorithm; no blur.
package com.renzhi.supportrenderscriptblur;

import android.content.Context;

/** The blur algorithm object handed to BlurView.setBlurAlgorithm; it does nothing. */
public class SupportRenderScriptBlur {
	public SupportRenderScriptBlur(Context context) {}
}
