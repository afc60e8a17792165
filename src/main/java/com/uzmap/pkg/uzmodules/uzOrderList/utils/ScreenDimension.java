/*
 * Screen size in pixels; both values stay 0 when the context is not an Activity.
 */
package com.uzmap.pkg.uzmodules.uzOrderList.utils;

public class ScreenDimension {

	public int screenWidth;

	public int screenHeight;
}
