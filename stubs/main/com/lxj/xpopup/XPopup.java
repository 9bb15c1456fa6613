// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: only the confirm popup the app
// uses, shown as an android.app.AlertDialog (title, message, an optional cancel button and a
// confirm button that call the listeners and close it).
package com.lxj.xpopup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class XPopup {

    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private Boolean dismissOnBackPressed = true;
        private Boolean dismissOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(Boolean dismissOnBackPressed) {
            this.dismissOnBackPressed = dismissOnBackPressed;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        /**
         * An empty cancel or confirm text keeps the default ("取消" / "确定"); isHideCancel leaves the
         * cancel button out.
         */
        public BasePopupView asConfirm(final CharSequence title, final CharSequence content,
                                       final CharSequence cancelBtnText, final CharSequence confirmBtnText,
                                       final OnConfirmListener confirmListener,
                                       final OnCancelListener cancelListener, final boolean isHideCancel) {
            final boolean backDismisses = dismissOnBackPressed;
            final boolean touchOutsideDismisses = dismissOnTouchOutside;
            return new BasePopupView() {
                @Override
                protected Dialog createDialog() {
                    // Unlike XPopup, which draws its confirm popup as its own view with the
                    // library's styling, this stub builds a platform AlertDialog, so the popup's
                    // look and layout follow the device theme instead.
                    AlertDialog.Builder builder = new AlertDialog.Builder(context)
                            .setTitle(title)
                            .setMessage(content)
                            .setPositiveButton(TextUtils.isEmpty(confirmBtnText) ? "确定" : confirmBtnText,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (confirmListener != null) {
                                                confirmListener.onConfirm();
                                            }
                                        }
                                    });
                    if (!isHideCancel) {
                        builder.setNegativeButton(TextUtils.isEmpty(cancelBtnText) ? "取消" : cancelBtnText,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (cancelListener != null) {
                                            cancelListener.onCancel();
                                        }
                                    }
                                });
                    }
                    AlertDialog dialog = builder.create();
                    dialog.setCanceledOnTouchOutside(touchOutsideDismisses);
                    if (!backDismisses) {
                        // Swallows the back key so that only the buttons close the popup.
                        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
                                return keyCode == KeyEvent.KEYCODE_BACK;
                            }
                        });
                    }
                    return dialog;
                }
            };
        }
    }
}
