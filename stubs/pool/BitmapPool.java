// Stand-in for Glide's BitmapPool as AppHelpers names its members (get/getDirty/put -> obtain/obtainDirty/release).
package pool;

import android.graphics.Bitmap;

public interface BitmapPool {
    Bitmap obtain(int width, int height, Bitmap.Config config);

    Bitmap obtainDirty(int width, int height, Bitmap.Config config);

    void release(Bitmap bitmap);

    void trimMemory(int level);

    void clearMemory();
}
