/*
 * Draws an indeterminate spinner: a 270-degree arc whose start angle moves with elapsed uptime on
 * each draw. Each onDraw invalidates the view again, so frames keep coming while it is drawn.
 * onSizeChanged fits the arc into the largest centred square. The angle is saved in a
 * BaseSavedState so the spinner resumes from the same position.
 */
package com.cydetra.todayDating.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.cydetra.todayDating.R;

/**
 * Indeterminate progress wheel: an open arc that keeps turning while the view is shown.
 */
public class CircularProgress extends View {

    /**
     * Degrees the arc turns per second.
     */
    protected static final float SPIN_SPEED = 230f;

    /**
     * Sweep of the visible arc in degrees; the remaining 90 degrees stay open.
     */
    protected static final float BAR_LENGTH = 270f;

    protected final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected final RectF circleBounds = new RectF();

    /**
     * Start angle of the arc in degrees.
     */
    protected float progress;

    protected long lastTimeAnimated;

    public CircularProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        barPaint.setColor(getResources().getColor(R.color.main_fore_color));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float inset = barPaint.getStrokeWidth() / 2;
        float size = Math.min(w, h);
        // Centres the largest square and insets it by half the stroke, so the line is not clipped.
        // For a 100x60 view with a 6 px stroke, the bounds are 23, 3, 77, 57.
        circleBounds.set(inset + (w - size) / 2, inset + (h - size) / 2,
                (w + size) / 2 - inset, (h + size) / 2 - inset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        // On the first frame there is no previous time, so the arc does not jump by the whole
        // uptime.
        if (lastTimeAnimated > 0) {
            // The advance depends on elapsed time, not frame count. A 16 ms frame turns the arc
            // 230 * 16 / 1000 = 3.68 degrees, and the modulo keeps the angle under 360.
            progress = (progress + SPIN_SPEED * (now - lastTimeAnimated) / 1000f) % 360f;
        }
        lastTimeAnimated = now;
        // drawArc measures 0 degrees at three o'clock, so subtracting 90 starts progress 0 at the
        // top.
        canvas.drawArc(circleBounds, progress - 90, BAR_LENGTH, false, barPaint);
        // Drawing asks for the next frame, so the wheel turns for as long as it is drawn.
        invalidate();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Only the angle is saved. The frame time is not, so a restored view starts timing afresh
        // on its first draw.
        WheelSavedState state = new WheelSavedState(super.onSaveInstanceState());
        state.progress = progress;
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // A state written by another class goes to the superclass as it is.
        if (!(state instanceof WheelSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        WheelSavedState wheelState = (WheelSavedState) state;
        super.onRestoreInstanceState(wheelState.getSuperState());
        progress = wheelState.progress;
    }

    static class WheelSavedState extends View.BaseSavedState {

        public static final Parcelable.Creator CREATOR = new CircularProgressSavedStateCreator();

        float progress;

        WheelSavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Reads the float after the superclass fields, the same order writeToParcel writes them.
         */
        WheelSavedState(Parcel in) {
            super(in);
            progress = in.readFloat();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeFloat(progress);
        }
    }
}
