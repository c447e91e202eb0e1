package com.cydetra.todayDating.rely.photodraweeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A drawee that fits its photo in the view and lets the user pinch or double-tap to zoom and drag
 * the zoomed photo. A single tap calls the exit listener.
 */
public class PhotoDraweeView extends SimpleDraweeView {

    protected static final float MAX_SCALE = 3f;

    protected static final float DOUBLE_TAP_SCALE = 2f;

    protected final Matrix drawMatrix = new Matrix();

    protected final RectF displayRect = new RectF();

    protected final float[] matrixValues = new float[9];

    protected final ScaleGestureDetector scaleDetector;

    protected final GestureDetector gestureDetector;

    protected OnExitListener exitListener;

    /**
     * -1 until update gives the image size. Until then getDisplayRect uses the whole view.
     */
    protected int imageWidth = -1;

    protected int imageHeight = -1;

    public PhotoDraweeView(Context context) {
        super(context);
        // FIT_CENTER must match the fitted rectangle computed in getDisplayRect, or the pan bounds
        // would not line up with the photo.
        getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new PhotoScaleListener(this));
        gestureDetector = new GestureDetector(context, new PhotoGestureListener(this));
    }

    public void setOnExitListener(OnExitListener listener) {
        exitListener = listener;
    }

    /**
     * Takes the size of the loaded image, so zoom bounds follow the photo rather than the view,
     * and resets the zoom.
     */
    public void update(int imageInfoWidth, int imageInfoHeight) {
        imageWidth = imageInfoWidth;
        imageHeight = imageInfoHeight;
        // A new image starts unzoomed and centred.
        drawMatrix.reset();
        invalidate();
    }

    /**
     * Zoom only ever scales X and Y by the same factor, so MSCALE_X is the zoom.
     */
    protected float getScale() {
        drawMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Save and restore keep the zoom matrix from leaking into later drawing.
        int saveCount = canvas.save();
        canvas.concat(drawMatrix);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed the drag belongs to the photo, not to a pager around it.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1f);
        }
        // Always consumes the event, so both detectors see the whole gesture.
        return true;
    }

    /**
     * Scales by factor around the focus point, kept between 1 and MAX_SCALE.
     */
    protected void zoom(float factor, float focusX, float focusY) {
        float scale = getScale();
        // For example, scale 2.5 with factor 1.5 clamps to a target of 3, so the matrix is scaled
        // by 1.2.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        drawMatrix.postScale(target / scale, target / scale, focusX, focusY);
        fixBounds();
    }

    protected void toggleZoom(float focusX, float focusY) {
        // When zoomed, the factor 1 / scale returns to 1. Otherwise the photo doubles around the
        // tap.
        zoom(getScale() > 1f ? 1f / getScale() : DOUBLE_TAP_SCALE, focusX, focusY);
    }

    protected void pan(float distanceX, float distanceY) {
        // Scroll distances are the previous position minus the current one, so they are negated to
        // move with the finger.
        drawMatrix.postTranslate(-distanceX, -distanceY);
        fixBounds();
    }

    protected void exit() {
        if (exitListener != null) {
            exitListener.onExit();
        }
    }

    /**
     * The photo's rectangle on screen: fitted to the view, then moved by the zoom matrix.
     */
    protected RectF getDisplayRect() {
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        if (imageWidth > 0 && imageHeight > 0) {
            float fit = Math.min(viewWidth / imageWidth, viewHeight / imageHeight);
            float width = imageWidth * fit;
            float height = imageHeight * fit;
            displayRect.set((viewWidth - width) / 2, (viewHeight - height) / 2,
                    (viewWidth + width) / 2, (viewHeight + height) / 2);
        } else {
            displayRect.set(0, 0, viewWidth, viewHeight);
        }
        // Applies the current zoom and pan to the fitted rectangle.
        drawMatrix.mapRect(displayRect);
        return displayRect;
    }

    protected void fixBounds() {
        RectF rect = getDisplayRect();
        // Runs after every zoom and pan, so the photo never drifts out of its bounds.
        drawMatrix.postTranslate(fixOffset(rect.left, rect.right, getWidth()),
                fixOffset(rect.top, rect.bottom, getHeight()));
        invalidate();
    }

    /**
     * A side smaller than the view is centred; a larger one may not leave a gap at either edge.
     */
    protected static float fixOffset(float start, float end, float size) {
        // For example, view 1000 with rect -100..700 (width 800): the offset is (1000 - 800) / 2 +
        // 100 = 200, which gives 100..900.
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        // A wider side is pulled back to the edge. For example, start 50 moves by -50.
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }
}
