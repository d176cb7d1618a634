// Stand-in for PictureSelector v2 (com.luck.picture.lib.config.PictureMimeType): media type choice.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }
}
