// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode), which no registry serves: the scanner view.
// The camera is a device and is not rebuilt here: the camera and spotting calls only keep their
// state. decodeQRCode(Bitmap) decodes for real (see ZBarView) and reports to the Delegate on the
// caller's thread, with null text when no code is found.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {
    protected final ScanBoxView mScanBoxView;
    protected Delegate mDelegate;
    /** Camera facing passed to startCamera, or -1 while the camera is stopped. */
    protected int mCameraId = -1;
    protected boolean mSpotAble;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScanBoxView = new ScanBoxView(context);
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    /** Opens the back camera. */
    public void startCamera() {
        startCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    public void startCamera(int cameraFacing) {
        mCameraId = cameraFacing;
    }

    /** Stops spotting and closes the camera. */
    public void stopCamera() {
        mSpotAble = false;
        mCameraId = -1;
    }

    /** Starts looking for codes in the camera frames, opening the camera if needed. */
    public void startSpot() {
        mSpotAble = true;
        if (mCameraId == -1) {
            startCamera();
        }
    }

    public void showScanRect() {
        mScanBoxView.setVisibility(VISIBLE);
    }

    public void startSpotAndShowRect() {
        startSpot();
        showScanRect();
    }

    /** Decodes a picture, e.g. one picked from the gallery, and reports the text to the delegate. */
    public void decodeQRCode(Bitmap bitmap) {
        String result = processBitmapData(bitmap);
        if (mDelegate != null) {
            mDelegate.onScanQRCodeSuccess(result);
        }
    }

    /** The text of the code found in the picture, or null. */
    protected abstract String processBitmapData(Bitmap bitmap);

    /** Closes the camera and drops the delegate; call from the activity's onDestroy. */
    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    public interface Delegate {
        /** The decoded text, or null when no code was found. */
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
