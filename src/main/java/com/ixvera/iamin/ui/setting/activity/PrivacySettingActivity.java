/*
 * Holds two privacy switches. One is a server flag toggled through MessagePresenter; the other
 * mirrors this app's contacts permission. On start the activity loads the flags, and
 * getMessageOpenType sets the bnt_open icon from recommendFlag. A tap on bnt_open sends code "4"
 * with the flipped flag and reloads on a code 1 reply. The contacts row opens the system
 * app-details screen, and onResume rereads the permission so the icon reflects any change made
 * there when the user comes back.
 */
package com.ixvera.iamin.ui.setting.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.iamin.R;
import com.ixvera.iamin.base.BaseActivity;
import com.ixvera.iamin.base.bean.UserInfo;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.ui.setting.presenter.MessagePresenter;
import com.ixvera.iamin.ui.setting.presenter.MessageView;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.utils.ProgressUtils;
import com.blankj.utilcode.util.AppUtils;

public class PrivacySettingActivity extends BaseActivity implements MessageView {
    @BindView(R.id.bnt_open)
    ImageView bnt_open;
    @BindView(R.id.bnt_address_book)
    ImageView bnt_address_book;
    @BindView(R.id.tv_title)
   TextView tvTitle;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.rl_address_book)
    RelativeLayout rl_address_book;

    private MessagePresenter messagePresenter;
    /**
     * Null until a getMessageOpenType reply with code 1 arrives; only recommendFlag is read from
     * it here.
     */
    private UserInfo data;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_privacy_setting;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume rather than once, because the permission can be granted or
        // revoked in system settings while this screen is in the background.
        boolean hasPermission = (PackageManager.PERMISSION_GRANTED == getPackageManager().checkPermission
                ("android.permission.READ_CONTACTS",AppUtils.getAppPackageName()));
        if(hasPermission){
            bnt_address_book.setImageResource(R.mipmap.icon_open_ok);
        }else {
            bnt_address_book.setImageResource(R.mipmap.icon_open_no);
        }
    }

    @Override
    protected void initViewsAndEvents() {

        tvTitle.setText("隐私设置");
        messagePresenter = new MessagePresenter(mActivity, this);
        ProgressUtils.showDialog(mActivity, "");
        messagePresenter.getMessageOpenType();

        // A plain listener with no debounce. It reads data, which stays null until the first code
        // 1 load; until then a tap does nothing.
        bnt_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data == null) return;
                // A recommendFlag of 0 sends "1"; any other value sends "0".
                messagePresenter.putMessageOpen("4", data.getRecommendFlag() == 0 ? "1" : "0");
            }
        });

        img_back.setOnClickListener(v->finish());

        rl_address_book.setOnClickListener(v->{
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The "package:" URI picks this app's own details page in system settings.
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        });

    }

    /**
     * A code 1 reply reopens the progress dialog and reloads the flags. Other codes change
     * nothing, so the icon keeps its last state.
     */
    @Override
    public void putMessageOpen(BaseResponse data) {
        if (data.code == 1) {
            ProgressUtils.showDialog(mActivity, "");
            messagePresenter.getMessageOpenType();
        }
    }

    @Override
    public void getMessageOpenType(MyBaseResponse<UserInfo> data) {
        if (data.code == 1) {
            this.data = data.data;

            // The icon mapping is the reverse of the message switches: recommendFlag 0 shows the
            // on icon, and any other value shows the off icon.
            if (this.data.getRecommendFlag() == 0) {
                bnt_open.setImageResource(R.mipmap.icon_open_ok);
            } else {
                bnt_open.setImageResource(R.mipmap.icon_open_no);
            }
        }
        // Runs for every reply, so the progress dialog closes even when the code is not 1.
        ProgressUtils.dismissDialog();
    }
}
