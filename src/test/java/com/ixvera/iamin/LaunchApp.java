/*
 * Runs the app's launcher activity under Robolectric against a local stub server and saves a PNG
 * of the first screen. main runs this class through JUnitCore and turns the result into an exit
 * code. startServer runs before the test and publishes the server's URL as the iamin.server system
 * property. launch resolves the launch intent from the package manager and takes the activity
 * through setup. It then advances the main looper, draws the window and any showing dialog onto
 * one bitmap, and writes the file; stopServer runs afterwards.
 */
package com.ixvera.iamin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.ixvera.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program under Robolectric (the README's start command; not a test): the replacement
 * server on this machine, AppApplication, the MAIN/LAUNCHER activity of the manifest; lets it run
 * and saves a picture of the screen it shows to target/screenshots/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    private static StubServer server;

    public static void main(String[] args) {
        // The exit code is 0 only when every test in the class passed, and 1 otherwise.
        System.exit(JUnitCore.runClasses(LaunchApp.class).wasSuccessful() ? 0 : 1);
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
        // The property is set in @BeforeClass, before launch builds the activity, so anything that
        // reads iamin.server during startup already sees this server's URL.
        System.setProperty("iamin.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class name comes from the manifest's launch intent; asSubclass throws
        // ClassCastException if that class is not an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Robolectric's paused main looper runs nothing by itself; idleFor advances its clock by
        // one second and runs every task due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View decor = activity.getWindow().getDecorView().getRootView();
        // The bitmap takes the size the decor view got in layout; a zero width or height would
        // make createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogView = dialog.getWindow().getDecorView();
            // Centres the dialog over the screen by shifting the canvas by half the size
            // difference. For example, a 1080x1920 decor and an 800x400 dialog give an offset of
            // (140, 760).
            canvas.translate((decor.getWidth() - dialogView.getWidth()) / 2f, (decor.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        File out = new File("target/screenshots/launch.png");
        // The path is relative to the working directory; mkdirs creates any missing folders, and
        // its result is not checked.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Started " + cls.getName() + "; screen saved to " + out.getAbsolutePath());
    }
}
