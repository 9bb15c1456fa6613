// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: a popup built by XPopup.Builder.
// show() may be called from any thread; the dialog is built and shown on the main thread.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

public abstract class BasePopupView {

    /** Builds the platform dialog; called on the main thread. */
    protected abstract Dialog createDialog();

    public BasePopupView show() {
        Runnable showTask = new Runnable() {
            @Override
            public void run() {
                createDialog().show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showTask.run();
        } else {
            new Handler(Looper.getMainLooper()).post(showTask);
        }
        return this;
    }
}
