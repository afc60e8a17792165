/*
 * Runs one row of the list end to end under Robolectric and prints what comes out, so a parameter
 * file can be checked by eye. The file's JSON becomes the module parameters and its folder becomes
 * the widget root. From these it parses the row style and the swipe buttons, builds the row and
 * fills its back layer with buttons. It then attaches the row to the activity and prints the
 * laid-out sizes. It asserts nothing.
 */
package com.uzmap.pkg.uzmodules.uzOrderList;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.uzmap.pkg.uzcore.UZResourcesIDFinder;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.data.UZWidgetInfo;
import com.uzmap.pkg.uzmodules.uzOrderList.utils.ButtonInfo;
import com.uzmap.pkg.uzmodules.uzOrderList.utils.ItemInfo;
import com.uzmap.pkg.uzmodules.uzOrderList.utils.RightBtnItem;
import com.uzmap.pkg.uzmodules.uzOrderList.utils.ScreenDimension;
import com.uzmap.pkg.uzmodules.uzOrderList.utils.Utils;
import com.uzmap.pkg.uzmodules.uzOrderList.utils.ViewHolder;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The example: plays the host for one row of the list built from a parameter file.
 * mvn -q test -Dtest=OrderListExample -Dexample=example/order.json
 */
@RunWith(RobolectricTestRunner.class)
public class OrderListExample {

	@Test
	public void run() throws Exception {
		// The property names the parameter file; a relative path is taken from the working
		// directory.
		File file = new File(System.getProperty("example", "example/order.json"));
		UZModuleContext params = new UZModuleContext(Files.readString(file.toPath()));
		UZWidgetInfo widget = new UZWidgetInfo(file.getAbsoluteFile().getParent());
		Activity activity = Robolectric.setupActivity(Activity.class);
		// Must come before the getResIdID calls below; in this stub those calls read a static
		// context that stays null until init.
		UZResourcesIDFinder.init(activity);

		ScreenDimension screen = Utils.getScreenDimension(activity);
		System.out.println("screen: " + screen.screenWidth + " x " + screen.screenHeight);
		// parseItemInfo takes leftOffset as a percentage of this width; the cell width is not set
		// by it, so the next line sets it by hand.
		ItemInfo itemInfo = Utils.parseItemInfo(params, screen.screenWidth);
		itemInfo.mCellWidth = screen.screenWidth;
		System.out.println("cell height: " + itemInfo.mCellHeight + ", slip offset: " + itemInfo.leftOffset);

		// A null first argument, as in the tests, builds a new row.
		ViewHolder holder = Utils.createViewHolder(null, activity, itemInfo, new ListViewData());
		ViewGroup back = (ViewGroup) holder.itemView.findViewById(UZResourcesIDFinder.getResIdID("right_back"));
		for (ButtonInfo info : Utils.parseBtns(params, widget)) {
			RightBtnItem item = new RightBtnItem(activity, info);
			back.addView(item.getItem());
			// An icon counts as loaded when a left compound drawable was set; a missing file or an
			// empty icon path leaves it null.
			System.out.printf("button %s: text size %d, colour #%08X, bg #%08X, pressed #%08X, icon %s%n",
					info.title, info.titleSize, info.titleColor, info.bg, info.highlightColor,
					item.getTextView().getCompoundDrawables()[0] != null ? "loaded" : "none");
		}
		// A missing placeholder gives null, which leaves the image view empty instead of failing.
		holder.ivImage.setImageDrawable(Utils.getIconBitmap(itemInfo.placeholderPath, widget));
		((ViewGroup) activity.findViewById(android.R.id.content)).addView(holder.itemView);
		// Runs the pending measure and layout passes, so the sizes printed below are real and the
		// badge's onLayout has run.
		ShadowLooper.idleMainLooper();

		FrameLayout.LayoutParams image = (FrameLayout.LayoutParams) holder.ivImage.getLayoutParams();
		System.out.println("image: " + holder.ivImage.getWidth() + " x " + holder.ivImage.getHeight()
				+ ", margins left " + image.leftMargin + " top " + image.topMargin + " bottom " + image.bottomMargin);
		RelativeLayout.LayoutParams text = (RelativeLayout.LayoutParams) holder.itemView
				.findViewById(UZResourcesIDFinder.getResIdID("decLayout")).getLayoutParams();
		System.out.println("text block left margin: " + text.leftMargin);
		// The cell width minus leftOffset, for example 1080 - 270 = 810, as UtilsTest checks.
		System.out.println("back layer left margin: " + ((FrameLayout.LayoutParams) back.getLayoutParams()).leftMargin);
	}
}
