/*
 * Floats a text badge over another view. The constructor takes the target out of its parent and
 * puts a new FrameLayout at the same index, with the target's layout params. It then adds the
 * target and the badge to that FrameLayout, badge last, so the badge draws above the target. The
 * target must already have a ViewGroup parent; otherwise the cast gives null and indexOfChild
 * throws. On each layout the badge is only translated, never resized, so the corner picked by
 * badgePosition lands on the point.
 */
package com.uzmap.pkg.uzmodules.uzOrderList;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 角标: a badge over a target view. The target's place in its parent goes to a FrameLayout that
 * holds the target and the badge.
 */
public class BadgeView extends TextView {

	private final View target;

	private final int x;

	private final int y;

	private int badgePosition = 2;

	/** (x, y): the point, in pixels from the target's top-left, that the badge sits on. */
	public BadgeView(Context context, View target, int y, int x) {
		super(context);
		this.target = target;
		this.x = x;
		this.y = y;
		ViewGroup parent = (ViewGroup) target.getParent();
		int index = parent.indexOfChild(target);
		ViewGroup.LayoutParams lp = target.getLayoutParams();
		parent.removeView(target);
		FrameLayout container = new FrameLayout(context);
		parent.addView(container, index, lp);
		container.addView(target);
		container.addView(this, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
	}

	/** Which corner of the badge sits on the point: 1 top-left, 2 top-right, 3 bottom-left, 4 bottom-right. */
	public void setBadgePosition(int position) {
		badgePosition = position;
		requestLayout();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Odd positions anchor the badge's left edge and even ones its right; 3 and 4 anchor its
		// bottom.
		boolean rightCorner = badgePosition % 2 == 0;
		boolean bottomCorner = badgePosition > 2;
		// Example: position 2 uses the right edge. With target left 10, x 100, badge width 30 and
		// laid-out left 0, the translation is 10 + 100 - 30 - 0 = 80, so the badge's right edge
		// sits at 110. Subtracting left cancels where FrameLayout placed the badge.
		setTranslationX(target.getLeft() + x - (rightCorner ? getWidth() : 0) - left);
		setTranslationY(target.getTop() + y - (bottomCorner ? getHeight() : 0) - top);
	}
}
