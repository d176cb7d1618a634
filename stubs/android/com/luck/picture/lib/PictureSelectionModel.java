// Stand-in for PictureSelector v2 (com.luck.picture.lib.PictureSelectionModel): newest images of the pictures folders, no gallery UI.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import top.zibin.luban.Luban;

public final class PictureSelectionModel {
    private final PictureSelector selector;
    private final boolean camera;
    private int selectionMode = PictureConfig.MULTIPLE;
    private int maxSelectNum = 9;
    private boolean compress;

    PictureSelectionModel(PictureSelector selector, boolean camera) {
        this.selector = selector;
        this.camera = camera;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * The engine is ignored in this stub, whereas PictureSelector uses it to load its thumbnails
     * and previews.
     */
    public PictureSelectionModel imageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel setPictureCropStyle(PictureCropParameterStyle style) {
        return this;
    }

    /**
     * No crop ever happens in this stub, while PictureSelector with cropping on sends the picked
     * image through its crop screen before returning it.
     */
    public PictureSelectionModel isEnableCrop(boolean enableCrop) {
        return this;
    }

    public PictureSelectionModel renameCropFileName(String name) {
        return this;
    }

    public PictureSelectionModel isCompress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        return this;
    }

    /**
     * Unlike PictureSelector, which starts its picker activity, this picks on a later main-thread
     * turn and calls onActivityResult itself, with RESULT_CANCELED and null data when no image is
     * found.
     */
    public void forResult(final int requestCode) {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<LocalMedia> picked = pick();
            boolean ok = !picked.isEmpty();
            Intent data = ok ? new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(picked)) : null;
            deliver(requestCode, ok ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
        });
    }

    public void forResult(final OnResultCallbackListener<LocalMedia> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<LocalMedia> picked = pick();
            if (picked.isEmpty()) {
                listener.onCancel();
            } else {
                listener.onResult(picked);
            }
        });
    }

    @SuppressWarnings("deprecation")
    private void deliver(int requestCode, int resultCode, Intent data) {
        if (selector.fragment != null) {
            selector.fragment.onActivityResult(requestCode, resultCode, data);
            return;
        }
        try {
            Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            m.setAccessible(true);
            m.invoke(selector.activity, requestCode, resultCode, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("deprecation")
    private List<LocalMedia> pick() {
        Activity activity = selector.activity;
        List<File> files = new ArrayList<>();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files);
        collect(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), files);
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        // openCamera takes no photo in this stub: it yields the single newest image, where
        // PictureSelector opens the camera.
        int max = camera || selectionMode == PictureConfig.SINGLE ? 1 : maxSelectNum;
        List<LocalMedia> result = new ArrayList<>();
        for (File file : files.subList(0, Math.min(max, files.size()))) {
            LocalMedia media = new LocalMedia(file.getAbsolutePath());
            if (compress) {
                try {
                    media.setCompressPath(Luban.with(activity).load(file.getAbsolutePath())
                            .setTargetDir(activity.getCacheDir().getAbsolutePath()).get().get(0).getAbsolutePath());
                } catch (IOException ignored) {
                    // left without a compressed copy
                }
            }
            result.add(media);
        }
        return result;
    }

    private static void collect(File dir, List<File> out) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File f : children) {
            String name = f.getName().toLowerCase(Locale.ROOT);
            if (f.isDirectory()) {
                collect(f, out);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".webp") || name.endsWith(".gif") || name.endsWith(".bmp")) {
                out.add(f);
            }
        }
    }
}
