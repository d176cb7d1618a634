// Stand-in for PictureSelector v2 (com.luck.picture.lib.entity.LocalMedia): one picked image file.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private final String path;
    private String compressPath;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /**
     * The same as getPath here, whereas PictureSelector's path can be a content URI.
     */
    public String getRealPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
