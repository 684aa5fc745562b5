/*
 * Downloads two branding logos, a regular one and a larger splash-screen one, from the URLs in the
 * branding graphics and saves each as a PNG in the app's files directory, whose paths callers can
 * then ask for. initLogoTargets builds both targets once and only when graphics exist, and the
 * file getters and prefetchLogoImages all share them. A prefetch asks Picasso to load on the main
 * thread, and the decoded bitmap is written on a new background thread. Both targets report to the
 * same callback, so one prefetch can call it twice.
 */
package com.fentazo.auctions.automation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.ColorInt;

import com.fentazo.auctions.util.ImageLoaderWrapper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class IconManager extends Manager {

    private Graphics mGraphics;
    private Context mContext;

    private LogoTarget mLogoTarget;
    private LogoTarget mSplashScreenLogoTarget;

    public IconManager(Context context, BrandingResponse brandingResponse) {
        super(context, brandingResponse);
        mGraphics = brandingResponse.getGraphics();
        mContext = context;
    }

    public IconManager(Context context) {
        super(context, null);
        mContext = context;
    }

    /**
     * SRC_IN keeps the drawable's alpha shape but paints every visible pixel in brandedColor; the
     * passed instance itself is changed and returned.
     */
    public Drawable getBrandedIcon(Drawable drawable, @ColorInt  int brandedColor) {
        drawable.setColorFilter(brandedColor, PorterDuff.Mode.SRC_IN);
        return drawable;
    }

    /**
     * True when no graphics were given, either through the context-only constructor or because the
     * response held none.
     */
    public boolean isUsingResources(){
        return mGraphics == null;
    }

    public Graphics getGraphics(){
        return mGraphics;
    }

    public File getLogoFile(){
        // Builds the targets once, so a prefetch in flight keeps its target. The file path depends
        // only on the name, so repeated calls return the same file.
        initLogoTargets();
        return mLogoTarget.getFile();
    }

    public File getSplashScreenLogoFile(){
        initLogoTargets();
        return mSplashScreenLogoTarget.getFile();
    }

    public interface IconManagerCallback {
        void onSuccess();

        void onError();
    }

    public void prefetchLogoImages(IconManagerCallback iconManagerCallback) {
        // With no graphics there is nothing to download, so the callback gets onError at once.
        if (mGraphics == null) {
            if (iconManagerCallback != null) {
                iconManagerCallback.onError();
            }
        } else {

            initLogoTargets();
            mLogoTarget.tryToPrefetch(iconManagerCallback);
            mSplashScreenLogoTarget.tryToPrefetch(iconManagerCallback);
        }
    }

    private void initLogoTargets(){
        // One null check covers both targets because they are always created together.
        if (mGraphics != null && mLogoTarget == null) {
            mLogoTarget = new LogoTarget(mContext, mGraphics.getLogo3x(), "logo");
            mSplashScreenLogoTarget = new LogoTarget(mContext, mGraphics.getSplashScreenLogo3x(), "logo_big");
        }
    }

    /**
     * Picasso target for one image: it loads from a URI and stores the bitmap in a fixed file.
     */
    private class LogoTarget implements Target {
        private Context mContext;
        private String mImageUri;
        private String mFileName;
        private IconManagerCallback mIconManagerCallback;
        private File mFile;


        LogoTarget(Context context, String imageUri, String fileName) {
            mContext = context;
            mFileName = fileName;
            // For example, the name "logo" gives filesDir/logo.png, so the path is known before
            // any download.
            mFile = new File(mContext.getFilesDir() + "/" + mFileName + ".png");
            mImageUri = imageUri;
        }

        void tryToPrefetch(IconManagerCallback callback) {
            // A missing or empty URI is reported as success with no file written, so the file may
            // not exist afterwards.
            if ((mImageUri == null) || (mImageUri.isEmpty())) {
                if (callback != null) {
                    callback.onSuccess();
                }
            } else {
                // Kept in a field because the later Picasso callbacks report through it.
                mIconManagerCallback = callback;
                Handler uiHandler = new Handler(Looper.getMainLooper());
                // Picasso's into() must be called on the main thread, so the load is posted to the
                // main looper.
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ImageLoaderWrapper.getImageLoader().getPicassoInstance().load(mImageUri).into(LogoTarget.this);
                    }
                });
            }
        }

        File getFile() {
            return mFile;
        }

        @Override
        public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
            // Compressing and writing are moved off the main thread; the callback therefore runs
            // on this new thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        mFile.createNewFile();
                        FileOutputStream ostream = new FileOutputStream(mFile);
                        // PNG is lossless, so the quality value of 100 has no effect.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
                        ostream.close();
                        if(mIconManagerCallback != null){
                            mIconManagerCallback.onSuccess();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (mIconManagerCallback != null) {
                            mIconManagerCallback.onError();
                        }
                    }
                }
            }).start();
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            if (mIconManagerCallback != null) {
                mIconManagerCallback.onError();
            }
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    }

}
