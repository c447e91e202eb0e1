/*
 * Draws the adapter's rows as a vertical picker around the current item. The gesture listener
 * drives scrollRows, fling and tapAt. scrollRows keeps the current item and a pixel offset in step
 * and tells listeners each time the item changes. A Scroller animates flings and snaps:
 * computeScroll feeds its movement into scrollRows. When a fling ends, justify starts a short
 * scroll that brings the offset back to zero. onDraw then places each row from currentItem and
 * scrollOffset.
 */
package com.cydetra.todayDating.rely.spinnerwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.cydetra.todayDating.rely.spinnerwheel.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel picker: the adapter's rows are drawn around the current item in the centre,
 * and dragging, flinging or tapping a row moves the current item.
 */
public class WheelVerticalView extends View {
    /**
     * Rows shown at once; the measured height is this many rows.
     */
    private static final int VISIBLE_ITEMS = 5;
    private static final int SNAP_DURATION = 200;
    private static final int TEXT_COLOR = 0xFF999999;
    private static final int CURRENT_TEXT_COLOR = 0xFF333333;
    private static final int LINE_COLOR = 0xFFDDDDDD;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final GestureDetector gestureDetector;
    private final Scroller scroller;
    /**
     * One row's height in pixels, 40dp rounded; for example, density 2 gives 80.
     */
    private final int itemHeight;

    private AbstractWheelTextAdapter viewAdapter;
    private int currentItem;
    /**
     * How far the rows are dragged from the current item, in pixels; positive shows later rows.
     */
    private float scrollOffset;
    /**
     * Scroller position already applied to the rows, so computeScroll passes on only the change
     * since the last frame.
     */
    private int lastScrollY;

    public WheelVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = Math.round(40 * density);
        textPaint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(LINE_COLOR);
        linePaint.setStrokeWidth(Math.max(1f, density));
        gestureDetector = new GestureDetector(context, new WheelGestureListener(this));
        scroller = new Scroller(context);
    }

    /**
     * A shorter list than before moves the current item to its last row.
     */
    public void setViewAdapter(AbstractWheelTextAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        stopScrolling();
        scrollOffset = 0;
        // Keeps the index inside the new list; with an empty adapter, getItemsCount() - 1 is -1
        // and the index falls back to 0.
        currentItem = Math.max(0, Math.min(currentItem, getItemsCount() - 1));
        requestLayout();
        invalidate();
    }

    /**
     * An index outside the rows is ignored; a new index is reported to the changing listeners.
     */
    public void setCurrentItem(int index) {
        // The scroll is stopped and the offset cleared even when the index is then ignored, so the
        // current row always ends up centred.
        stopScrolling();
        scrollOffset = 0;
        invalidate();
        if (index < 0 || index >= getItemsCount() || index == currentItem) {
            return;
        }
        currentItem = index;
        notifyChangingListeners();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private void notifyChangingListeners() {
        // Iterates over a copy, so a listener may add listeners during its callback.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(currentItem);
        }
    }

    void stopScrolling() {
        scroller.forceFinished(true);
    }

    /**
     * Moves the rows up by dy pixels (down when negative); the first and last rows stop in the
     * centre.
     */
    void scrollRows(float dy) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int oldItem = currentItem;
        scrollOffset += dy;
        // Each time the offset passes half a row, the next row becomes current. With itemHeight
        // 80, an offset of 30 plus dy 20 gives 50, which is over 40, so the item advances and the
        // offset becomes -30.
        while (scrollOffset > itemHeight / 2f && currentItem < count - 1) {
            currentItem++;
            scrollOffset -= itemHeight;
        }
        while (scrollOffset < -itemHeight / 2f && currentItem > 0) {
            currentItem--;
            scrollOffset += itemHeight;
        }
        // At the first or last row the offset can't go past the end, so a drag beyond it just
        // holds that row in the centre.
        if ((currentItem == 0 && scrollOffset < 0) || (currentItem == count - 1 && scrollOffset > 0)) {
            scrollOffset = 0;
        }
        if (currentItem != oldItem) {
            notifyChangingListeners();
        }
        invalidate();
    }

    void fling(float velocityY) {
        // The fling may travel at most one list height either way.
        int range = itemHeight * getItemsCount();
        lastScrollY = 0;
        // The velocity is negated because a finger moving up has a negative velocityY but must
        // move to later rows, as a positive scroll does in scrollRows.
        scroller.fling(0, 0, 0, Math.round(-velocityY), 0, 0, -range, range);
        invalidate();
    }

    void tapAt(float y) {
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // The tap's distance from the centre, in rows, is added to the current item. With
        // itemHeight 80 and offset 0, a tap 85 px below the centre rounds 1.06 to 1 and selects
        // the next row. An index past either end is ignored by setCurrentItem.
        setCurrentItem(currentItem + Math.round((y - centerY + scrollOffset) / itemHeight));
    }

    /**
     * Settles the rows so that the current item sits exactly in the centre.
     */
    private void justify() {
        int distance = Math.round(-scrollOffset);
        if (distance == 0) {
            // A remainder under half a pixel is cleared at once, which also ends the snap that
            // computeScroll started, so the loop stops.
            scrollOffset = 0;
            invalidate();
            return;
        }
        lastScrollY = 0;
        scroller.startScroll(0, 0, 0, distance, SNAP_DURATION);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (!scroller.computeScrollOffset()) {
            return;
        }
        int y = scroller.getCurrY();
        // Only the change since the last frame goes to scrollRows, so a row change during an
        // animation notifies the listeners like a drag does.
        scrollRows(y - lastScrollY);
        lastScrollY = y;
        // When a fling or snap runs out, justify snaps the rows. After a snap, justify finds the
        // distance is 0 and stops there.
        if (scroller.isFinished()) {
            justify();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // Stops a scrolling parent from taking the vertical drag away from the wheel.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // While a fling is still running, the snap waits until computeScroll sees it finish.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            justify();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (int i = 0, count = getItemsCount(); i < count; i++) {
            CharSequence text = viewAdapter.getItemText(i);
            if (text != null) {
                textWidth = Math.max(textWidth, textPaint.measureText(text, 0, text.length()));
            }
        }
        // The widest row text plus one row height of margin.
        int width = getPaddingLeft() + getPaddingRight() + Math.round(textWidth) + itemHeight;
        int height = getPaddingTop() + getPaddingBottom() + itemHeight * VISIBLE_ITEMS;
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerX = (left + right) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // The ascent is negative, so this shifts the baseline to centre the glyphs on y.
        float baseline = -(metrics.ascent + metrics.descent) / 2f;
        // With 5 visible rows, half is 3, so one row past each edge is drawn as well and rows
        // slide in without popping.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = Math.max(0, currentItem - half), last = Math.min(count - 1, currentItem + half); i <= last; i++) {
            CharSequence text = viewAdapter.getItemText(i);
            if (text == null) {
                continue;
            }
            float y = centerY + (i - currentItem) * itemHeight - scrollOffset;
            // Rows fade towards the top and bottom edges.
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * half));
            // setColor also sets the alpha, so the fade must be applied after it.
            textPaint.setColor(i == currentItem ? CURRENT_TEXT_COLOR : TEXT_COLOR);
            // Alpha falls from 255 at the centre to round(255 * 0.3) = 77 at three rows away and
            // beyond.
            textPaint.setAlpha(Math.round(255 * (1f - 0.7f * distance)));
            canvas.drawText(text, 0, text.length(), centerX, y + baseline, textPaint);
        }
        // The two divider lines frame the centre row, one row high.
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        canvas.drawLine(left, top, right, top, linePaint);
        canvas.drawLine(left, bottom, right, bottom, linePaint);
    }
}
