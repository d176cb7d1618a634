// Stand-in for Luban 1.1.8 (top.zibin.luban.Luban): downsamples (longer side <= 1280 px) and saves JPEG with android.graphics.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class Luban {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private String targetDir;
        private OnRenameListener renameListener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder setRenameListener(OnRenameListener listener) {
            this.renameListener = listener;
            return this;
        }

        public List<File> get() throws IOException {
            List<File> files = new ArrayList<>();
            for (String path : paths) {
                files.add(compress(path));
            }
            return files;
        }

        /**
         * Every loaded file is decoded and re-encoded here in this stub, unlike Luban, which by
         * default returns files under 100 KB unchanged.
         */
        private File compress(String path) throws IOException {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(path, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                throw new IOException("not an image: " + path);
            }
            int sample = 1;
            // Halving the sample size until the longer side is at most 1280 px is simpler than
            // Luban's own ratio-based size computation, so the output dimensions can differ from
            // Luban's.
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = decode(path, options);
            if (bitmap == null) {
                throw new IOException("cannot decode: " + path);
            }
            File dir = targetDir == null || targetDir.isEmpty() ? context.getCacheDir() : new File(targetDir);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            String name = renameListener != null ? renameListener.rename(path) : UUID.randomUUID() + ".jpg";
            File out = new File(dir, name);
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
            } finally {
                bitmap.recycle();
            }
            return out;
        }

        private static Bitmap decode(String path, BitmapFactory.Options options) throws IOException {
            try (InputStream in = new BufferedInputStream(new FileInputStream(path))) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        }
    }
}
