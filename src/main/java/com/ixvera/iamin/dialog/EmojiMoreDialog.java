/*
 * Bottom sheet listing every emoji from the server in a four-column grid, with the same send and
 * edit actions as the five-slot sheet. getData fills the EmojiAdapter, and click and
 * showCameraDialog read the item back from the adapter's data by grid index. A tap on an item with
 * a selfie sends it through EmojiPresenter.addDynamic, and the answer arrives in setPraiseSuccess.
 * A long press opens the camera sheet with type 2, so closing that sheet reopens this one.
 */
package com.ixvera.iamin.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvera.base.bean.MessageEvent;
import com.ixvera.base.utils.permission.PermissionUtil;
import com.ixvera.dialog.BaseCommonBottomDialog;
import com.ixvera.iamin.R;
import com.ixvera.iamin.base.app.BaseRequestApi;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.bean.EmojiBean;
import com.ixvera.iamin.databinding.DialogMoreBinding;
import com.ixvera.iamin.intercept.ClickEmojiListener;
import com.ixvera.iamin.intercept.IEmojiView;
import com.ixvera.iamin.presenter.EmojiPresenter;
import com.ixvera.iamin.ui.home.adapter.EmojiAdapter;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.utils.ProgressUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EmojiMoreDialog extends BaseCommonBottomDialog<DialogMoreBinding> implements IEmojiView {
    public EmojiMoreDialog(Context context) {
        super(context);
    }

    EmojiAdapter adapter;

    ClickEmojiListener clickEmojiListener;

    public void setClickEmojiListener(ClickEmojiListener clickEmojiListener) {
        this.clickEmojiListener = clickEmojiListener;
    }

    /**
     * Position of the item this sheet was opened for, not a grid index. It goes to the camera
     * sheet and into the posted event.
     */
    private int position;


    String id;

    /**
     * Null is stored as an empty string.
     */
    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    protected void initView() {
        // The presenter is built before any item listener is set, because click uses it. It
        // reports back to this dialog as its IEmojiView.
        presenter = new EmojiPresenter();
        this.presenter.setBaseView(this);
        this.presenter.setContext((Activity) context);
        binding.ivClose.setOnClickListener(v -> dismiss());
        adapter = new EmojiAdapter();
        binding.rcv.setAdapter(adapter);
        // Four columns, so grid index 5 sits in the second row, second column.
        binding.rcv.setLayoutManager(new GridLayoutManager(getContext(), 4));

        getData();

        // Returns true to mark the long press as handled, after asking for the camera through
        // showCameraDialog.
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                showCameraDialog(position);
                return true;
            }
        });

        adapter.setOnItemClickListener((adapter, view, position) -> click(position));
    }

    EmojiBean emojiBean;

    /**
     * position is the adapter index from the click callback, so it indexes the list the grid
     * shows; for example, the fifth cell reads getData().get(4). The bean is kept for
     * setPraiseSuccess.
     */
    private void click(int position) {
        emojiBean = adapter.getData().get(position);
        if (TextUtils.isEmpty(emojiBean.getSelfie())) {
            ToastUtils.showShort("请先长按编辑表情");
        } else {
            presenter.addDynamic(id, emojiBean.getPhizId(), emojiBean.getSelfie(), true);
        }
    }

    EmojiPresenter presenter;

    /**
     * The progress dialog covers the permission request and is hidden in its callback. On grant,
     * this sheet is replaced by the camera sheet for grid item index, with this sheet's feed position.
     */
    private boolean showCameraDialog(int index) {
        ProgressUtils.showDialog((Activity) context, "");
        PermissionUtil.getInstance().requestPermission((Activity) context, new PermissionUtil.IPermissionsCallBck() {
            @Override
            public void permissionsCallback(boolean isGranted) {
                ProgressUtils.dismissDialog();
                if (isGranted) {
                    EmojiAddDialog dialog = new EmojiAddDialog(context, id, position, adapter.getData().get(index), 2);
                    dialog.show();
                    dismiss();
                }
            }
        }, PermissionUtil.camera);
        return true;
    }

    /**
     * The list is requested with an async POST. The progress dialog is hidden on success and on
     * failure, and a failure shows the server's message as a toast.
     */
    private void getData() {
        ProgressUtils.showDialog((Activity) context, "");
        ProRequest.get((Activity) context).setUrl(BaseRequestApi.getUrl2("like/likePicture/getphizIdList"))
                .build()
                .postAsync(new ICallback<MyBaseResponse<List<EmojiBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<EmojiBean>> result) {
                        ProgressUtils.dismissDialog();
                        // The result goes to the adapter only when the adapter exists.
                        if (adapter != null)
                            adapter.addNewData(result.data);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        ProgressUtils.dismissDialog();

                    }
                });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_more;
    }

    @Override
    public void setPraiseSuccess(String data) {
        // Posts code 7 with this sheet's position as object (not the grid index) and the last
        // tapped bean as data, then closes.
        MessageEvent messageEvent = new MessageEvent<>(7);
        messageEvent.setObject(position);
        messageEvent.setData(emojiBean);
        EventBus.getDefault().post(messageEvent);
        dismiss();
    }

    @Override
    public void release() {

    }
}
