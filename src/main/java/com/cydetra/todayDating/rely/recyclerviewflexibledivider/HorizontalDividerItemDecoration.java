/*
 * Draws a fixed-height divider below list items. It reserves that space in each item's bottom
 * offset and then paints a rectangle into it. Both the offset and the drawing ask hasDivider, so
 * the reserved space and the painted lines always fall on the same items. Instances come from the
 * Builder, which fixes the colour, the height and whether the last item gets a divider.
 */
package com.cydetra.todayDating.rely.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a line of one colour under each item of a list; the last item gets one only when asked.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int size;
    private final boolean showLastDivider;

    protected HorizontalDividerItemDecoration(Builder builder) {
        paint.setColor(builder.color);
        size = builder.size;
        showLastDivider = builder.showLastDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, hasDivider(view, parent) ? size : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0, count = parent.getChildCount(); i < count; i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts below the child's bottom margin and follows its translationY, so it
            // moves with items while they animate.
            float top = child.getBottom() + params.bottomMargin + child.getTranslationY();
            c.drawRect(child.getLeft(), top, child.getRight(), top + size, paint);
        }
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        // With no adapter the count is 0, so position < count - 1 is never true, and dividers
        // appear only when showLastDivider is set.
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // Views with NO_POSITION, such as those being removed, get no divider. Example: with five
        // items, positions 0 to 3 get one, and position 4 gets one only with showLastDivider.
        return position != RecyclerView.NO_POSITION && (showLastDivider || position < count - 1);
    }

    public static class Builder {
        private int color = Color.LTGRAY;
        private final int size;
        private boolean showLastDivider;

        /**
         * Dividers are one density-independent pixel high.
         */
        public Builder(Context context) {
            // The density is rounded and kept at least 1: a density of 2.75 gives a 3 px divider.
            size = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder showLastDivider() {
            this.showLastDivider = true;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
