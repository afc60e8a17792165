/*
 * Style of one list row, with sizes in pixels and colours as ARGB ints. Utils.parseItemInfo fills
 * it, and Utils.createViewHolder reads it and may write a fitted image size back.
 */
package com.uzmap.pkg.uzmodules.uzOrderList.utils;

import com.uzmap.pkg.uzkit.UZUtility;

/**
 * 单元格信息; every field starts at the value that Utils.parseItemInfo falls back to.
 */
public class ItemInfo {

	/** The row's width, set by the caller. */
	public int mCellWidth;

	public int mCellHeight = UZUtility.dipToPix(55);

	public int mImgWidth = UZUtility.dipToPix(45);

	public int mImgHeight = UZUtility.dipToPix(45);

	public int mCellBgColor = UZUtility.parseCssColor("#AFEEEE");

	public int itemSlipDistance = 50;

	/**
	 * Width of the swiped-open strip. parseItemInfo sets it to itemSlipDistance percent of the
	 * screen width, so 25 of 1080 gives 270. It stays 0 when no itemStyle is given.
	 */
	public int leftOffset;

	public int mCellSelectColor = UZUtility.parseCssColor("#F5F5F5");

	public String placeholderPath = "widget://image/slipList/placeholder.png";

	public int titleSize = 16;

	public int titleColor = UZUtility.parseCssColor("#696969");

	public int subTitleSize = 13;

	public int subTitleColor = UZUtility.parseCssColor("#000000");

	public int mBorderColor = UZUtility.parseCssColor("#696969");

	//以下为角标属性
	public int badgBg = UZUtility.parseCssColor("#FF0000");

	public int badgeTxtSize = UZUtility.parseCssPixel("20");

	public int badgeTxtColor = UZUtility.parseCssColor("#000000");

	/**
	 * With 100 and 0 the badge's top-right corner sits on the image's top-right corner.
	 */
	public int xPercentage = 100;

	public int yPercentage = 0;
}
