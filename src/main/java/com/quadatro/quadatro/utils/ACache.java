/*
 * Keeps a single process-wide cache object tied to a folder named "ACache" inside the app's cache
 * directory. The first get call creates the object and the folder, and every later call returns
 * that same object.
 */
package com.quadatro.quadatro.utils;

import android.content.Context;

import java.io.File;

/**
 * The app's file cache, one per cache folder.
 */
public class ACache {
    private static ACache mInstance;
    private final File mCacheDir;

    private ACache(File cacheDir) {
        mCacheDir = cacheDir;
        // Creates the folder and any missing parents; an existing folder is left as it is.
        mCacheDir.mkdirs();
    }

    /**
     * The folder is fixed by the context passed on the first call, and later calls ignore their
     * context.
     */
    public static ACache get(Context context) {
        if (mInstance == null) {
            mInstance = new ACache(new File(context.getCacheDir(), "ACache"));
        }
        return mInstance;
    }
}
