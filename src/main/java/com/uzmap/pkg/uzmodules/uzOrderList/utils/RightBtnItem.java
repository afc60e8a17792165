/*
 * Builds one action button that sits behind a list row, from a ButtonInfo. The constructor stores
 * the context and info and then calls init at once. init inflates the item layout and sets the
 * title text, size and colour. It also adds an optional 20dp icon on the left, a background that
 * changes when pressed, and layout params with equal weight. Callers take the finished view from
 * getItem, or its label from getTextView.
 */
package com.uzmap.pkg.uzmodules.uzOrderList.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.uzmap.pkg.uzcore.UZResourcesIDFinder;
import com.uzmap.pkg.uzkit.UZUtility;

import java.io.IOException;
import java.io.InputStream;

public class RightBtnItem {

	private Context context;

	private ButtonInfo info;

	private View item;

	private TextView itemTxt;
	
	public boolean selected;

	public RightBtnItem(Context context, ButtonInfo info) {
		this.context = context;
		this.info = info;
		init();
	}

	public void init() {
		item = View
				.inflate(
						context,
						UZResourcesIDFinder.getResLayoutID("uzorderlist_swip_item_layout"),
						null);
		itemTxt = item.findViewById(UZResourcesIDFinder
				.getResIdID("item_txt"));
		itemTxt.setText(info.title);
		itemTxt.setTextSize(info.titleSize);
		itemTxt.setTextColor(info.titleColor);
		// An empty icon path skips the image. If opening the stream throws an IOException, the
		// stack trace is printed and the button shows text only.
		if (!TextUtils.isEmpty(info.icon)) {
			InputStream is = null;
			try {
				is = UZUtility.guessInputStream(info.icon);
				Bitmap imgBitmap = BitmapFactory.decodeStream(is);
				Drawable icon = new BitmapDrawable(imgBitmap);
				// setCompoundDrawables draws a drawable only if its bounds are set, so the icon's
				// 20dp square must be fixed here.
				icon.setBounds(0, 0, UZUtility.dipToPix(20),
						UZUtility.dipToPix(20));
				itemTxt.setCompoundDrawables(icon, null, null, null);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// The stream is closed after the try block, so it is released whether or not the
			// IOException path was taken.
			if(is != null){
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		itemTxt.setBackground(addStateDrawable(info.bg, info.highlightColor));
		item.setFocusable(true);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		// Weight 1 with MATCH_PARENT makes sibling buttons in the same LinearLayout share its
		// space equally.
		lp.weight = 1;
		item.setLayoutParams(lp);
	}
	
	/**
	 * 添加按下状态不同的背景颜色
	 * @param normalColor 默认背景颜色
	 * @param pressedColor 按下时的背景颜色
	 */
	private StateListDrawable addStateDrawable(int normalColor, int pressedColor) {

		StateListDrawable bg = new StateListDrawable();
		ColorDrawable pressed = new ColorDrawable(pressedColor);

		// StateListDrawable uses the first entry that matches, and the empty state set matches
		// everything. The pressed entry must therefore come first, or the highlight would never
		// show.
		bg.addState(new int[] { android.R.attr.state_pressed }, pressed);
		ColorDrawable normal = new ColorDrawable(normalColor);
		bg.addState(new int[] {}, normal);
		return bg;
	}

	public View getItem() {
		return item;
	}

	public String getId() {
		// The class does not override hashCode, so this hex id comes from Object.hashCode and is
		// neither guaranteed unique nor stable across runs.
		return Integer.toHexString(this.hashCode());
	}
	
	public TextView getTextView() {
		return itemTxt;
	}

}
