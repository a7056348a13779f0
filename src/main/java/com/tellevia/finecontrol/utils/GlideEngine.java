/*
 * Adapts Glide to the picture library's ImageEngine, so the picker's images are loaded by Glide.
 * createGlideEngine hands out one lazily created instance. Each method starts a new Glide request
 * tied to the Context it is given. Folder covers and grid thumbnails are decoded at a fixed size,
 * centre-cropped, and show a placeholder while loading, whereas previews and GIFs are loaded at
 * their own size.
 */
package com.tellevia.finecontrol.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.tellevia.finecontrol.R;

/**
 * Glide as the photo picker's image loader. Every image the picker shows, in its grid, folders and
 * preview, is loaded by url or path into the given ImageView.
 */
public class GlideEngine implements ImageEngine {

    /**
     * The one shared instance, created on the first call to createGlideEngine and written only
     * while holding the class lock.
     */
    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * The outer null test skips the lock once the instance exists. The inner test stops two
     * threads that both saw null from each creating an instance.
     */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Preview of one image. Long images are shown in the ImageView as well, so the scale view and
     * the loading callback are not used.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Cover of an album in the folder list.
     */
    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // asBitmap decodes a single still frame, and override makes the decoded bitmap 180×180
        // pixels instead of the source size before centerCrop fills the cover.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop()
                .apply(new RequestOptions().placeholder(R.mipmap.ic_place_holder)).into(imageView);
    }

    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        Glide.with(context).asGif().load(url).into(imageView);
    }

    /**
     * Thumbnail in the picker's grid.
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Thumbnails are decoded at 200×200 pixels and centre-cropped to fill the cell. The
        // placeholder mipmap shows until the image arrives.
        Glide.with(context).load(url).override(200, 200).centerCrop()
                .apply(new RequestOptions().placeholder(R.mipmap.ic_place_holder)).into(imageView);
    }
}
