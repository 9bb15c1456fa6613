package com.otaliastudios.cameraview;

import android.os.Handler;
import android.os.Looper;

import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.engine.Camera1Engine;
import com.otaliastudios.cameraview.size.Size;

import java.lang.reflect.Field;

/**
 * The camera device under Robolectric: CameraView's engine, except that each picture snapshot the
 * app asks for comes back SHOT_MS later as the given JPEG, through CameraView's own dispatch to
 * its CameraListeners.
 */
public class StandInCamera extends Camera1Engine {
    public static final long SHOT_MS = 100;
    private final CameraView view;
    private final byte[] jpeg;
    private final Size size;
    public int shots;

    private StandInCamera(CameraView view, byte[] jpeg, Size size) {
        super(view.mCameraCallbacks);
        this.view = view;
        this.jpeg = jpeg;
        this.size = size;
    }

    /** Puts the stand-in in place of the view's engine, keeping the facing it was given. */
    public static StandInCamera install(CameraView view, byte[] jpeg, int width, int height) throws Exception {
        StandInCamera camera = new StandInCamera(view, jpeg, new Size(width, height));
        camera.setFacing(view.getFacing());
        Field engine = CameraView.class.getDeclaredField("mCameraEngine");
        engine.setAccessible(true);
        engine.set(view, camera);
        return camera;
    }

    @Override
    public void takePictureSnapshot(PictureResult.Stub stub) {
        shots++;
        stub.isSnapshot = true;
        stub.facing = getFacing();
        stub.format = PictureFormat.JPEG;
        stub.size = size;
        stub.data = jpeg;
        new Handler(Looper.getMainLooper()).postDelayed(() -> view.mCameraCallbacks.dispatchOnPictureTaken(stub), SHOT_MS);
    }
}
