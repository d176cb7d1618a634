package com.yalantis.ucrop.util;

import android.graphics.RectF;

/**
 * Class providing rectangle and point calculations.
 */
public class h_2 {

    /**
     * Returns the center point {x, y} of the rectangle.
     */
    public static float[] a(RectF rect) {
        // The returned array is {x, y}, not a point object.
        return new float[]{rect.centerX(), rect.centerY()};
    }

    /**
     * Returns the four corners of the rectangle, clockwise from the top left one.
     */
    public static float[] b(RectF r) {
        // Order is top-left, top-right, bottom-right, bottom-left, as x, y pairs. For example,
        // rect (0, 0, 4, 3) gives {0,0, 4,0, 4,3, 0,3}.
        return new float[]{r.left, r.top, r.right, r.top, r.right, r.bottom, r.left, r.bottom};
    }

    /**
     * Returns the lengths of the top and the right side of the given corners.
     */
    public static float[] c(float[] coords) { // {L1,T1,R1,T1,R1,B1,L1,B1}
        // The first value is the distance from corner 0 to corner 1, and the second is from corner
        // 1 to corner 2. At least six values are needed. For the corners of rect (0, 0, 4, 3), the
        // result is {4, 3}.
        return new float[]{(float) Math.sqrt(Math.pow(coords[0] - coords[2], 2.0) + Math.pow(coords[1] - coords[3], 2.0)),
                (float) Math.sqrt(Math.pow(coords[2] - coords[4], 2.0) + Math.pow(coords[3] - coords[5], 2.0))};
    }

    /**
     * Returns the bounding rectangle of the given {x, y} pairs, rounded to one decimal place.
     */
    public static RectF d(float[] coords) {
        // Starting at +/- infinity lets the first pair set all four edges. With no pairs, the
        // infinities stay, and sort() turns them into an unbounded rect.
        RectF r = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY,
                Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        // Pairs are read at i-1 and i, so a trailing odd value is ignored.
        for (int i = 1; i < coords.length; i += 2) {
            // Rounds to tenths: 1.26 * 10 = 12.6, which rounds to 13, giving 1.3.
            float x = Math.round(coords[i - 1] * 10) / 10.f;
            float y = Math.round(coords[i] * 10) / 10.f;
            r.left = x < r.left ? x : r.left;
            r.top = y < r.top ? y : r.top;
            r.right = x > r.right ? x : r.right;
            r.bottom = y > r.bottom ? y : r.bottom;
        }
        r.sort();
        return r;
    }

}
