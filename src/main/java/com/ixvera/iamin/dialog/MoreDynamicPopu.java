/*
 * Action menu for one post, shown as a popup: the constructor picks which buttons show by
 * comparing the post owner's id with the signed-in user's id, and onClick routes each button. The
 * owner sees only delete and cancel; others see report, cancel and, when look is true, add-photo.
 * Delete asks for confirmation, then posts to "works/delete" and, on success, sends MessageEvent
 * code 8 with the list position; add-photo calls "collect/addHistory". Both requests show a
 * progress dialog and hide it in the success and the fail callback.
 */
package com.ixvera.iamin.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixvera.base.bean.MessageEvent;
import com.ixvera.dialog.CommonDialog;
import com.ixvera.dome.settings.FeedBackActivity;
import com.ixvera.iamin.R;
import com.ixvera.iamin.base.RequestApi;
import com.ixvera.iamin.base.manager.AccountManger;
import com.ixvera.iamin.utils.DialogUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.share.pop.BasePopup;
import com.ixvera.utils.ProgressUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class MoreDynamicPopu extends BasePopup implements View.OnClickListener {

    private final TextView bntReport;
    private final TextView bntCancel;
    private final TextView bntAddPhoto;
    private final TextView bntShare;
    private final TextView bntDelete;

    /**
     * The post author's user id; compared with the signed-in user's id to decide which buttons
     * show.
     */
    private String id;
    /**
     * The post id, sent as "id" in the report intent and as the work id in both requests.
     */
    private String dyID;
    private String url;
    /**
     * The post's index in the caller's list, passed back unchanged in the code 8 and code 9
     * events.
     */
    private int position;

    public MoreDynamicPopu(Activity activity, String id, String dyID, String url, int position, boolean look) {
        super(activity, 4);
        bntReport = view.findViewById(R.id.bnt_report);
        bntCancel = view.findViewById(R.id.bnt_cancel);
        bntAddPhoto = view.findViewById(R.id.bnt_add_photo);
        bntShare = view.findViewById(R.id.bnt_share);
        bntDelete = view.findViewById(R.id.tv_delete);
        this.id = id;
        this.dyID = dyID;
        this.url = url;
        this.position = position;
        // equals is called on the signed-in user's id, so a null id argument simply takes the else
        // branch.
        if (AccountManger.getInstance().getUserInfo().getId().equals(id)) {
            bntReport.setVisibility(View.GONE);
            bntAddPhoto.setVisibility(View.GONE);
            bntShare.setVisibility(View.GONE);
            bntDelete.setVisibility(View.VISIBLE);
        } else {
            bntReport.setVisibility(View.VISIBLE);
            // Add-photo shows only for other users' posts and only when look is true; the share
            // button is set to GONE in both branches.
            bntAddPhoto.setVisibility(look ? View.VISIBLE : View.GONE);
            bntShare.setVisibility(View.GONE);
            bntDelete.setVisibility(View.GONE);
        }
        bntReport.setOnClickListener(this);
        bntCancel.setOnClickListener(this);
        bntAddPhoto.setOnClickListener(this);
        bntDelete.setOnClickListener(this);
        bntShare.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bnt_share:
                // Event code 9 carries the position in object, as code 8 does.
                MessageEvent<Integer> messageEvent = new MessageEvent<>(9);
                messageEvent.setObject(position);
                EventBus.getDefault().post(messageEvent);
                dismiss();
                break;
            case R.id.bnt_report:
                Intent intent = new Intent(mActivity, FeedBackActivity.class);
                // type 2 marks a post report, with the post's id; MorePopu sends 1.
                intent.putExtra("type", 2);
                intent.putExtra("id", dyID);
                mActivity.startActivity(intent);
                dismiss();
                break;
            case R.id.bnt_cancel:
                dismiss();
                break;
            case R.id.bnt_add_photo:
                addPicture();
                break;
            case R.id.tv_delete:
                // The confirmation is attached to the top activity from ActivityUtils rather than
                // mActivity; only the right button deletes, and the left callback is empty, so
                // this popup stays open.
                DialogUtils.showDeleteDynamicAlarm(ActivityUtils.getTopActivity(), new CommonDialog.OnClickListener() {
                    @Override
                    public void rightOnClick() {
                        delete();
                    }

                    @Override
                    public void leftOnClick() {

                    }
                });
                break;
        }
    }

    /**
     * Deletes the post with id dyID on the server; the popup stays open while the request runs and
     * closes only on success, while on failure it stays open and shows the server's message.
     */
    public void delete() {
        ProgressUtils.showDialog(mActivity, "");
        // Sent as a POST with workId, whereas addPicture sends worksId with a GET.
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl2("works/delete"))
                .addParam("workId", dyID)
                .build()
                .postAsync(new ICallback() {
                    @Override
                    public void onSuccess(Object data) {
                        dismiss();
                        ToastUtils.showShort("删除瞬间成功");
                        // Code 8 puts the deleted post's list position into object so listeners can
                        // remove that row.
                        MessageEvent<Integer> messageEvent = new MessageEvent<>(8);
                        messageEvent.setObject(position);
                        EventBus.getDefault().post(messageEvent);
                        ProgressUtils.dismissDialog();
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        ToastUtils.showShort(errMsg);
                        ProgressUtils.dismissDialog();
                    }
                });
    }

    /**
     * Adds the post to the user's collection history with a GET to "collect/addHistory"; success
     * closes the popup and shows a toast, while failure shows errMsg and leaves the popup open.
     */
    public void addPicture() {
        ProgressUtils.showDialog(mActivity, "");
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl2("collect/addHistory"))
                .addParam("worksId", dyID)
                .build()
                .getAsync(new ICallback() {
                    @Override
                    public void onSuccess(Object data) {
                        dismiss();
                        ToastUtils.showShort("已添加到相册");
                        ProgressUtils.dismissDialog();
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        ToastUtils.showShort(errMsg);
                        ProgressUtils.dismissDialog();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.more__dynamic_layout;
    }
}
