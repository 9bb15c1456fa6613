/*
 * Main screen, with a ViewPager of two feed pages, a user header, a friend entry and two count
 * badges. On each resume the presenter refreshes the counts and reports them back through the
 * IMainView setters, and mHandler runs a clipboard check two seconds later. A clipboard text of
 * the form ##code## offers an invitation dialog that adds the friend through the presenter.
 * EventBus events handle the session: 1 means login expired, 2 means logout, 3 asks for login, and
 * 17 refreshes the counts.
 */
package com.ixvera.iamin.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.jpush.android.api.JPushInterface;

import com.ixvera.Base.BaseBindingActivity;
import com.ixvera.base.bean.MessageEvent;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.dialog.CommonDialog;
import com.ixvera.dialog.OperatingHintsDialogConfig;
import com.ixvera.iamin.R;
import com.ixvera.iamin.base.bean.UserInfo;
import com.ixvera.iamin.base.manager.AccountManger;
import com.ixvera.iamin.databinding.ActivityMainBinding;
import com.ixvera.iamin.dialog.FirstLoginDialog;
import com.ixvera.iamin.dialog.InvitationDialog;
import com.ixvera.iamin.intercept.IMainView;
import com.ixvera.iamin.presenter.MainPresenter;
import com.ixvera.iamin.ui.home.activity.FriendActivity;
import com.ixvera.iamin.ui.home.activity.UserHomePageActivity;
import com.ixvera.iamin.ui.home.fragment.DynamicAllFragment;
import com.ixvera.iamin.ui.home.fragment.DynamicFriendFragment;
import com.ixvera.iamin.ui.login.MyLoginActivity;
import com.ixvera.iamin.utils.DialogUtils;
import com.ixvera.utils.BigDecimalUtils;
import com.ixvera.widget.tabandviewpage.ViewpagerFragmentAdapter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseBindingActivity<MainPresenter, ActivityMainBinding> implements IMainView {
    /**
     * A message with what 1 runs the clipboard check. Any other what, such as the 2 sent on
     * logout, finishes every activity except MyLoginActivity. Pending messages are dropped in
     * onDestroy.
     */
    private final android.os.Handler mHandler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                checkInvitation();
            } else {
                ActivityUtils.finishOtherActivities(MyLoginActivity.class);
            }

        }
    };
    boolean isSetAlias = false;

    @Override
    public MainPresenter setPresenter() {
        return new MainPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getFriendApplyNum();
        mPresenter.getMessageNum();
        AccountManger.getInstance().isLogin();
        // Every resume queues another delayed check, so coming back to this screen looks at the
        // clipboard again.
        mHandler.sendEmptyMessageDelayed(1, 2000);
    }

    /**
     * Reads and logs the registration ID, deletes the push alias under sequence 1, and queues the
     * same delayed clipboard check as onResume.
     */
    private void setAlias() {
        String registrationID = JPushInterface.getRegistrationID(this);
        JPushInterface.deleteAlias(MainActivity.this, 1);

        Log.e("RegistrationId:", registrationID);
        mHandler.sendEmptyMessageDelayed(1, 2000);
    }


    @Override
    protected void onInitView() {
        initViewPager();
    }

    CommonDialog dialog;
    InvitationDialog invitationDialog;


    /**
     * The clipboard is cleared right after reading so the same code is not offered again on the
     * next resume. For example, "##AB12##" has length 8 and the "##" ends, so it yields code
     * "AB12". "####" is rejected because its length is not above 4, and "##a##" yields "a".
     */
    private void checkInvitation() {
        String text = ClipboardUtils.getText().toString();
        ClipboardUtils.clear();
        if (!TextUtils.isEmpty(text)) {
            if (text.length() > 4) {
                if ("##".equals(text.substring(0, 2)) && "##".equals(text.substring(text.length() - 2, text.length()))) {
                    showInviteDialog(text.substring(2, text.length() - 2));
                }
            }
        }
    }

    /**
     * The field check allows only one invitation dialog at a time. The dismiss listener resets the
     * field so a later code can show. The left button does nothing, and the right button sends the
     * code to the presenter.
     */
    private void showInviteDialog(final String code) {
        ClipboardUtils.clear();
        if (invitationDialog == null) {
            invitationDialog = new InvitationDialog(this);
            invitationDialog.setClickListener(new CommonDialog.OnClickListener() {
                @Override
                public void leftOnClick() {
                }

                @Override
                public void rightOnClick() {
                    mPresenter.addFriend(code);
                }
            });
            invitationDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    invitationDialog = null;
                }
            });
            invitationDialog.show();
        }
    }


    private void initViewPager() {
        // The order sets the page indexes: 0 is the friend feed and 1 is all, matching the
        // positions used by selector.
        List<Fragment> mFragmentList = new ArrayList<>();
        mFragmentList.add(DynamicFriendFragment.getInstance());
        mFragmentList.add(DynamicAllFragment.getInstance());
        ViewpagerFragmentAdapter adapter = new ViewpagerFragmentAdapter(getSupportFragmentManager(), mFragmentList);
        mBinding.crv.setAdapter(adapter);
    }

    @Override
    protected void onEvent() {
        // Not logged in: clears the session and prompts. Otherwise the friend screen opens and
        // gets the current request badge text as "num".
        click(mBinding.clFriend, o -> {
            if (!AccountManger.getInstance().isLogin()) {
                showLoginDialog();
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("num", mBinding.tvMineNum.getText().toString());
            openActivity(FriendActivity.class, bundle);
        });
        click(mBinding.rivHeader, o -> {
            if (!AccountManger.getInstance().isLogin()) {
                showLoginDialog();
                return;
            }
            // Opens the user's own home page with user_type "1". addFriendSuccess opens another
            // user's page with "0".
            Intent intent = new Intent(MainActivity.this, UserHomePageActivity.class);
            intent.putExtra("user_id", AccountManger.getInstance().getUserInfo().getId());
            intent.putExtra("user_type", "1");
            startActivity(intent);
        });
        //使用用户头像
        ImageLoader.loadNetImage(this, AccountManger.getInstance().getUserInfo().getAvatar(), R.mipmap.ic_defalt_header, mBinding.rivHeader);
        click(mBinding.tvFriend, o -> selector(0));
        click(mBinding.tvAll, o -> selector(1));
        // "isFirst" reads false until it is stored, and it is set only when the dialog is
        // dismissed, so the dialog keeps appearing until the user dismisses it once.
        if (!SPUtils.getInstance().getBoolean("isFirst")) {
            FirstLoginDialog dialog = new FirstLoginDialog(MainActivity.this);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    SPUtils.getInstance().put("isFirst", true);
                }
            });
            dialog.show();
        }

        mBinding.crv.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab styling in step with swipes. ViewPager ignores the setCurrentItem
                // inside selector for the page already shown, so this does not loop.
                selector(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    /**
     * The chosen tab gets color_FE at 18sp and the other gets color_96959a at 16sp. For example,
     * position 1 enlarges and colours "all" and greys "friend". The page switches without
     * animation.
     */
    private void selector(int position) {
        mBinding.tvFriend.setTextColor(ContextCompat.getColor(MainActivity.this, position == 0 ? R.color.color_FE : R.color.color_96959a));
        mBinding.tvAll.setTextColor(ContextCompat.getColor(MainActivity.this, position == 1 ? R.color.color_FE : R.color.color_96959a));
        mBinding.tvAll.setTextSize(TypedValue.COMPLEX_UNIT_SP, position == 1 ? 18 : 16);
        mBinding.tvFriend.setTextSize(TypedValue.COMPLEX_UNIT_SP, position != 0 ? 16 : 18);
        mBinding.crv.setCurrentItem(position, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void message(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case 1:
                // The alias is deleted before the expiry dialog, which also unbinds push and
                // clears the user info.
                JPushInterface.deleteAlias(MainActivity.this, 1);
                showUserSigDialog();
                break;
            case 2:
                // Unbinds push, logs out and opens login. Two seconds later, handler message 2
                // finishes every other activity, leaving the login screen.
                mPresenter.unBindingJPUSH();
                AccountManger.getInstance().logout();
                openActivity(MyLoginActivity.class);
                mHandler.sendEmptyMessageDelayed(2, 2000);
                break;
            case 3:
                showLoginDialog();
                break;
            case 17:
                mPresenter.getMessageNum();
                mPresenter.getFriendApplyNum();
                break;
            default:
                break;
        }
    }

    /**
     * The user info is cleared and other activities are finished even if a dialog is already open.
     * This method shares the dialog field with showUserSigDialog, so at most one of the two
     * prompts shows, and dismissing it frees the field. The dialog is built on the top activity.
     */
    public void showLoginDialog() {
        AccountManger.getInstance().clearUserInfo();
        ActivityUtils.finishOtherActivities(MainActivity.class);
        OperatingHintsDialogConfig dialogConfig = new OperatingHintsDialogConfig();
        dialogConfig.title = new SpannableString("提示");
        dialogConfig.content = new SpannableString("您还没有登录请先登录!");
        dialogConfig.isInput = false;
        dialogConfig.textRight = "登录";
        dialogConfig.textLeft = "取消";
        dialogConfig.isLeftButtonShow = true;
        dialogConfig.rightTextColor = ContextCompat.getColor(ActivityUtils.getTopActivity(), R.color.main_color);
        if (dialog == null) {
            dialog = new CommonDialog(ActivityUtils.getTopActivity(), dialogConfig);
            dialog.setOnClickListener(new CommonDialog.OnClickListener() {
                @Override
                public void leftOnClick() {
                }

                @Override
                public void rightOnClick() {
                    openActivity(MyLoginActivity.class);
                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    MainActivity.this.dialog = null;
                }
            });
            dialog.show();
        }
    }

    /**
     * Works like showLoginDialog, but first unbinds push and tells the user the login has expired.
     */
    public void showUserSigDialog() {
        mPresenter.unBindingJPUSH();
        AccountManger.getInstance().clearUserInfo();
        ActivityUtils.finishOtherActivities(MainActivity.class);
        OperatingHintsDialogConfig dialogConfig = new OperatingHintsDialogConfig();
        dialogConfig.title = new SpannableString("提示");
        dialogConfig.content = new SpannableString("您的登录已过期!");
        dialogConfig.isInput = false;
        dialogConfig.textRight = "登录";
        dialogConfig.textLeft = "取消";
        dialogConfig.isLeftButtonShow = true;
        dialogConfig.rightTextColor = ContextCompat.getColor(ActivityUtils.getTopActivity(), R.color.main_color);
        if (dialog == null) {
            dialog = new CommonDialog(ActivityUtils.getTopActivity(), dialogConfig);
            dialog.setOnClickListener(new CommonDialog.OnClickListener() {
                @Override
                public void leftOnClick() {
                }

                @Override
                public void rightOnClick() {
                    openActivity(MyLoginActivity.class);
                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    MainActivity.this.dialog = null;
                }
            });
            dialog.show();
        }
    }


    @Override
    protected boolean isUseEventBus() {
        return true;
    }


    @Override
    protected int onLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void setApplyFriendNum(String num) {
        // Null or empty input leaves the badge as it was. A positive value shows the number, and
        // zero or less hides and clears the badge.
        if (!TextUtils.isEmpty(num)) {
            if (BigDecimalUtils.compare(num, "0") > 0) {
                mBinding.tvMineNum.setVisibility(View.VISIBLE);
                mBinding.tvMineNum.setText(num);
            } else {
                mBinding.tvMineNum.setVisibility(View.GONE);
                mBinding.tvMineNum.setText("");
            }
        }
    }

    @Override
    public void setMessageNum(String num) {
        // Visibility changes only for non-empty input. Above 99 the text is capped, so "150" shows
        // "99+" while "99" stays. Empty input still sets the text but leaves visibility as it was.
        if (!TextUtils.isEmpty(num)) {
            if (BigDecimalUtils.compare(num, "0") > 0) {
                mBinding.tvMyNum.setVisibility(View.VISIBLE);
            } else {
                mBinding.tvMyNum.setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty(num) && BigDecimalUtils.compare(num, "99") > 0) {
            num = "99+";
        }
        mBinding.tvMyNum.setText(num);

    }

    @Override
    public void addFriendSuccess(UserInfo data) {
        // The success dialog names the new friend. Its right button opens that user's home page
        // with user_type "0".
        DialogUtils.showFriendSuccess(this, data.getNickName(), new CommonDialog.OnClickListener() {
            @Override
            public void leftOnClick() {
            }

            @Override
            public void rightOnClick() {
                Intent intent = new Intent(MainActivity.this, UserHomePageActivity.class);
                intent.putExtra("user_id", data.getId());
                intent.putExtra("user_type", "0");
                MainActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Dropping queued messages keeps a pending clipboard check or finish-others from
            // running after the activity is gone.
            mHandler.removeCallbacksAndMessages(null);
        }

    }
}
