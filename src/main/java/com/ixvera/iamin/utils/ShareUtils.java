/*
 * Opens a `ShareDialog` listing two fixed share targets, each with a label and an icon, and hands
 * item taps to the caller's listener.
 */
package com.ixvera.iamin.utils;

import android.content.Context;

import com.ixvera.dialog.ShareBean;
import com.ixvera.dialog.ShareDialog;
import com.ixvera.iamin.R;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;

public class ShareUtils {
    public static void share(Context context, OnItemClickListener onItemClickListener){
        // The order in which entries are added here fixes the order of the items in the dialog.
        ArrayList<ShareBean> shareBeans = new ArrayList<>();
        shareBeans.add(new ShareBean("微信好友", R.mipmap.ic_wx));
        shareBeans.add(new ShareBean("朋友圈", R.mipmap.ic_pengyouquan));
        ShareDialog shareDialog = new ShareDialog(context, shareBeans);
        shareDialog.setListener(onItemClickListener);
        shareDialog.show();
    }
}
