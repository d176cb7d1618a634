// Stand-in for PictureSelector v2 (com.luck.picture.lib.style.PictureCropParameterStyle): crop colours (no crop screen here).
package com.luck.picture.lib.style;

public class PictureCropParameterStyle {
    public PictureCropParameterStyle(int cropTitleBarBackgroundColor, int cropStatusBarColorPrimaryDark,
                                     int cropNavBarColor, int cropTitleColor, boolean isChangeStatusBarFontColor) {
    }
}
