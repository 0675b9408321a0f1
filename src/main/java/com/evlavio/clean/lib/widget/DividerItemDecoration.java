/*
 * RecyclerView decoration that reserves a gap under each item and paints a divider strip. The
 * constructor reads the theme's listDivider drawable and sets up a filled, anti-aliased paint in
 * the given colour. getItemOffsets always reserves dividerHeight pixels at the bottom of each
 * item. onDraw walks the visible children and draws both the drawable, if the theme has one, and a
 * paint rectangle over the same bounds, so the solid colour ends up on top.
 */
package com.evlavio.clean.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int[] DIVIDER_ATTRS = new int[]{android.R.attr.listDivider};

    public final Drawable divider;

    /**
     * Thickness in pixels of the reserved gap and of each strip; the default of 2 is replaced by
     * the constructor argument.
     */
    public int dividerHeight = 2;

    /**
     * Inset applied at both ends of every strip; the constructor leaves it at 0, so strips run the
     * full padded width.
     */
    public int dividerPadding = 0;

    /**
     * Fixed at 0, so onDraw always takes its horizontal-strip branch.
     */
    public final int orientation = 0;

    public final Paint paint;

    public DividerItemDecoration(Context context, int dividerHeight, int color) {
        final TypedArray styledAttributes = context.obtainStyledAttributes(DIVIDER_ATTRS);
        divider = styledAttributes.getDrawable(0);
        // A TypedArray must be recycled once read; the drawable was taken out first, so it stays
        // usable.
        styledAttributes.recycle();
        this.dividerHeight = dividerHeight;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        this.dividerPadding = 0;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only the bottom offset is set, so items gain space below them and none at the sides or
        // top.
        outRect.set(0, 0, 0, dividerHeight);
    }

    // Draws a divider after every child, to the right (orientation 1) or below (otherwise).
    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent) {
        Paint p = paint;
        int orientation = this.orientation;
        Drawable divider = this.divider;
        int dividerPadding = this.dividerPadding;
        int height = dividerHeight;
        if (orientation == 1) {
            final int top = parent.getPaddingTop();
            // Each vertical strip runs the parent's height inside its top and bottom padding.
            final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View view = parent.getChildAt(i);
                final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                // The strip starts past the child's right margin, e.g. right 300, margin 8 and
                // height 2 give x from 308 to 310.
                int left = view.getRight() + layoutParams.rightMargin;
                int right = left + height;
                if (divider != null) {
                    divider.setBounds(left + dividerPadding, top, right - dividerPadding, bottom);
                    divider.draw(canvas);
                }
                if (p != null) {
                    // Drawn after the drawable with the same bounds, so the paint colour covers
                    // the drawable.
                    canvas.drawRect(left + dividerPadding, top, right - dividerPadding, bottom, p);
                }
            }
        } else {
            // Horizontal strips span the parent's width inside its left and right padding, then
            // are inset by dividerPadding on each side.
            int left = parent.getPaddingLeft();
            int right = parent.getMeasuredWidth() - parent.getPaddingRight();
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = parent.getChildAt(i);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                // The strip starts below the child's bottom margin, e.g. bottom 120, margin 4 and
                // height 2 give y from 124 to 126.
                int top = view.getBottom() + layoutParams.bottomMargin;
                int bottom = top + height;
                if (divider != null) {
                    divider.setBounds(left + dividerPadding, top, right - dividerPadding, bottom);
                    divider.draw(canvas);
                }
                // The paint is never null after construction, so this rectangle is drawn for every
                // child.
                if (p != null) {
                    canvas.drawRect(left + dividerPadding, top, right - dividerPadding, bottom, p);
                }
            }
        }
    }
}
