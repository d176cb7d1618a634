/*
 * Tracks two pointers across a touch stream and, on each move, measures how far the line between
 * them has turned since the previous move. d must see every event in order. Down events record
 * each pointer's position and index, move events compute the delta into g and notify the listener,
 * which reads it through c, and up events stop tracking for that pointer.
 */
package com.yalantis.ucrop.util;

import android.view.MotionEvent;

/**
 * Two-finger rotation gesture detector.
 * The angle between the line through both pointers before and after a move
 * is reported to the listener as the angle delta.
 */
public class i {

    /**
     * Last angle delta in degrees, zeroed on each down event and on the first move after one.
     */
    private float g;

    private float c;
    private float d;
    private float a;
    private float b;

    /**
     * Set after a down event, so the first move only seeds positions instead of measuring against
     * stale ones.
     */
    private boolean h;
    private a i;
    private int e;

    private int f;

    public i(a listener) {
        i = listener;
        e = -1;
        f = -1;
    }

    private float a(float fx1, float fy1, float fx2, float fy2,
                    float sx1, float sy1, float sx2, float sy2) {
        return b((float) Math.toDegrees((float) Math.atan2(fy1 - fy2, fx1 - fx2)),
                (float) Math.toDegrees((float) Math.atan2(sy1 - sy2, sx1 - sx2)));
    }

    private float b(float angleFrom, float angleTo) {
        // Each angle from atan2 lies between -180 and 180, so the raw difference spans up to 360
        // either way; for example, turning from 170 to -170 gives -340, which the wrap below turns
        // into +20.
        g = angleTo % 360.0f - angleFrom % 360.0f;

        // keep the delta within [-180, 180]
        if (g < -180.0f) {
            g += 360.0f;
        } else if (g > 180.0f) {
            g -= 360.0f;
        }
        return g;
    }

    public float c() {
        return g;
    }

    public boolean d(MotionEvent event) {
        switch (event.getActionMasked()) {

            case MotionEvent.ACTION_DOWN:
                c = event.getX();
                d = event.getY();

                e = event.findPointerIndex(event.getPointerId(0));

                g = 0;
                h = true;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                a = event.getX();
                b = event.getY();

                f = event.findPointerIndex(event.getPointerId(event.getActionIndex()));

                g = 0;
                h = true;
                break;

            case MotionEvent.ACTION_MOVE:
                // Coordinates are read only when both pointers are down and the second index is
                // still within the event's pointer count.
                if (e != -1 && f != -1
                        && event.getPointerCount() > f) {

                    final float nfx = event.getX(e);
                    final float nfy = event.getY(e);
                    final float nsx = event.getX(f);
                    final float nsy = event.getY(f);

                    if (!h) {
                        a(a, b,
                                c, d, nsx, nsy, nfx, nfy);
                    } else {
                        h = false;
                        g = 0;
                    }

                    if (i != null) {
                        i.a(this);
                    }

                    // The new positions are kept so that the next move measures only the turn
                    // since this one.
                    a = nsx;
                    b = nsy;
                    c = nfx;
                    d = nfy;
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                f = -1;
                break;

            case MotionEvent.ACTION_UP:
                e = -1;
                break;
        }
        return true;
    }

    public interface a {

        boolean a(i rotationDetector);

    }

    public static class b implements a {
        public boolean a(i rotationDetector) {
            return false;
        }
    }
}
