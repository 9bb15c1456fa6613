/*
 * Receives JPush wake results and passes them on unchanged to the SDK's default handling.
 */
package com.ixvera.iamin.push;

import cn.jpush.android.service.WakedResultReceiver;

public class MyWakedResultReceiver extends WakedResultReceiver {
    @Override
    public void onWake(int wakeType) {
        super.onWake(wakeType);
    }
}
