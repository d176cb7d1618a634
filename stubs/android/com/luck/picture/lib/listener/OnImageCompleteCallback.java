// Stand-in for PictureSelector v2 (com.luck.picture.lib.listener.OnImageCompleteCallback).
package com.luck.picture.lib.listener;

public interface OnImageCompleteCallback {
    void onShowLoading();

    void onHideLoading();
}
