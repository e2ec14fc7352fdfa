package com.rm.freedrawsample.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The app's cache: one file a key in the cache directory, each holding one serialized value.
 */
public class CacheUtil {
    private final File mCacheDir;

    private CacheUtil(File cacheDir) {
        mCacheDir = cacheDir;
    }

    public static CacheUtil get(Context context) {
        return new CacheUtil(context.getCacheDir());
    }

    /**
     * Writes the value under the key, replacing what was stored there.
     */
    public void put(String key, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(mCacheDir, key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the value stored under the key; null when nothing is stored or it cannot be read.
     */
    public Object getAsObject(String key) {
        File file = new File(mCacheDir, key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}
