/*
 * Launches the app the way the system would, through the package's launch intent, and runs it
 * under Robolectric. It checks that the launcher first shows the user agreement dialog. Clicking
 * agree must store user status 1, start the guide activity and finish the launcher.
 */
package com.ixvera.iamin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.ixvera.iamin.base.utils.CacheUtil;
import com.ixvera.iamin.dialog.UserTreatyDialog;
import com.ixvera.iamin.ui.guide.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The program starts: the launcher activity shows the user agreement, and agreeing opens the guide. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsAgreementThenGuide() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The activity class comes from the manifest's launch intent rather than a fixed name, so
        // the test follows whichever activity is declared as launcher.
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(cls, launch).setup().get();
        // Runs posted main-looper work, so a dialog shown after setup exists before the latest
        // dialog is read.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UserTreatyDialog && dialog.isShowing());
        dialog.findViewById(R.id.tv_garee).performClick();
        // Lets the agree click's posted work run before the stored status and the next started
        // activity are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, new CacheUtil().getUserStatus());
        assertEquals(GuideActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
