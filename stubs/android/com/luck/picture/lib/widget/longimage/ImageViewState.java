// Stand-in for PictureSelector v2 (com.luck.picture.lib.widget.longimage.ImageViewState): start scale and centre.
package com.luck.picture.lib.widget.longimage;

import android.graphics.PointF;

public class ImageViewState {
    final float scale;
    final PointF center;

    public ImageViewState(float scale, PointF center, int orientation) {
        this.scale = scale;
        this.center = center;
    }
}
