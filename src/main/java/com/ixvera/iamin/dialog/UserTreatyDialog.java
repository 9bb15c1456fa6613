/*
 * Shows a user-agreement dialog that cannot be dismissed by touching outside it. The two protocol
 * links open WebViewActivity with a title and a fixed URL from BaseAppConfig. Agreeing runs the
 * caller's callback and closes the dialog, while cancelling or pressing back exits the app through
 * AppManager. As an IAgreementView, it also opens a web view for any non-null TreatyBean passed to
 * agreementCallBack.
 */
package com.ixvera.iamin.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixvera.base.BaseGoto;
import com.ixvera.base.baseapp.AppManager;
import com.ixvera.base.baseapp.BaseAppConfig;
import com.ixvera.iamin.R;
import com.ixvera.iamin.base.WebViewActivity;
import com.ixvera.iamin.bean.TreatyBean;
import com.ixvera.iamin.presenter.IAgreementView;
import com.ixvera.iamin.presenter.TreatyPresenter;

/**
 * 用户协议
 *
 *
 */
public class UserTreatyDialog extends AlertDialog implements IAgreementView {

    Activity mActivity;
    /**
     * Callback run on agree; it may be null, and then agree only closes the dialog.
     */
    private setOnClick onclick;
    private TreatyPresenter treatyPresenter;

    public UserTreatyDialog(Activity activity, setOnClick onclick) {
        super(activity, R.style.dialog_custom);
        this.mActivity = activity;
        this.onclick = onclick;
        treatyPresenter = new TreatyPresenter(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_usertreaty);
        TextView registration_protocol = findViewById(R.id.tv_registration_protocol);
        TextView privacy_protocol = findViewById(R.id.tv_rivacy_protocol);
        TextView agree = findViewById(R.id.tv_garee);
        TextView cancel = findViewById(R.id.tv_cancel);
        // findViewById gives null when the layout lacks that id, so each listener is attached only
        // to a view that exists.
        if (registration_protocol != null) {
            registration_protocol.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    getConfig("用户协议", BaseAppConfig.USER_AGREE);
                }
            });
        }

        if (privacy_protocol != null) {
            privacy_protocol.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getConfig("隐私政策", BaseAppConfig.PRIVATE_AGREE);

                }
            });
        }

        if (agree != null) {
            agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback runs before dismiss, so the dialog is still showing while it
                    // executes.
                    if (onclick != null) {
                        onclick.onClick();
                    }
                    dismiss();
                }
            });
        }
        if (cancel != null) {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining the agreement ends the app instead of just closing the dialog.
                    AppManager.getAppManager().AppExit(mActivity, true);
                    dismiss();
                }
            });
        }
        // A transparent window background lets only the layout's own drawing show around its
        // content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//允许弹出软键盘
        setCanceledOnTouchOutside(false);
        // With both cancel paths off, the dialog closes only through agree, cancel or the key
        // listener below.
        setCancelable(false);
        setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is consumed by returning true and exits the app just like cancel; other
                // keys return false, so their default handling still applies.
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_BACK:
                        AppManager.getAppManager().AppExit(mActivity, true);
                        dismiss();
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * Passes the title under "title" and the URL under "link"; SINGLE_TOP reuses WebViewActivity
     * when it is already on top instead of stacking another copy.
     */
    public void getConfig(String title, String url) {
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("link", url);
        intent.putExtras(bundle);
        getContext().startActivity(intent);
    }

    @Override
    public void show() {
        super.show();
    }

    public void close(View v) {
        dismiss();
    }

    @Override
    public void agreementCallBack(TreatyBean result) {
        // A null result is ignored; otherwise its title and value become the web view's page title
        // and address.
        if (result != null) {
            BaseGoto.toWebView(mActivity, result.getTitle(), result.getValue(), R.color.white, R.mipmap.ic_back_black, true);
        }
    }

    /**
     * Single-method callback the dialog invokes when the user taps agree.
     */
    public interface setOnClick {
        void onClick();
    }
}
