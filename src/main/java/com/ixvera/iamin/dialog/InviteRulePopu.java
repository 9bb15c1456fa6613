/*
 * Popup that opens a share chooser from its invite button and stores a "type" flag in shared
 * preferences as soon as it is built. Tapping the button builds a three-entry ShareDialog, shows
 * it and closes this popup at once, so the chooser's item callback runs after the popup is already
 * closed. Entries 0 and 1 make the same WXHelper web-message call, differing only in the last
 * argument (0 or 1), and post a ShareEvent without waiting for a result; entry 2 opens
 * SharePhotoActivity.
 */
package com.ixvera.iamin.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import butterknife.OnClick;

import com.ixvera.dialog.ShareBean;
import com.ixvera.dialog.ShareDialog;
import com.ixvera.iamin.R;
import com.ixvera.iamin.base.BasePopup;
import com.ixvera.iamin.ui.home.activity.SharePhotoActivity;
import com.ixvera.share.events.ShareEvent;
import com.ixvera.share.utils.WXHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class InviteRulePopu extends BasePopup implements View.OnClickListener {

    public InviteRulePopu(Activity activity) {
        super(activity, 0);
        // Writes true under key "type" in the "type" preferences file; commit() writes
        // synchronously on the calling thread, so the flag is stored before the constructor
        // returns.
        SharedPreferences sharedPre = mActivity.getSharedPreferences("type", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPre.edit();
        editor.putBoolean("type", true);
        editor.commit();
    }

    @Override
    @OnClick({R.id.bnt_i_now})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bnt_i_now:
                // The order of adding fixes the positions the item listener switches on: 0, 1 and
                // 2, in the order the entries are added.
                ArrayList<ShareBean> list = new ArrayList<>();
                list.add(new ShareBean("微信好友", R.mipmap.ic_wx));
                list.add(new ShareBean("朋友圈", R.mipmap.ic_pengyouquan));
                list.add(new ShareBean("分享海报", R.mipmap.ic_haibao));
                ShareDialog shareDialog = new ShareDialog(mActivity, list);
                shareDialog.setListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        switch (position) {
                            case 0:
                                WXHelper.shareInstance().sendWebMessage(mActivity, "title", "content", "", "http://www.app-share.example/", 0);
                                //默认分享成功
                                EventBus.getDefault().post(new ShareEvent());
                                break;
                            case 1:
                                WXHelper.shareInstance().sendWebMessage(mActivity, "title", "content", "", "http://www.app-share.example/", 1);
                                //默认分享成功
                                EventBus.getDefault().post(new ShareEvent());
                                break;
                            case 2:
                                mActivity.startActivity(new Intent(mActivity, SharePhotoActivity.class));
                                dismiss();
                                break;
                        }
                    }
                });
                shareDialog.show();
                // Closes this popup right after the chooser is shown; the item listener still
                // holds mActivity, so positions 0 to 2 can act after the popup is gone.
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.invite_rule_popu;
    }
}
