/*
 * Static helpers that turn module call parameters into style objects and build list row views. The
 * two parseBtns overloads convert a rightBtn JSON array into ButtonInfo entries; one reads the
 * array from the module context and the other takes it directly. parseItemInfo reads itemStyle
 * into an ItemInfo and derives the slide offset from a screen width, such as one from
 * getScreenDimension. createViewHolder uses that ItemInfo and a ListViewData to inflate and size
 * one row, and it writes the adjusted avatar size back into the same ItemInfo.
 */
package com.uzmap.pkg.uzmodules.uzOrderList.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.uzmap.pkg.uzcore.UZResourcesIDFinder;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.UZUtility;
import com.uzmap.pkg.uzkit.data.UZWidgetInfo;
import com.uzmap.pkg.uzmodules.uzOrderList.BadgeView;
import com.uzmap.pkg.uzmodules.uzOrderList.ListViewData;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Utils {
	
	public static ArrayList<ButtonInfo> parseBtns(UZModuleContext moduleContext,UZWidgetInfo mWidgetInfo){
		JSONArray rightBtn = moduleContext.optJSONArray("rightBtn");
		ArrayList<ButtonInfo> buttons = new ArrayList<ButtonInfo>();
		// A missing rightBtn gives an empty list, never null. Entries that are not JSON objects
		// are skipped, so the list can be shorter than the array.
		if(rightBtn == null) return buttons;
		for (int i = 0; i < rightBtn.length(); i++) {
			ButtonInfo info = new ButtonInfo();
			JSONObject jBtn = rightBtn.optJSONObject(i);
			if(jBtn != null){
				// highlightColor falls back to bg, which falls back to #388e8e, so a button with
				// neither set has the same colour pressed and unpressed. titleSize is read as an
				// int (default 12) and passed to parseCssPixel as a string.
				info.bg = UZUtility.parseCssColor(jBtn.optString("bg","#388e8e"));
				// 背景
				info.highlightColor = UZUtility.parseCssColor(jBtn.optString("highlightColor",jBtn.optString("bg","#388e8e")));
				// 高亮时的背景
				info.icon = UZUtility.makeRealPath(jBtn.optString("icon"), mWidgetInfo);
				// 图标
				info.title = jBtn.optString("title");
				// 标题
				info.titleColor = UZUtility.parseCssColor(jBtn.optString("titleColor","#FFFFFF"));
				// 标题颜色
				info.titleSize = UZUtility.parseCssPixel(jBtn.optInt("titleSize",12)+"");
				// 标题大小
				buttons.add(info);
			}
		}
		return buttons;
	}
	
	/**
	 * Applies the same rules as the overload above, for a caller that already holds the array.
	 */
	public static ArrayList<ButtonInfo> parseBtns(JSONArray rightBtn,UZWidgetInfo mWidgetInfo){
		ArrayList<ButtonInfo> buttons = new ArrayList<ButtonInfo>();
		if(rightBtn == null) return buttons;
		for (int i = 0; i < rightBtn.length(); i++) {
			ButtonInfo info = new ButtonInfo();
			JSONObject jBtn = rightBtn.optJSONObject(i);
			if(jBtn != null){
				info.bg = UZUtility.parseCssColor(jBtn.optString("bg","#388e8e"));
				// 背景
				info.highlightColor = UZUtility.parseCssColor(jBtn.optString("highlightColor",jBtn.optString("bg","#388e8e")));
				// 高亮时的背景
				info.icon = UZUtility.makeRealPath(jBtn.optString("icon"), mWidgetInfo);
				// 图标
				info.title = jBtn.optString("title");
				// 标题
				info.titleColor = UZUtility.parseCssColor(jBtn.optString("titleColor","#FFFFFF"));
				// 标题颜色
				info.titleSize = UZUtility.parseCssPixel(jBtn.optInt("titleSize",12)+"");
				// 标题大小
				buttons.add(info);
			}
		}
		return buttons;
	}
	
	/**
	 * 获得屏幕的宽度和高度
	 * @param context activity
	 */
	public static ScreenDimension getScreenDimension(Context context){
		DisplayMetrics metrics = new DisplayMetrics();
		ScreenDimension screenDimension = new ScreenDimension();
		// For a null or non-Activity context, the ScreenDimension is returned without its width
		// and height filled in.
		if(context != null && context instanceof Activity){
			((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
			screenDimension.screenWidth = metrics.widthPixels;
			screenDimension.screenHeight = metrics.heightPixels;
		}
		return screenDimension;
	}
	
	/**
	 * 解析单元格信息
	 * @param context
	 * @param screenWidth
	 */
	public static ItemInfo parseItemInfo(UZModuleContext context, int screenWidth){
		JSONObject jItemStyle = context.optJSONObject("itemStyle");
		ItemInfo info = new ItemInfo();
		// Without itemStyle, the ItemInfo keeps its own field defaults, not the fallback values
		// below.
		if(jItemStyle != null){
			// Height and avatar sizes are converted from dp to pixels here. Title and subtitle
			// sizes and itemSlipDistance stay as raw numbers.
			info.mCellHeight = UZUtility.dipToPix(jItemStyle.optInt("height", 55));
			info.mImgWidth = UZUtility.dipToPix(jItemStyle.optInt("avatarW", 45));
			info.mImgHeight = UZUtility.dipToPix(jItemStyle.optInt("avatarH", 45));
			info.mCellBgColor = UZUtility.parseCssColor(jItemStyle.optString("bgColor", "#AFEEEE"));
			info.itemSlipDistance = jItemStyle.optInt("itemSlipDistance", 50);
			// itemSlipDistance is a percentage of screen width. Multiplying before dividing avoids
			// integer truncation: a 1080 px screen with the default 50 gives 1080*50/100 = 540 px.
			info.leftOffset = (screenWidth * info.itemSlipDistance) / 100;
			info.mCellSelectColor = UZUtility.parseCssColor(jItemStyle.optString("selectedColor", "#F5F5F5"));
			info.placeholderPath = jItemStyle.optString("placeholderImg", "widget://image/slipList/placeholder.png");
			info.titleSize = jItemStyle.optInt("titleSize", 16);
			info.titleColor = UZUtility.parseCssColor(jItemStyle.optString("titleColor", "#696969"));
			info.subTitleSize = jItemStyle.optInt("subTitleSize", 13);
			info.subTitleColor = UZUtility.parseCssColor(jItemStyle.optString("subTitleColor", "#000000"));
			info.mBorderColor = UZUtility.parseCssColor(jItemStyle.optString("borderColor", "#696969"));
			//以下为角标属性
			JSONObject jBadgeInfo = jItemStyle.optJSONObject("badge");
			// Badge fields are set only when a badge object is given; otherwise ItemInfo's own
			// defaults stay.
			if(jBadgeInfo != null){
				info.badgBg = UZUtility.parseCssColor(jBadgeInfo.optString("bg","#FF0000"));
				info.badgeTxtSize = UZUtility.parseCssPixel(jBadgeInfo.optInt("size", 20)+"");
				info.badgeTxtColor = UZUtility.parseCssColor(jBadgeInfo.optString("color", "#000000"));
				info.xPercentage = jBadgeInfo.optInt("xPercentage",100);
				info.yPercentage = jBadgeInfo.optInt("yPercentage",0);
			}
		}
		return info;
	}
	
	/**
	 * 添加按下状态不同的背景颜色
	 * @param normalColor
	 * @param pressedColor
	 */
	public static StateListDrawable addStateDrawable(int normalColor, int pressedColor){
		StateListDrawable bg = new StateListDrawable();
		ColorDrawable pressed=new ColorDrawable(pressedColor);
		// Uses the same pressed-first ordering as RightBtnItem, for the same reason.
		bg.addState(new int[]{android.R.attr.state_pressed}, pressed);
		ColorDrawable normal=new ColorDrawable(normalColor);
		bg.addState(new int[]{}, normal);
		return bg;
	}
	
	public static Drawable getIconBitmap(String imgPath, UZWidgetInfo mWidgetInfo){
		Drawable icon = null;
		// Returns null for an empty path or when opening fails. A relative widget path is first
		// resolved with makeRealPath.
		if(!TextUtils.isEmpty(imgPath)){
			imgPath = UZUtility.makeRealPath(imgPath, mWidgetInfo);
			InputStream is = null;
			try {
				is = UZUtility.guessInputStream(imgPath);
				Bitmap imgBitmap = BitmapFactory.decodeStream(is);
				icon = new BitmapDrawable(imgBitmap);
				icon.setBounds(0, 0, UZUtility.dipToPix(20),UZUtility.dipToPix(20));
			} catch (IOException e) {
				e.printStackTrace();
			}
			if(is != null){
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				
			}
		}
		return icon;
	}
	
	/**
	 * 初始化holder
	 */
	public static ViewHolder createViewHolder(View convertView, Context context, ItemInfo itemInfo, ListViewData data){
		Log.i("Utils","enter tag");
		ViewHolder holder = new ViewHolder();
		// The row is inflated with no parent, so it gets no layout params from the parent; the
		// ones below are set by hand.
		View mView = LayoutInflater.from(context).inflate(UZResourcesIDFinder.getResLayoutID("mo_orderlist_package_row"), null);
		holder.itemView = mView;
		AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemInfo.mCellHeight);
		FrameLayout.LayoutParams frontLP = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemInfo.mCellHeight);
		mView.setLayoutParams(lp);
		holder.border = mView.findViewById(UZResourcesIDFinder.getResIdID("view_item"));
		
		holder.front = mView.findViewById(UZResourcesIDFinder.getResIdID("front"));
		holder.front.setBackgroundDrawable(Utils.addStateDrawable(itemInfo.mCellBgColor, itemInfo.mCellSelectColor));
		holder.front.setLayoutParams(frontLP);
		
		if(data.isSetTop){
			// A pinned row replaces the background set just above with the top-row colours.
			holder.front.setBackgroundDrawable(Utils.addStateDrawable(data.topNormalBg, data.topSelectedBg));
		}
		holder.ivImage = mView.findViewById(UZResourcesIDFinder.getResIdID("sliplist_row_iv_image"));
		ViewGroup vg= mView.findViewById(UZResourcesIDFinder.getResIdID("right_back"));
		((FrameLayout.LayoutParams) vg.getLayoutParams()).leftMargin = (itemInfo.mCellWidth - itemInfo.leftOffset);
		// The badge offset is a percentage of the avatar size read before the adjustment below.
		// The defaults of 100 and 0 with a 45dp avatar give x equal to the full avatar width and y
		// = 0.
		int badgeX = itemInfo.xPercentage * itemInfo.mImgWidth / 100;
		int badgeY = itemInfo.yPercentage * itemInfo.mImgHeight / 100;
		BadgeView bv = new BadgeView(context, holder.ivImage, badgeY, badgeX);
		bv.setBadgePosition(2);
		holder.badgeView = bv;
		holder.iv_subTitleIcon = mView.findViewById(UZResourcesIDFinder.getResIdID("iv_subTitleIcon"));
		holder.iv_titleIcon = mView.findViewById(UZResourcesIDFinder.getResIdID("iv_titleIcon"));
		holder.tvTitle = mView.findViewById(UZResourcesIDFinder.getResIdID("sliplist_row_tv_title"));
		holder.tvDescription = mView.findViewById(UZResourcesIDFinder.getResIdID("sliplist_row_tv_description"));
		holder.tv_subTitle = mView.findViewById(UZResourcesIDFinder.getResIdID("tv_subTitle"));
		int h = itemInfo.mImgHeight;
		int w = itemInfo.mImgWidth;
		if(h == 0 || h > itemInfo.mCellHeight){
			//如果为0或是大于单元格高度,将其设置为单元格高度减去20dp
			h = itemInfo.mCellHeight - UZUtility.dipToPix(20);
		}
		if(w == 0){
			//如果为0,将其设置为单元格高度减去20dp
			w = itemInfo.mCellHeight - UZUtility.dipToPix(20);
		}
		
		// The margin centres the avatar in a square as wide as the cell is high, and it is also
		// used for the top and bottom. A cell of 55dp with a 45dp avatar gives 5dp. A wider avatar
		// would give a negative margin, so it is fixed at 5 px.
		int mMarginLeft = (itemInfo.mCellHeight - w) / 2 ;
		if(w > itemInfo.mCellHeight){
			mMarginLeft = 5; //5个像素点的间距
		}
		// The corrected size is written back into the shared ItemInfo, so later calls with the
		// same object see the adjusted values and skip the fallback.
		itemInfo.mImgWidth = w;
		itemInfo.mImgHeight = h;
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(w,h);
		layoutParams.setMargins(mMarginLeft, mMarginLeft, 0, mMarginLeft);
		holder.ivImage.setLayoutParams(layoutParams);
		
		View decVg = mView.findViewById(UZResourcesIDFinder.getResIdID("decLayout"));
		RelativeLayout.LayoutParams decLp = (RelativeLayout.LayoutParams) decVg.getLayoutParams();
		// The text block starts 15 raw pixels past the avatar's right edge, counting its left
		// margin.
		decLp.leftMargin = itemInfo.mImgWidth + 15 + mMarginLeft;
		// Storing the holder as the view's tag lets it be found again through getTag when the view
		// is reused.
		mView.setTag(holder);
		Log.i("Utils","end tag");
		return holder;
	}
}
