/*
 * Keeps a page number in static ys, starting at 1 and shared by every instance. he sets it through
 * Integer.parseInt, so text that is not a number throws.
 */
package com.jalnelix.app;

import i.app.iClass;
import i.runlibrary.app.AppInfo;

public class page extends iClass {

public page(AppInfo info) {super(info);}
public static int ys = 1;
public final page lei = this;
public final page 类 = this;

	//页数
	public void he(String value) {
		ys = Integer.parseInt(value);
	}

}
