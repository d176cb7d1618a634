/*
 * Adapts a two-argument click callback to View.OnClickListener. It tags each click with the fixed
 * source id given at construction, so one callback can serve several views.
 */
package com.ixriren.goodshareparent.generated.callback;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    private final ClickCallback mListener;
    private final int mSourceId;

    public ClickHandler(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener.onClick(mSourceId, view);
    }

    public interface ClickCallback {
        void onClick(int sourceId, View view);
    }
}
