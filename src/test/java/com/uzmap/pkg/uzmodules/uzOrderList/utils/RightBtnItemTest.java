/*
 * Checks that RightBtnItem turns a ButtonInfo into a swipe button. The title, text size and colour
 * go on its TextView, and bg and highlightColor become its normal and pressed backgrounds. The
 * icon loads from a plain file path, and a bad icon path leaves no icon instead of failing.
 */
package com.uzmap.pkg.uzmodules.uzOrderList.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.uzmap.pkg.uzcore.UZResourcesIDFinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RightBtnItemTest {

	static ButtonInfo button(String icon) {
		ButtonInfo info = new ButtonInfo();
		info.title = "Delete";
		info.titleSize = 14;
		info.titleColor = 0xFFFFFFFF;
		info.bg = 0xFFE53935;
		info.highlightColor = 0xFFB71C1C;
		info.icon = icon;
		return info;
	}

	@Test
	public void buildsSwipeButtonFromInfo() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		UZResourcesIDFinder.init(activity);
		RightBtnItem item = new RightBtnItem(activity, button("example/image/delete.png"));
		TextView text = item.getTextView();
		assertEquals("Delete", text.getText().toString());
		assertEquals(14, text.getTextSize(), 0);
		assertEquals(0xFFFFFFFF, text.getCurrentTextColor());
		// The pressed state shows highlightColor, and the default state (no state given) shows bg.
		assertEquals(0xFFB71C1C, UtilsTest.colourWhen(text.getBackground(), android.R.attr.state_pressed));
		assertEquals(0xFFE53935, UtilsTest.colourWhen(text.getBackground()));
		// Weight 1 on every button, so several buttons in one LinearLayout split its free space
		// evenly.
		assertEquals(1, ((LinearLayout.LayoutParams) item.getItem().getLayoutParams()).weight, 0);
		// The icon bounds scale with density: 20 at this default density and 60 at xxhdpi in
		// UtilsTest.
		assertEquals(20, text.getCompoundDrawables()[0].getBounds().width());
		assertEquals(Integer.toHexString(item.hashCode()), item.getId());

		// A file that does not exist and an empty path both end with no icon and no exception.
		assertNull(new RightBtnItem(activity, button("example/image/missing.png")).getTextView().getCompoundDrawables()[0]);
		assertNull(new RightBtnItem(activity, button("")).getTextView().getCompoundDrawables()[0]);
	}
}
