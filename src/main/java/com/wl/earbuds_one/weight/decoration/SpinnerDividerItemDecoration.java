/*
 * Draws a divider drawable after each item of a RecyclerView and reserves the matching gap.
 * getItemOffsets and onDraw both ask hasDivider, so space is reserved exactly where a line is
 * drawn. Until setDrawable supplies a drawable, neither reserves space nor draws. left and right
 * are insets along the divider: horizontal insets for vertical lists, top and bottom insets
 * otherwise.
 */
package com.wl.earbuds_one.weight.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 分割线，可设置左右缩进，以及最后一个条目后是否画线
 */
public class SpinnerDividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Same value as RecyclerView.VERTICAL; any other orientation is drawn as vertical lines
     * between columns.
     */
    private static final int VERTICAL = 1;

    private final int orientation;
    private final boolean showLast;
    private final int left;
    private final int right;
    private Drawable mDivider;

    public SpinnerDividerItemDecoration(Context context, int orientation, boolean showLast, int left, int right) {
        this.orientation = orientation;
        this.showLast = showLast;
        this.left = left;
        this.right = right;
    }

    public Drawable getDrawable() {
        return mDivider;
    }

    public void setDrawable(Drawable drawable) {
        mDivider = drawable;
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // With five items and showLast false, positions 0 to 3 get a divider and position 4 does
        // not; with no adapter every child gets one.
        return showLast || adapter == null || position < adapter.getItemCount() - 1;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) continue;
            if (orientation == VERTICAL) {
                // The line starts at the child's bottom edge, inside the gap getItemOffsets
                // reserved below it.
                int top = child.getBottom();
                mDivider.setBounds(parent.getPaddingLeft() + left, top,
                        parent.getWidth() - parent.getPaddingRight() - right, top + mDivider.getIntrinsicHeight());
            } else {
                int start = child.getRight();
                mDivider.setBounds(start, parent.getPaddingTop() + left,
                        start + mDivider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom() - right);
            }
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (mDivider == null || !hasDivider(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == VERTICAL) {
            // Only the bottom side (the right side for horizontal lists) gets space, matching
            // where onDraw draws.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }
}
