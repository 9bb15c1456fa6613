// Stand-in for JPush (cn.jpush.android), which no registry serves: the receiver told when the app
// was woken by the push service; it passes the intent's wake type to onWake.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WakedResultReceiver extends BroadcastReceiver {
    public static final String EXTRA_WAKE_TYPE = "cn.jpush.android.WAKE_TYPE";

    @Override
    public void onReceive(Context context, Intent intent) {
        onWake(intent.getIntExtra(EXTRA_WAKE_TYPE, 0));
    }

    /** @param wakeType how the app was woken */
    public void onWake(int wakeType) {
    }
}
