/*
 * Static helpers that each fill an `OperatingHintsDialogConfig` with a message plus left and right
 * button labels, build a `CommonDialog2` from it and show it at once. Callers get the button taps
 * through `CommonDialog.OnClickListener`; `showDynamicAlarm` is the only helper that supplies its
 * own listener.
 */
package com.ixvera.iamin.utils;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;

import com.ixvera.dialog.CommonDialog;
import com.ixvera.dialog.CommonDialog2;
import com.ixvera.dialog.OperatingHintsDialogConfig;
import com.ixvera.iamin.ui.login.PublishActivity;

public class DialogUtils {

    /**
     * Puts `name` between quotation marks with a space on each side in the "now friends" message;
     * a null name shows as the text "null". The left button reads close and the right one view
     * profile.
     */
    public static void showFriendSuccess(Context context, String name, CommonDialog.OnClickListener onClickListener){
        OperatingHintsDialogConfig config = new OperatingHintsDialogConfig();
        config.content = new SpannableString("已和“ " + name + " ” 成为好友");
        config.textLeft = "关闭";
        config.textRight = "查看资料";
        CommonDialog2 dialog = new CommonDialog2(context, config);
        dialog.setOnClickListener(onClickListener);
        dialog.show();
    }

    /**
     * Asks the user to confirm removing someone from the friend list; what the confirm button does
     * is left entirely to the caller's listener.
     */
    public static void showDeleteFriendAlarm(Context context, CommonDialog.OnClickListener onClickListener){
        OperatingHintsDialogConfig config = new OperatingHintsDialogConfig();
        config.content = new SpannableString("确定将其从好友列表中移除吗？");
        config.textLeft = "取消";
        config.textRight = "确认";
        CommonDialog2 dialog = new CommonDialog2(context, config);
        dialog.setOnClickListener(onClickListener);
        dialog.show();
    }

    /**
     * Same two-button confirmation, worded for refusing a friend request.
     */
    public static void showRefusedFriendAlarm(Context context, CommonDialog.OnClickListener onClickListener){
        OperatingHintsDialogConfig config = new OperatingHintsDialogConfig();
        config.content = new SpannableString("确定拒绝其好友申请吗？");
        config.textLeft = "取消";
        config.textRight = "确认";
        CommonDialog2 dialog = new CommonDialog2(context, config);
        dialog.setOnClickListener(onClickListener);
        dialog.show();
    }

    /**
     * The message says a moment can be deleted only once a week; this dialog only shows that text
     * and does not check or enforce the limit.
     */
    public static void showDeleteDynamicAlarm(Context context, CommonDialog.OnClickListener onClickListener){
        OperatingHintsDialogConfig config = new OperatingHintsDialogConfig();
        config.content = new SpannableString("每一个瞬间都很珍贵 一周只能删除一次瞬间哦 您确定要删除吗？");
        config.textLeft = "取消";
        config.textRight = "确认";
        CommonDialog2 dialog = new CommonDialog2(context, config);
        dialog.setOnClickListener(onClickListener);
        dialog.show();
    }

    /**
     * Reminds the user that nothing has been posted today; the left button has an empty handler,
     * and the right one opens `PublishActivity` from the given context.
     */
    public static void showDynamicAlarm(Context context){
        OperatingHintsDialogConfig config = new OperatingHintsDialogConfig();
        config.content = new SpannableString("您今天还未发布瞬间，是否前往发布？");
        config.textLeft = "取消";
        config.textRight = "前往发布";
        CommonDialog2 dialog = new CommonDialog2(context, config);
        dialog.setOnClickListener(new CommonDialog.OnClickListener() {
            @Override
            public void leftOnClick() {
            }

            @Override
            public void rightOnClick() {
                context.startActivity(new Intent(context, PublishActivity.class));
            }
        });
        dialog.show();
    }

}
