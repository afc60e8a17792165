/*
 * Plain holder for one swipe button's colours, icon path and title style, filled by
 * Utils.parseBtns.
 */
package com.uzmap.pkg.uzmodules.uzOrderList.utils;

/**
 * 右侧滑动按钮的信息
 */
public class ButtonInfo {

	public int bg;

	public int highlightColor;

	public String icon;

	public String title;

	public int titleColor;

	public int titleSize;
}
