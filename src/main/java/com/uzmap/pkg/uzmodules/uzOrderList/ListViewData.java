/*
 * Per-row flags; a row set on top uses these normal and pressed backgrounds.
 */
package com.uzmap.pkg.uzmodules.uzOrderList;

/**
 * 一行的数据
 */
public class ListViewData {

	public boolean isSetTop;

	public int topNormalBg;

	public int topSelectedBg;
}
