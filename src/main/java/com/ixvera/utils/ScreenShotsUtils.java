package com.ixvera.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Pictures of views as they are drawn on screen.
 */
public class ScreenShotsUtils {

    private ScreenShotsUtils() {
    }

    /** The view drawn into a bitmap of its current size (transparent where the view draws nothing). */
    public static Bitmap getViewSnapshot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
