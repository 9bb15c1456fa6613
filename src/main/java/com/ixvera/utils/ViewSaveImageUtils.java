package com.ixvera.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

/**
 * Saves pictures of views to the phone's gallery.
 */
public class ViewSaveImageUtils {

    private ViewSaveImageUtils() {
    }

    /** The view drawn on a white background, at its current size. */
    public static Bitmap loadBitmapFromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /** Adds the bitmap to the gallery (Pictures) and tells the user whether that worked. */
    public static void saveScreenShot(Activity activity, Bitmap bitmap) {
        String title = "IMG_" + System.currentTimeMillis();
        String url = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, title, title);
        Toast.makeText(activity, url != null ? "保存成功" : "保存失败", Toast.LENGTH_SHORT).show();
    }
}
