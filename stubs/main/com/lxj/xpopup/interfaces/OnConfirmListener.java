// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: called when the confirm button of
// a confirm popup is pressed.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
