/*
 * Bottom sheet showing up to five emoji slots loaded from the server. A tap on a slot sends its
 * saved selfie, and a long press opens the camera sheet to make one. getData fetches the list when
 * the view is built, and addData stores it and fills the five fixed image views by index. click
 * and showCameraDialog read the same list. A send goes through EmojiPresenter.addDynamic, and its
 * result returns in setPraiseSuccess, which posts an event with code 7. The more button and the
 * camera sheet replace this sheet while passing on id and clickPosition.
 */
package com.ixvera.iamin.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.ixvera.base.bean.MessageEvent;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.permission.PermissionUtil;
import com.ixvera.dialog.BaseCommonBottomDialog;
import com.ixvera.iamin.R;
import com.ixvera.iamin.base.app.BaseRequestApi;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.bean.EmojiBean;
import com.ixvera.iamin.databinding.DialogEmojiBinding;
import com.ixvera.iamin.intercept.ClickEmojiListener;
import com.ixvera.iamin.intercept.IEmojiView;
import com.ixvera.iamin.presenter.EmojiPresenter;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.utils.ProgressUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TouchUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EmojiDialog extends BaseCommonBottomDialog<DialogEmojiBinding> implements IEmojiView {
    public EmojiDialog(Context context) {
        super(context);
    }


    ClickEmojiListener clickEmojiListener;

    public void setClickEmojiListener(ClickEmojiListener clickEmojiListener) {
        this.clickEmojiListener = clickEmojiListener;
    }

    /**
     * Position of the item this sheet was opened for. It is passed on to EmojiMoreDialog and
     * EmojiAddDialog and is sent as the event object.
     */
    private int clickPosition;

    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
    }

    String id;

    /**
     * Null is stored as an empty string.
     */
    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    @Override
    protected void initView() {
        // A drag on llBg whose dValue exceeds 200 dismisses the sheet. onDown returns true so that
        // the move events keep arriving.
        TouchUtils.setOnTouchListener(binding.llBg, new TouchUtils.OnTouchUtilsListener() {

            @Override
            public boolean onDown(View view, int x, int y, MotionEvent motionEvent) {
                return true;
            }

            @Override
            public boolean onMove(View view, int moveX, int moveY, int lastMoveX, int lastMoveY, int totalMoveX, int totalMoveY,
                                  int dValue, MotionEvent event) {
                if (dValue > 200) {
                    dismiss();
                }
                return true;
            }

            @Override
            public boolean onStop(View view, int x, int y, int lastX, int lastY, int totalGoX, int totalGoY, int dValue,
                                  MotionEvent motionEvent) {//结束滑动
                return false;
            }
        });

        // The presenter reports back through this dialog as its IEmojiView, which is how
        // setPraiseSuccess is reached after a send.
        this.presenter = new EmojiPresenter();
        this.presenter.setBaseView(this);
        this.presenter.setContext((Activity) context);
        binding.ivClose.setOnClickListener(v -> dismiss());

        getData();

        // Replaces this sheet with the full grid, carrying the same id and position.
        binding.ivMore.setOnClickListener(v -> {
            EmojiMoreDialog dialog = new EmojiMoreDialog(context);
            dialog.setId(id);
            dialog.setPosition(clickPosition);
            dialog.show();
            dismiss();
        });

        // The slot indexes match the order in addData: ivPraise 0, ivFace 1, ivSmilingFace 2,
        // ivLunck 3, ivYe 4. A long press opens the camera, and a tap sends.
        binding.ivFace.setOnLongClickListener(v -> showCameraDialog(1));
        binding.ivLunck.setOnLongClickListener(v -> showCameraDialog(3));
        binding.ivPraise.setOnLongClickListener(v -> showCameraDialog(0));
        binding.ivYe.setOnLongClickListener(v -> showCameraDialog(4));
        binding.ivSmilingFace.setOnLongClickListener(v -> showCameraDialog(2));

        binding.ivFace.setOnClickListener(v -> click(1));
        binding.ivLunck.setOnClickListener(v -> click(3));
        binding.ivPraise.setOnClickListener(v -> click(0));
        binding.ivYe.setOnClickListener(v -> click(4));
        binding.ivSmilingFace.setOnClickListener(v -> click(2));
    }

    EmojiBean emojiBean;

    /**
     * Keeps the chosen bean for setPraiseSuccess. An emoji without a selfie cannot be sent, and a
     * toast asks for a long press first. A slot that the loaded list does not reach does nothing.
     */
    private void click(int position) {
        if (data == null || position >= data.size()) {
            return;
        }
        emojiBean = data.get(position);
        if (TextUtils.isEmpty(emojiBean.getSelfie())) {
            ToastUtils.showShort("请先长按编辑表情");
        } else {
            // Example: tapping ivFace reads data.get(1). If its selfie is set, that selfie is sent
            // with id and the emoji id; otherwise nothing reaches the server.
            presenter.addDynamic(id, emojiBean.getPhizId(), data.get(position).getSelfie(), true);
        }
    }

    EmojiPresenter presenter;

    /**
     * The progress dialog covers the permission request and is hidden in its callback whatever the
     * result. On grant, this sheet is replaced by the camera sheet with type 1, so closing that
     * sheet comes back here. clickPosition, not index, is passed as the event index. A slot that the
     * loaded list does not reach does nothing.
     */
    private boolean showCameraDialog(int index) {
        // Returning true here as well consumes the long press, so the slot's tap listener does not
        // also fire.
        if (data == null || index >= data.size()) {
            return true;
        }
        ProgressUtils.showDialog((Activity) context, "");
        this.position = index;
        PermissionUtil.getInstance().requestPermission((Activity) context, new PermissionUtil.IPermissionsCallBck() {
            @Override
            public void permissionsCallback(boolean isGranted) {
                ProgressUtils.dismissDialog();
                if (isGranted) {
                    EmojiAddDialog dialog = new EmojiAddDialog(context, id, clickPosition, data.get(index), 1);
                    dialog.show();
                    dismiss();
                }
            }
        }, PermissionUtil.camera);
        return true;
    }

    private int position;

    private void getData() {
        ProgressUtils.showDialog((Activity) context, "");
        // The list is requested with an async POST. The progress dialog is hidden on both success
        // and failure, and a failure shows the server's message as a toast.
        ProRequest.get((Activity) context).setUrl(BaseRequestApi.getUrl2("like/likePicture/getphizIdList"))
                .build()
                .postAsync(new ICallback<MyBaseResponse<List<EmojiBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<EmojiBean>> result) {
                        ProgressUtils.dismissDialog();
                        addData(result.data);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        ProgressUtils.dismissDialog();

                    }
                });

    }

    List<EmojiBean> data;

    /**
     * Stores the list for click and showCameraDialog. clEmoji is made visible only for a non-empty
     * list. Each slot is filled only if the list reaches it; for example, a 3-item list fills
     * ivPraise, ivFace and ivSmilingFace and leaves ivLunck and ivYe as the layout set them.
     */
    private void addData(List<EmojiBean> data) {
        this.data = data;
        if (data.size() > 0) {
            binding.clEmoji.setVisibility(View.VISIBLE);
        }
        if (data.size() > 0)
            showLogic(binding.ivPraise, binding.ivPraiseSmall, data.get(0));

        if (data.size() > 1)
            showLogic(binding.ivFace, binding.ivFaceSmall, data.get(1));

        if (data.size() > 2)
            showLogic(binding.ivSmilingFace, binding.ivSmilingSmall, data.get(2));

        if (data.size() > 3)
            showLogic(binding.ivLunck, binding.ivLuckSmall, data.get(3));

        if (data.size() > 4)
            showLogic(binding.ivYe, binding.ivYeSmall, data.get(4));

    }


    /**
     * Without a selfie, the big view shows the emoji image centred inside and the small badge is
     * hidden. With one, the big view shows the selfie cropped to fill, and the badge shows the
     * emoji image.
     */
    private void showLogic(RoundedImageView imageView, RoundedImageView smallView, EmojiBean bean) {
        imageView.setScaleType(TextUtils.isEmpty(bean.getSelfie()) ? ImageView.ScaleType.CENTER_INSIDE : ImageView.ScaleType.CENTER_CROP);
        ImageLoader.loadNetImage(getContext(), TextUtils.isEmpty(bean.getSelfie()) ? bean.getPhizImg() : bean.getSelfie(), imageView);
        ImageLoader.loadNetImage(getContext(), bean.getPhizImg(), smallView);
        smallView.setVisibility(TextUtils.isEmpty(bean.getSelfie()) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_emoji;
    }

    @Override
    public void setPraiseSuccess(String data) {
        // The event carries clickPosition as object and, as data, the bean stored by the last
        // click.
        MessageEvent messageEvent = new MessageEvent<>(7);
        messageEvent.setObject(clickPosition);
        messageEvent.setData(emojiBean);
        EventBus.getDefault().post(messageEvent);
        dismiss();
    }

    @Override
    public void release() {

    }
}
