// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: called when the cancel button of
// a confirm popup is pressed.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
