/*
 * Views of one built row, found once; createViewHolder stores the holder as itemView's tag. The
 * front layer holds a wrapper that contains ivImage and badgeView.
 */
package com.uzmap.pkg.uzmodules.uzOrderList.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.uzmap.pkg.uzmodules.uzOrderList.BadgeView;

public class ViewHolder {

	public View itemView;

	public View border;

	public RelativeLayout front;

	public ImageView ivImage;

	public BadgeView badgeView;

	public ImageView iv_titleIcon;

	public TextView tvTitle;

	public ImageView iv_subTitleIcon;

	public TextView tv_subTitle;

	public TextView tvDescription;
}
