/*
 * Turns text into black-on-white QR code bitmaps with ZXing. Both public methods share encode,
 * which asks QRCodeWriter for a size by size matrix with UTF-8 text, a one-module quiet zone and a
 * chosen error correction level, then copies it pixel by pixel into an ARGB bitmap. createQRCode
 * catches encoding errors and returns null, while createQRCodeLogo passes them to the caller.
 */
package com.ixvera.base.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * QR code bitmaps (black on white) made with ZXing.
 */
public class ZXingUtils {

    /**
     * A size x size pixel QR code of content, or null when it cannot be encoded.
     */
    public static Bitmap createQRCode(String content, int size) {
        try {
            return encode(content, size, ErrorCorrectionLevel.M);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A QR code with logo drawn over its middle fifth; the high error correction level keeps the
     * code readable under the logo.
     */
    public static Bitmap createQRCodeLogo(String content, int size, Bitmap logo) throws WriterException {
        Bitmap bitmap = encode(content, size, ErrorCorrectionLevel.H);
        if (logo != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // The logo square is a fifth of the shorter side and centred: for a 500 pixel code it
            // is 100 pixels, with left and top both at 200.
            int logoSize = Math.min(width, height) / 5;
            int left = (width - logoSize) / 2;
            int top = (height - logoSize) / 2;
            Canvas canvas = new Canvas(bitmap);
            // A null source rect draws the whole logo scaled into the square, and the QR bitmap
            // itself is changed in place.
            canvas.drawBitmap(logo, null, new Rect(left, top, left + logoSize, top + logoSize), null);
        }
        return bitmap;
    }

    private static Bitmap encode(String content, int size, ErrorCorrectionLevel level) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, level);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        // Row-major fill: the pixel at (x, y) goes to index y * width + x, which matches setPixels
        // with a stride of width.
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
