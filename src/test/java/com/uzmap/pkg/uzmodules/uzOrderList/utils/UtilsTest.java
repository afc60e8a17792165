/*
 * Tests the Utils helpers that turn module parameters into styled rows. They cover parsing swipe
 * buttons and row style with their fallbacks, reading the screen size, building pressed-state
 * colour drawables and loading icons. They also cover building a row and laying it out with its
 * badge. Robolectric supplies a real activity, and every test first points UZResourcesIDFinder at
 * it. colourWhen is the shared probe for state-list backgrounds and is also used by
 * RightBtnItemTest.
 */
package com.uzmap.pkg.uzmodules.uzOrderList.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.uzmap.pkg.uzcore.UZResourcesIDFinder;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.data.UZWidgetInfo;
import com.uzmap.pkg.uzmodules.uzOrderList.ListViewData;

import java.util.List;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** At xxhdpi, so that every size given in dp shows as three times its pixels. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class UtilsTest {

	static final UZWidgetInfo WIDGET = new UZWidgetInfo("example");

	Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.setupActivity(Activity.class);
		// Runs before each test because resource ids are looked up through a static context.
		UZResourcesIDFinder.init(activity);
	}

	/**
	 * Sets the drawable's state, where no arguments means the default state, and reads the colour
	 * the drawable picks for it. The cast only holds for drawables built from plain colours, so
	 * others throw ClassCastException.
	 */
	static int colourWhen(Drawable drawable, int... state) {
		drawable.setState(state);
		return ((ColorDrawable) drawable.getCurrent()).getColor();
	}

	@Test
	public void parseBtnsReadsModuleParamsAndSkipsNonObjects() throws Exception {
		// The string 'text' is not an object and is skipped, so three entries give two buttons.
		// '#f00' is the short form of 0xFFFF0000.
		List<ButtonInfo> buttons = Utils.parseBtns(new UZModuleContext("{rightBtn: [{title: 'Del', bg: '#f00',"
				+ " highlightColor: '#00ff00', titleSize: 14, icon: 'widget://image/delete.png'},"
				+ " 'text', {title: 'Top'}]}"), WIDGET);
		assertEquals(2, buttons.size());
		ButtonInfo given = buttons.get(0);
		assertEquals(0xFFFF0000, given.bg);
		assertEquals(0xFF00FF00, given.highlightColor);
		assertEquals(14, given.titleSize);
		assertEquals("example/image/delete.png", given.icon);
		ButtonInfo defaults = buttons.get(1);
		// With only a title given, bg and highlightColor fall back to 0xFF388E8E, the title colour
		// to white and the size to 12.
		assertEquals(0xFF388E8E, defaults.bg);
		assertEquals(0xFF388E8E, defaults.highlightColor);
		assertEquals(0xFFFFFFFF, defaults.titleColor);
		assertEquals(12, defaults.titleSize);

		// A missing rightBtn key gives an empty list, not null.
		assertTrue(Utils.parseBtns(new UZModuleContext("{}"), WIDGET).isEmpty());
	}

	@Test
	public void parseBtnsFromArrayFallsBackToBgForHighlight() throws Exception {
		// When highlightColor is absent it takes the button's own bg; when bg is absent too it
		// takes the default.
		List<ButtonInfo> buttons = Utils.parseBtns(new JSONArray("[{bg: '#0000ff'}, {}]"), WIDGET);
		assertEquals(0xFF0000FF, buttons.get(0).highlightColor);
		assertEquals(0xFF388E8E, buttons.get(1).highlightColor);
		// A null array also gives an empty list.
		assertTrue(Utils.parseBtns((JSONArray) null, WIDGET).isEmpty());
	}

	@Test
	public void screenDimensionOnlyForAnActivity() {
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		ScreenDimension screen = Utils.getScreenDimension(activity);
		assertEquals(metrics.widthPixels, screen.screenWidth);
		assertEquals(metrics.heightPixels, screen.screenHeight);

		// The application context is not an Activity, so both sizes stay 0.
		ScreenDimension none = Utils.getScreenDimension(activity.getApplicationContext());
		assertEquals(0, none.screenWidth);
		assertEquals(0, none.screenHeight);
	}

	@Test
	public void parseItemInfoReadsStyleAndBadge() throws Exception {
		ItemInfo info = Utils.parseItemInfo(new UZModuleContext("{itemStyle: {height: 60, avatarW: 40, avatarH: 30,"
				+ " bgColor: '#ffffff', itemSlipDistance: 25, placeholderImg: 'p.png',"
				+ " badge: {bg: '#00f', size: 15, xPercentage: 50, yPercentage: 20}}}"), 1080);
		// At xxhdpi, a height of 60 becomes 180 and avatarW 40 becomes 120 (three times each).
		// itemSlipDistance 25 of 1080 gives 270.
		assertEquals(180, info.mCellHeight);
		assertEquals(120, info.mImgWidth);
		assertEquals(0xFFFFFFFF, info.mCellBgColor);
		assertEquals(270, info.leftOffset);
		assertEquals("p.png", info.placeholderPath);
		// bgColor does not change the selected colour, which keeps its default.
		assertEquals(0xFFF5F5F5, info.mCellSelectColor);
		assertEquals(0xFF0000FF, info.badgBg);
		// The badge size is stored as given (15, not 45), so it is not scaled by density.
		assertEquals(15, info.badgeTxtSize);
		assertEquals(50, info.xPercentage);

		ItemInfo noBadge = Utils.parseItemInfo(new UZModuleContext("{itemStyle: {}}"), 1080);
		// An itemStyle with no keys still gets the default slip distance 50, so 540 of 1080, and
		// the default badge.
		assertEquals(540, noBadge.leftOffset);
		assertEquals(0xFFFF0000, noBadge.badgBg);
		assertEquals(100, noBadge.xPercentage);

		ItemInfo noStyle = Utils.parseItemInfo(new UZModuleContext("{}"), 1080);
		// Without itemStyle, the height is the default 55 times 3 and no swipe strip is opened
		// (leftOffset stays 0).
		assertEquals(165, noStyle.mCellHeight);
		assertEquals(0xFFAFEEEE, noStyle.mCellBgColor);
		assertEquals(0, noStyle.leftOffset);
	}

	@Test
	public void stateDrawableShowsPressedColourOnlyWhenPressed() {
		// The first argument is the normal colour and the second the pressed one.
		StateListDrawable drawable = Utils.addStateDrawable(0xFF111111, 0xFF222222);
		assertEquals(0xFF222222, colourWhen(drawable, android.R.attr.state_pressed));
		assertEquals(0xFF111111, colourWhen(drawable));
	}

	@Test
	public void iconBitmapFromWidgetPathOrNull() {
		Drawable icon = Utils.getIconBitmap("widget://image/delete.png", WIDGET);
		// 20 times 3 at xxhdpi.
		assertEquals(60, icon.getBounds().width());
		// An empty path and a missing file both give null instead of throwing.
		assertNull(Utils.getIconBitmap("", WIDGET));
		assertNull(Utils.getIconBitmap("widget://image/missing.png", WIDGET));
	}

	@Test
	public void createViewHolderLaysOutRow() {
		ItemInfo info = new ItemInfo();
		info.mCellWidth = 1080;
		info.leftOffset = 270;
		ListViewData top = new ListViewData();
		top.isSetTop = true;
		top.topNormalBg = 0xFF333333;
		top.topSelectedBg = 0xFF444444;
		ViewHolder holder = Utils.createViewHolder(null, activity, info, top);

		assertSame(holder, holder.itemView.getTag());
		assertEquals(165, holder.itemView.getLayoutParams().height);
		View back = holder.itemView.findViewById(UZResourcesIDFinder.getResIdID("right_back"));
		// The back layer starts where the open strip begins: 1080 - 270.
		assertEquals(810, ((FrameLayout.LayoutParams) back.getLayoutParams()).leftMargin);
		// A row set on top takes topNormalBg and topSelectedBg for its front layer.
		assertEquals(0xFF333333, colourWhen(holder.front.getBackground()));
		assertEquals(0xFF444444, colourWhen(holder.front.getBackground(), android.R.attr.state_pressed));

		FrameLayout.LayoutParams image = (FrameLayout.LayoutParams) holder.ivImage.getLayoutParams();
		// The default image size is 45 times 3, and text starts after the image plus a 15 margin
		// on each side.
		assertEquals(135, image.width);
		assertEquals(135, image.height);
		assertEquals(15, image.leftMargin);
		RelativeLayout.LayoutParams text = (RelativeLayout.LayoutParams) holder.itemView
				.findViewById(UZResourcesIDFinder.getResIdID("decLayout")).getLayoutParams();
		assertEquals(135 + 15 + 15, text.leftMargin);

		View wrapper = (View) holder.ivImage.getParent();
		// BadgeView's constructor wrapped the image, so the image and badge are siblings inside
		// one wrapper under front.
		assertSame(wrapper, holder.badgeView.getParent());
		assertSame(holder.front, wrapper.getParent());
		// Text gives the badge a width; the explicit measure and layout run its onLayout without a
		// looper.
		holder.badgeView.setText("3");
		holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(165, View.MeasureSpec.EXACTLY));
		holder.itemView.layout(0, 0, 1080, 165);
		// The default percentages put the badge's right edge on the image's right and its top on
		// the image's top.
		assertEquals(holder.ivImage.getRight(), holder.badgeView.getX() + holder.badgeView.getWidth(), 0);
		assertEquals(holder.ivImage.getTop(), holder.badgeView.getY(), 0);
	}

	@Test
	public void createViewHolderFitsImageToCell() {
		ItemInfo info = new ItemInfo();
		info.mImgWidth = 0;
		info.mImgHeight = 0;
		Utils.createViewHolder(null, activity, info, new ListViewData());
		// A 0 size is replaced by 105, and the fitted value is written back into the ItemInfo
		// passed in.
		assertEquals(105, info.mImgWidth);
		assertEquals(105, info.mImgHeight);

		info.mImgWidth = 200;
		info.mImgHeight = 200;
		ViewHolder wide = Utils.createViewHolder(null, activity, info, new ListViewData());
		// A width of 200 is kept while the height is held at 105, and the image's left margin
		// drops to 5.
		assertEquals(200, info.mImgWidth);
		assertEquals(105, info.mImgHeight);
		assertEquals(5, ((FrameLayout.LayoutParams) wide.ivImage.getLayoutParams()).leftMargin);
	}
}
