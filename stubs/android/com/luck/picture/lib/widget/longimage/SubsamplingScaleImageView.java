// Stand-in for PictureSelector v2 (com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView): a draggable scaled long image.
package com.luck.picture.lib.widget.longimage;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class SubsamplingScaleImageView extends ImageView {
    public static final int SCALE_TYPE_CENTER_CROP = 2;

    private int minimumScaleType = 1;
    private ImageViewState state;
    private final Matrix matrix = new Matrix();
    private float lastX;
    private float lastY;

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * These four zoom settings do nothing: this stub has no pinch or double-tap zoom at all,
     * unlike SubsamplingScaleImageView, which zooms and pans.
     */
    public void setQuickScaleEnabled(boolean quickScaleEnabled) {
    }

    public void setZoomEnabled(boolean zoomEnabled) {
    }

    public void setDoubleTapZoomDuration(int durationMs) {
    }

    public void setDoubleTapZoomDpi(int dpi) {
    }

    public void setMinimumScaleType(int scaleType) {
        minimumScaleType = scaleType;
        fit();
    }

    /**
     * The bitmap is shown whole rather than decoded in tiles as SubsamplingScaleImageView does.
     */
    public void setImage(ImageSource imageSource, ImageViewState state) {
        this.state = state;
        setImageBitmap(imageSource.bitmap);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    private void fit() {
        Drawable d = getDrawable();
        if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        float sx = getWidth() / (float) d.getIntrinsicWidth();
        float sy = getHeight() / (float) d.getIntrinsicHeight();
        float scale = minimumScaleType == SCALE_TYPE_CENTER_CROP ? Math.max(sx, sy) : Math.min(sx, sy);
        if (state != null && state.scale > scale) {
            scale = state.scale;
        }
        matrix.setScale(scale, scale);
        float cx = state == null || state.center == null ? d.getIntrinsicWidth() / 2f : state.center.x;
        float cy = state == null || state.center == null ? d.getIntrinsicHeight() / 2f : state.center.y;
        matrix.postTranslate(getWidth() / 2f - cx * scale, getHeight() / 2f - cy * scale);
        moveBy(0, 0);
    }

    private void moveBy(float dx, float dy) {
        Drawable d = getDrawable();
        float[] v = new float[9];
        matrix.getValues(v);
        float w = d.getIntrinsicWidth() * v[Matrix.MSCALE_X];
        float h = d.getIntrinsicHeight() * v[Matrix.MSCALE_Y];
        float x = clamp(v[Matrix.MTRANS_X] + dx, getWidth() - w);
        float y = clamp(v[Matrix.MTRANS_Y] + dy, getHeight() - h);
        matrix.postTranslate(x - v[Matrix.MTRANS_X], y - v[Matrix.MTRANS_Y]);
        setImageMatrix(matrix);
    }

    private static float clamp(float t, float free) {
        return free >= 0 ? free / 2f : Math.max(free, Math.min(0f, t));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            moveBy(event.getX() - lastX, event.getY() - lastY);
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
