package com.ixvera.base.imageload;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ixvera.base.baseapp.BaseAppConfig;

/**
 * Image loading through Glide.
 */
public class ImageLoader {

    /**
     * A stored file name without a host gets the file host in front; full URLs and local paths
     * are kept.
     */
    public static String getUrl(String url) {
        if (TextUtils.isEmpty(url) || url.contains("://") || url.startsWith("/")) {
            return url;
        }
        return BaseAppConfig.FILE_HOST + url;
    }

    public static void loadNetImage(Context context, String url, int placeholder, ImageView imageView) {
        Glide.with(context).load(getUrl(url)).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadNetImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(getUrl(url)).into(imageView);
    }

    /**
     * Local files are read again on every call, because the same path is rewritten (a new photo
     * saved over the last one).
     */
    public static void loadLocalImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(imageView);
    }

    public static void displayCircle(Context context, ImageView imageView, String url, int placeholder) {
        Glide.with(context).load(getUrl(url))
                .apply(RequestOptions.circleCropTransform())
                .placeholder(placeholder).error(placeholder)
                .into(imageView);
    }

    public static void displayCircle(Context context, ImageView imageView, String path) {
        Glide.with(context).load(getUrl(path)).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
