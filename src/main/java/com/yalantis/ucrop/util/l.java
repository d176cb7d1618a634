/*
 * Uses one drawable for both the selected and default entries and changes its look only through a
 * color filter set in onStateChange.
 */
package com.yalantis.ucrop.util;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * A {@link StateListDrawable} that tints its drawable with the given color
 * while it is in the selected state.
 */
public class l extends StateListDrawable {

    private int a;

    public l(Drawable drawable, int color) {
        this.a = color;
        // The selected entry must come first, because the empty state set matches every state and
        // would otherwise always win.
        addState(new int[]{android.R.attr.state_selected}, drawable);
        addState(new int[0], drawable);
    }

    @Override
    protected boolean onStateChange(int[] states) {
        boolean isStatePressedInArray = false;
        for (int state : states) {
            if (state == android.R.attr.state_selected) {
                isStatePressedInArray = true;
            }
        }
        if (isStatePressedInArray) {
            super.setColorFilter(a, PorterDuff.Mode.SRC_ATOP);
        } else {
            super.clearColorFilter();
        }
        // The superclass still picks the matching entry and reports whether the drawable changed.
        return super.onStateChange(states);
    }

    @Override
    public boolean isStateful() {
        return true;
    }
}
