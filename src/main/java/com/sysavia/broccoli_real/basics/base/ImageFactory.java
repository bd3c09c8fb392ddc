/*
 * Static wrappers around Glide that load a URL, file, Uri or resource id into an ImageView, or
 * decode it to a Bitmap handed to a SimpleTarget. Options cover sizing, placeholders, transitions,
 * thumbnails, listeners and skipping the caches. Each call builds and starts one request, and
 * nothing is kept between calls. Overloads that take a View tie the request to that view's host
 * instead of to a Context, and the last two methods clear Glide's disk and memory caches.
 */
package com.sysavia.broccoli_real.basics.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;

public class ImageFactory {

    /**
     * The Context sets the request lifecycle: an Activity context stops the request with that
     * activity, and an application context keeps it running until it finishes.
     */
    public static void loadImageView(Context context, String url, ImageView imageView) {
        Glide.with(context)
            .load(url)
            .into(imageView);
    }

    public static void loadImageView(View v, String url, ImageView imageView) {
        Glide.with(v)
            .load(url)
            .into(imageView);
    }

    /**
     * override decodes to x by y pixels instead of the view's size; loading shows while the
     * request runs and error shows if it fails, both given as resource ids.
     */
    public static void loadImageViewLoadingSize(Context context, String url, int x, int y, ImageView imageView, int loading, int error){
        Glide.with(context)
            .load(url)
            .override(x, y)
            .placeholder(loading)
            .error(error)
            .into(imageView);
    }

    /**
     * anim is an animation resource id that plays when the image arrives.
     */
    public static void loadImageViewAnim(Context context, String url,int anim,  ImageView imageView) {
        Glide.with(context)
            .load(url)
            .transition(GenericTransitionOptions.with(anim))
            .into(imageView);
    }

    public static void loadImageViewSize(Context context, String url, int x, int y, ImageView imageView) {
        Glide.with(context)
            .load(url)
            .override(x, y)
            .into(imageView);
    }

    /**
     * asGif makes a non-GIF source fail to load instead of showing a still frame.
     */
    public static void loadImageViewDynamicGif(Context context, String url, ImageView imageView) {
        Glide
            .with(context)
            .asGif()
            .load(url)
            .into(imageView);
    }

    /**
     * thumbnail(scale) also loads the image at that fraction of the target size and shows it
     * first; for example, 0.1 on a 500-pixel view gives a 50-pixel preview.
     */
    public static void loadImageViewThumbnail(Context context, String url, float scale, ImageView imageView) {
        Glide
            .with(context)
            .load(url)
            .thumbnail(scale)
            .into(imageView);
    }

    public static void loadImageViewThumbnail(Context context, int id, float scale, ImageView imageView) {
        Glide
            .with(context)
            .load(id)
            .thumbnail(scale)
            .into(imageView);
    }

    /**
     * Skips both the memory and the disk caches, so every call decodes the source again and a
     * changed image under an unchanged URL shows up.
     */
    public static void loadImageViewCache(Context context, String url, ImageView imageView) {
        Glide
            .with(context)
            .load(url)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(imageView);


    }


    public static void loadImageViewCache(Context context, File file, ImageView imageView) {
        Glide
            .with(context)
            .load(file)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(imageView);
    }

    /**
     * listener gets the success or failure callback; returning true from it stops the image being
     * set on imageView.
     */
    public static void loadImageViewListener(Context context, String url,
        ImageView imageView, RequestListener<Drawable> listener) {
        Glide.with(context)
            .load(url)
            .listener(listener)
            .into(imageView);
    }


    /**
     * asBitmap hands a decoded Bitmap to simpleTarget's callback instead of setting a view, so the
     * caller decides how to draw it.
     */
    @SuppressLint("CheckResult")
    public static void loadImageToBitmap(Context context, String url, SimpleTarget<Bitmap> simpleTarget) {
    Glide.with(context).
        asBitmap().
        load(url).
        into(simpleTarget);
}

    @SuppressLint("CheckResult")
    public static void loadImageToBitmap(Context context, File file, SimpleTarget<Bitmap> simpleTarget) {
        Glide.with(context).
            asBitmap().
            load(file).
            into(simpleTarget);
    }

    /**
     * Works like the File overload but bypasses both caches, so a rewritten file is read again.
     */
    @SuppressLint("CheckResult")
    public static void loadImageToBitmapSkipCache(Context context, File file, SimpleTarget<Bitmap> simpleTarget) {
        Glide.with(context).
            asBitmap().
            load(file).
            skipMemoryCache(true).
            diskCacheStrategy(DiskCacheStrategy.NONE).
            into(simpleTarget);
    }






    @SuppressLint("CheckResult")
    public static void loadImageToBitmap(Context context, Uri uri, SimpleTarget<Bitmap> simpleTarget) {
        Glide.with(context).
            asBitmap().
            load(uri).
            into(simpleTarget);
    }


    @SuppressLint("CheckResult")
    public static void loadImageToBitmap(Context context, int resId, SimpleTarget<Bitmap> simpleTarget) {
        Glide.with(context).
            asBitmap().
            load(resId).
            into(simpleTarget);
    }


    public static void loadImageView(Context context, File file, ImageView imageView) {
        Glide.with(context)
            .load(file)
            .into(imageView);
    }

    public static void loadImageView(View v, File file, ImageView imageView) {
        Glide.with(v)
            .load(file)
            .into(imageView);
    }


    public static void loadImageView(Context context, int resId, ImageView imageView) {
        Glide.with(context)
            .load(resId)
            .into(imageView);
    }

    public static void loadImageView(View v, int resId, ImageView imageView) {
        Glide.with(v)
            .load(resId)
            .into(imageView);
    }


    public static void loadImageView(Context context, Uri uri, ImageView imageView) {
        Glide.with(context)
            .load(uri)
            .into(imageView);

    }

    public static void loadImageView(View v, Uri uri, ImageView imageView) {
        Glide.with(v)
            .load(uri)
            .into(imageView);
    }


    /**
     * Glide requires this call on a background thread and throws if it runs on the main thread.
     */
    public static void GuideClearDiskCache(Context context) {
        Glide.get(context).clearDiskCache();
    }

    /**
     * Glide requires this call on the main thread, the opposite of clearing the disk cache.
     */
    public static void GuideClearMemory(Context context) {
        Glide.get(context).clearMemory();
    }



}
