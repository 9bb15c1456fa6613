// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: lets the app
// wire up its own views (e.g. confirm / cancel buttons) in the picker's custom layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    /** Called once, at build time, with the inflated custom layout. */
    void customLayout(View v);
}
