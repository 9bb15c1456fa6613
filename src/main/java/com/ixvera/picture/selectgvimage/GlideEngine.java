/*
 * Implements PictureSelector's image loading with Glide, through one shared instance that
 * createGlideEngine makes on first use. Plain previews and grid cells load straight into their
 * ImageView, and folder covers are drawn as rounded thumbnails. The preview that may show a long
 * picture loads a bitmap first, then shows it in exactly one of two views, chosen by its width and
 * height, and tells the optional callback when loading starts and ends.
 */
package com.ixvera.picture.selectgvimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector's image loading, done with Glide.
 */
public class GlideEngine implements ImageEngine {

    /**
     * Made on the first createGlideEngine call and kept for the life of the process.
     */
    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * Synchronized so that two threads calling this for the first time still share one engine.
     */
    public static synchronized GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    /** A picture at its own size (preview). */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * A preview that may be a long picture: long ones go to longImageView, which can scroll them
     * at full width; others go to imageView. callback hears when loading starts and ends.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // Loaded as a bitmap so that setResource can measure it before choosing which view shows
        // it.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                // The super call keeps ImageViewTarget's own placeholder handling before the
                // callback is told.
                super.onLoadStarted(placeholder);
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            protected void setResource(Bitmap resource) {
                // Loading is hidden before the null check, so the spinner also stops when no
                // bitmap arrives.
                if (callback != null) {
                    callback.onHideLoading();
                }
                if (resource == null) {
                    return;
                }
                boolean isLong = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                // Exactly one of the two views is visible, so the one left over from an earlier
                // picture is hidden.
                longImageView.setVisibility(isLong ? View.VISIBLE : View.GONE);
                imageView.setVisibility(isLong ? View.GONE : View.VISIBLE);
                if (isLong) {
                    // Centre crop makes the long picture fill the view's width, and the user
                    // scrolls along its length.
                    longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                    longImageView.setImage(ImageSource.cachedBitmap(resource),
                            new ImageViewState(0, new PointF(0, 0), 0));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    /** An album cover: a small centre-cropped thumbnail with rounded corners. */
    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // With override(180, 180) and sizeMultiplier(0.5f), Glide decodes the cover at about 90×90
        // pixels, which is enough for a small album icon.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .placeholder(R.drawable.picture_image_placeholder)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // This replaces the target's default setImageBitmap, so the bitmap is
                        // shown only through the rounded drawable.
                        RoundedBitmapDrawable drawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        // The radius is in pixels, so the corners look smaller on denser screens.
                        drawable.setCornerRadius(8);
                        imageView.setImageDrawable(drawable);
                    }
                });
    }

    /** A cell of the picture grid: a centre-cropped thumbnail. */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Each grid cell is decoded at 200×200 and centre-cropped, and the placeholder shows until
        // the image is ready.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.picture_image_placeholder)
                .into(imageView);
    }
}
