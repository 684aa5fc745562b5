/*
 * Keeps a single Picasso built on the application context, so the holder never retains an activity
 * context; init must run before getImageLoader is used.
 */
package com.fentazo.auctions.util;

import android.content.Context;

import com.squareup.picasso.Picasso;

/**
 * Holds the app's one Picasso, built from the application context handed to init() at start.
 */
public class ImageLoaderWrapper {

    private static ImageLoaderWrapper sImageLoader;

    private Picasso mPicasso;

    private ImageLoaderWrapper(Context context) {
        mPicasso = new Picasso.Builder(context.getApplicationContext()).build();
    }

    public static void init(Context context) {
        sImageLoader = new ImageLoaderWrapper(context);
    }

    /**
     * Returns null until init has run, and each init call replaces the held instance.
     */
    public static ImageLoaderWrapper getImageLoader() {
        return sImageLoader;
    }

    public Picasso getPicassoInstance() {
        return mPicasso;
    }
}
