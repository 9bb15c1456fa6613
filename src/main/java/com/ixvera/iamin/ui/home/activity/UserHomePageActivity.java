/*
 * Shows a user's home page: avatar, background, signature, friend-request controls and a list of
 * works. The same screen serves the signed-in user (user_type "1") and another user (user_type
 * "0"). initViewsAndEvents reads the launch extras, builds the two presenters and asks for the
 * page data, and the presenter answers through getUserHomeDynamicList, which settles which
 * controls are shown. Comments, friend replies and page reloads go through UserHomePagePresenter
 * or RequestPresenter, while title, profile and add-friend changes are posted directly with
 * ProRequest. EventBus messages, including type 9 posted by this class, trigger sharing or
 * reloads, and onResume refreshes the publish flag and unread-message count each time the page
 * returns.
 */
package com.ixvera.iamin.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.Base.OssFinalCallback;
import com.ixvera.base.bean.MessageEvent;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.FileUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.dialog.CommonDialog;
import com.ixvera.dome.settings.SettingActivity;
import com.ixvera.iamin.R;
import com.ixvera.iamin.UserRequestApi;
import com.ixvera.iamin.base.AppConfig;
import com.ixvera.iamin.base.BaseActivity;
import com.ixvera.iamin.base.RequestApi;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.base.manager.AccountManger;
import com.ixvera.iamin.bean.BaseDynamicBean;
import com.ixvera.iamin.bean.DynamicBeam;
import com.ixvera.iamin.dialog.InputContentDialog;
import com.ixvera.iamin.dialog.MoreDynamicPopu;
import com.ixvera.iamin.dialog.MorePopu;
import com.ixvera.iamin.dialog.MyQRCode;
import com.ixvera.iamin.ui.home.adapter.DynamicStateAdapter;
import com.ixvera.iamin.ui.home.bean.SuggestBean;
import com.ixvera.iamin.ui.home.bean.UserHomeBean;
import com.ixvera.iamin.ui.home.bean.UserHomeDynamicBean;
import com.ixvera.iamin.ui.home.popu.CommentListPopu;
import com.ixvera.iamin.ui.home.popu.InputCommentPopu;
import com.ixvera.iamin.ui.home.presenter.RequestPresenter;
import com.ixvera.iamin.ui.home.presenter.RequestView;
import com.ixvera.iamin.ui.home.presenter.UserHomePagePresenter;
import com.ixvera.iamin.ui.home.presenter.UserHomePageView;
import com.ixvera.iamin.utils.CustomShowView;
import com.ixvera.iamin.utils.DialogUtils;
import com.ixvera.iamin.utils.ShareUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.picture.selectgvimage.GlideEngine;
import com.ixvera.picture.selectgvimage.UpdatePhotoInfo;
import com.ixvera.share.utils.WXHelper;
import com.ixvera.utils.BigDecimalUtils;
import com.ixvera.widget.customrecyclerview.CustomRecyclerView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
评论（每个作品的评论按钮）：4
* */

public class UserHomePageActivity extends BaseActivity implements UserHomePageView, RequestView {
    /**
     * ButterKnife binds each annotated field to the view in the layout with the same id, so every
     * id listed here must exist in activity_user_home_page.
     */
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_message)
    ImageView imgMessage;
    @BindView(R.id.tv_message_num)
    TextView messageNum;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.tv_user_signature)
    TextView tvUserSignature;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.img_header)
    RoundedImageView imgHeader;
    @BindView(R.id.li_user_bg)
    LinearLayout liUserBg;
    @BindView(R.id.rv_content)
    CustomRecyclerView rv_content;
    @BindView(R.id.bnt_add_friend)
    TextView bnt_add_friend;
    @BindView(R.id.bnt_cancel_apply)
    TextView cancelApply;
    @BindView(R.id.bnt_agree)
    TextView bntAgree;
    @BindView(R.id.bnt_refused)
    TextView bntRefused;
    @BindView(R.id.ll_apply)
    LinearLayout llApply;
    @BindView(R.id.iv_bg)
    RoundedImageView ivBg;
    @BindView(R.id.my_qr_code)
    ImageView my_qr_code;
    @BindView(R.id.img_rili)
    ImageView img_rili;
    @BindView(R.id.noData)
    LinearLayout noData;
    @BindView(R.id.no_publish)
    LinearLayout no_publish;  //该用户未发布作品

    /**
     * Holds the launch intent. The click handler declares a local intent of its own for
     * SelectFriendsActivity, which hides this field inside that block.
     */
    private Intent intent;
    /**
     * Id of the profile owner, taken from the "user_id" extra and sent with every list reload,
     * friend request and friend reply on this page.
     */
    private String user_id;
    /**
     * Picks the layout branch: "1" shows settings, message, QR-code and img_rili buttons and
     * allows signature editing, while "0" shows the add-friend button and the MorePopu menu.
     */
    private String user_type;
    UserHomePagePresenter pagePresenter;
    private DynamicStateAdapter stateAdapter;
    /**
     * Last page result stored by getUserHomeDynamicList, whose visibility rules read it.
     */
    private UserHomeDynamicBean  data;
    /**
     * Sends accept and refuse replies to a friend request and reports back through getOkOrNo.
     */
    private RequestPresenter requestPresenter;

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_home_page;
    }

    @Override
    protected void initViewsAndEvents() {
        requestPresenter = new RequestPresenter(mActivity, this);
        intent = getIntent();
        // Both extras are read once here, and later handlers use these stored copies.
        user_id = intent.getStringExtra("user_id");
        user_type =  intent.getStringExtra("user_type");
        pagePresenter = new UserHomePagePresenter();
        pagePresenter.setBaseView(this);
        pagePresenter.setContext(this);
        /**获取用户主页动态列表*/
        pagePresenter.getUserHomeDynamicList(user_id);
        // A switch on a null String throws NullPointerException, so the "user_type" extra must be
        // present. Any value other than "1" or "0" leaves the layout's own visibilities unchanged.
        switch (user_type)  {
            case "1":
                rv_content.setVisibility(View.VISIBLE);
                bnt_add_friend.setVisibility(View.GONE);
                imgMore.setVisibility(View.VISIBLE);
                imgMessage.setVisibility(View.VISIBLE);
                imgMore.setImageResource(R.mipmap.icon_setting);  //设置
                imgMessage.setImageResource(R.mipmap.icon_message);
                my_qr_code.setVisibility(View.VISIBLE);  //我的二维码
                img_rili.setVisibility(View.VISIBLE);
                messageNum.setVisibility(View.VISIBLE);
                break;
            case "0":
                rv_content.setVisibility(View.GONE);
                bnt_add_friend.setVisibility(View.VISIBLE);
                imgMore.setVisibility(View.VISIBLE);
                my_qr_code.setVisibility(View.GONE);
                img_rili.setVisibility(View.GONE);
                messageNum.setVisibility(View.GONE);
                break;
        }
        tvTitle.setText("个人主页");
        stateAdapter = new DynamicStateAdapter(mActivity, "1");
        rv_content.setAdapter(stateAdapter);
        stateAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the adapter's current data, and the cast requires each row item
                // to be a DynamicBeam.
                DynamicBeam beam = (DynamicBeam) stateAdapter.getData().get(position);

                switch (view.getId()) {
                    case R.id.img_more:
                        new MoreDynamicPopu(mActivity, beam.getIssuerId(), beam.dynamicID(), ImageLoader.getUrl(beam.getVersoImgUrl()), position,beam.dynamicAtMe()).showAsDropDown(view, -90, -20, 5);
                        break;
                    case R.id.img_comment:
                        // 动态评论
                        if (beam.getCommentNum() > 0) {
                            showCommentList(position);
                        } else {
                            InputCommentPopu commentPopu = new InputCommentPopu(mActivity);
                            commentPopu.setCommentClick(new InputCommentPopu.CommentClick() {
                                @Override
                                public void onClick(String content) {
                                    KeyboardUtils.hideSoftInput(UserHomePageActivity.this);
                                    // The "4" is the comment type the header note gives to a
                                    // work's comment button. The last two arguments are sent
                                    // empty, and the list reloads in the putCommentDynamic
                                    // callback.
                                    pagePresenter.putCommentDynamic(beam.getIssuerId(), "4", beam.getId(), content, "", "");
                                    commentPopu.dismiss();
                                }
                            });
                            commentPopu.show();
                        }
                        break;
                    case R.id.iv_share:
                        // Type 9 is handled by this activity's own message(), which receives the
                        // row position as an Integer and builds the share image from that row's
                        // view.
                        MessageEvent eventShare = new MessageEvent(9);
                        eventShare.setObject(position);
                        EventBus.getDefault().post(eventShare);
                        break;
                    case R.id.img_eit:
                        // Writes the row's two-record list as JSON under "atInfo", or an empty
                        // string when it has none, so a value left from an earlier row never
                        // carries over to SelectFriendsActivity.
                        if (beam.getTwoRecords().size() > 0) {
                            SPUtils.getInstance().put("atInfo", GsonUtils.toJson(beam.getTwoRecords()));
                        } else {
                            SPUtils.getInstance().put("atInfo", "");
                        }
                        Intent intent = new Intent(mActivity, SelectFriendsActivity.class);
                        intent.putExtra("topCommentId", beam.getId());
                        startActivity(intent);
                        break;
                    case R.id.input_context:
                        // Edits the work's title in a dialog. putEdtxtContext then updates this
                        // row only, without reloading the list.
                        InputContentDialog dialog = new InputContentDialog(UserHomePageActivity.this);
                        dialog.setOnClickListener(new InputContentDialog.OnClickListener() {
                            @Override
                            public void save(String content) {
                                KeyboardUtils.hideSoftInput(UserHomePageActivity.this);
                                putEdtxtContext(UserHomePageActivity.this,content,beam.getId(),position);
                            }
                        });
                        dialog.show();
                        break;

                    case R.id.tv_comment_counts:
                        // Unlike img_comment, this opens the comment list whatever the comment
                        // count is.
                        new CommentListPopu(mActivity, beam.getId(),position).show();
                        break;
                }
            }
        });
        // The adapter's own comment callback also opens the list; index is not used here.
        stateAdapter.setCommentClick(new DynamicStateAdapter.CommentClick() {
            @Override
            public void onClick(int position,int index) {
                showCommentList(position);
            }
        });
        stateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // This local data hides the data field. The detail page gets the id under the key
                // "dyanmic_id", spelled exactly as written, with type 2.
                DynamicBeam data = (DynamicBeam) adapter.getData().get(position);
                Intent intent = new Intent(UserHomePageActivity.this, DynamicDetailActivity.class);
                intent.putExtra("dyanmic_id", data.getId());
                intent.putExtra("type",2);
                startActivity(intent);
            }
        });
        stateAdapter.setOnTouchListener(new DynamicStateAdapter.OnTouchListener() {
            @Override
            public void onTouchStart() {
                // Vertical scrolling of the list is turned off while a touch inside an item is in
                // progress and turned back on when it ends, so the two gestures do not compete.
                rv_content.setCanScrollVertical(false);
            }

            @Override
            public void onTouchEnd() {
                rv_content.setCanScrollVertical(true);
            }
        });
    }

    private void showCommentList(int position) {
        // Reads the row by position at click time, so the id is the one on screen at the moment of
        // the click.
        BaseDynamicBean bean = stateAdapter.getData().get(position);
        new CommentListPopu(UserHomePageActivity.this, bean.dynamicID(),position).show();
    }

    @OnClick({R.id.img_back, R.id.img_more, R.id.img_message, R.id.my_qr_code, R.id.img_rili, R.id.tvPublish, R.id.iv_bg,
            R.id.bnt_add_friend, R.id.bnt_cancel_apply, R.id.bnt_refused, R.id.tv_user_signature, R.id.bnt_agree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_user_signature:
                // Only the owner's page (user_type "1") may edit the signature; on other pages the
                // tap does nothing.
                if (user_type.equals("1"))
                    showSign();
                break;

            case R.id.iv_bg:
                // The background can be changed only when user_id matches the signed-in account,
                // which is checked here apart from user_type.
                if (user_id.equals(AccountManger.getInstance().getUserId())){
                    showImgSelect();
                }

                break;
            case R.id.bnt_agree:
                // "1" accepts the friend request; the result arrives in getOkOrNo, which reloads
                // the page.
                requestPresenter.getOkOrNo("1", user_id);
                break;

            case R.id.bnt_cancel_apply:  //撤回好友请求
                // Withdraws the friend request this user sent to user_id.
                pagePresenter.repealRequest(user_id);
                break;

            case R.id.bnt_refused:  //拒绝好友申请
                // Refusing asks for confirmation first. The left button only closes the dialog,
                // and the right one sends "2", the refuse code, to the same call that accepting
                // uses.
                DialogUtils.showRefusedFriendAlarm(mActivity, new CommonDialog.OnClickListener() {
                    @Override
                    public void leftOnClick() {
                        dismissQuickDialog();  //取消
                    }
                    @Override
                    public void rightOnClick() {
                        requestPresenter.getOkOrNo("2", user_id); //确定
                    }
                });
                break;
            case R.id.img_more:
                // For another user's page this reports the user the page was opened for, so it
                // works before getUserHomeDynamicList delivers a result.
                if (user_type.equals("0")) {
                    /**更多*/
                    new MorePopu(mActivity, user_id).showAsDropDown(view, -90, -20, 5);
                } else {
                    // On the owner's page this button shows the settings icon set in
                    // initViewsAndEvents, so it opens settings.
                    openActivity(SettingActivity.class);
                }
                break;

            case R.id.img_message:
                openActivity(TheInteractiveMessageActivity.class);
                break;

            case R.id.bnt_add_friend:
                // Sends a friend request to the page owner; a successful reply reloads the page so
                // the request buttons update.
                putAddFriends(this.user_id);
                break;
            case R.id.tvPublish:
                toPublish();
                break;
            case R.id.my_qr_code:
                new MyQRCode(mActivity).show();  //二维码
                break;
            case R.id.img_rili:
                openActivity(RecallActivity.class);
                break;
        }
    }

    private void showSign() {
        // The save callback shows a loading dialog that modifyUserInfo dismisses on both success
        // and failure.
        InputContentDialog dialog = new InputContentDialog(UserHomePageActivity.this, "请输入签名...", 20);
        dialog.setOnClickListener(new InputContentDialog.OnClickListener() {
            @Override
            public void save(String content) {
                showLoadingDialog(UserHomePageActivity.this, "");
                // Only the seventh argument, synopsis, is filled, so the success branch of
                // modifyUserInfo updates only the signature text.
                modifyUserInfo("", "", "", "", "", "", content);
            }
        });
        dialog.show();
    }

    //修改编辑框作品内容的接口
    public void putEdtxtContext(Activity context,String title,String workId,int position) {
        // Posts the new title with the work id. Only when response.code is 1 is the local row's
        // title replaced and that single row redrawn. onFail does nothing, so the row keeps its
        // old title.
        ProRequest.get(context).setUrl(RequestApi.getUrl2("works/edit"))
                .addParam("title",title)  //新的动态标题信息
                .addParam("workId",workId)  //要编辑的动态id
                .build().postAsync(new ICallback<MyBaseResponse<UserHomeBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<UserHomeBean> response) {
                if (response.code==1){
                    ToastUtils.showShort("保存成功");
                    DynamicBeam beam=(DynamicBeam) stateAdapter.getData().get(position);
                    beam.setTitle(title);
                    stateAdapter.notifyItemChanged(position);
                }
            }
            @Override
            public void onFail(int code, String msg) {
            }
        });

    }

    private void showImgSelect() {
        // Opens the gallery for a single image (maxSelectNum 1, SINGLE mode) with camera and
        // compression on. The request code 110 must match the check in onActivityResult.
        PictureSelector.create(UserHomePageActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .isZoomAnim(true)
                .isCompress(true)
                .isEnableCrop(false)
                .withAspectRatio(1, 1)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .scaleEnabled(true)
                .rotateEnabled(true)
                .showCropGrid(false)
                .isDragFrame(true)
                .isGif(false)
                .minimumCompressSize(100)
                .isPreviewEggs(true)
                .isCamera(true)
                .forResult(110);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the picker started by showImgSelect (code 110) that the user confirmed
        // are handled. An empty selection returns without doing anything.
        if (resultCode == RESULT_OK && requestCode == 110) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null || selectList.size() == 0) {
                return;
            }
            // The picker allows one image, so this loop runs once in practice. A damaged image
            // ends the whole method through return, not just the current pass.
            for (int i = 0; i < selectList.size(); i++) {
                LocalMedia media = selectList.get(i);
                UpdatePhotoInfo uploadEntity = new UpdatePhotoInfo();
                // Picks a readable file path: the compressed copy first, then by platform the real
                // path on Android 11 and above, the Android Q copy on Android 10 if it is set, and
                // otherwise the plain path.
                if (media.isCompressed()) {
                    uploadEntity.localPath = selectList.get(i).getCompressPath();
                } else {
                    //判断是否是AndroidQ版本
                    int sdkVersion = Build.VERSION.SDK_INT;
                    if (sdkVersion >= Build.VERSION_CODES.R) {
                        uploadEntity.localPath = media.getRealPath();
                    } else if (sdkVersion == Build.VERSION_CODES.Q) {
                        if (!StringUtils.isEmpty(media.getAndroidQToPath())) {
                            uploadEntity.localPath = media.getAndroidQToPath();
                        } else {
                            uploadEntity.localPath = media.getRealPath();
                        }
                    } else {
                        uploadEntity.localPath = selectList.get(i).getPath();
                    }
                }
                // The size is turned into whole kilobytes by integer division, so a file of 800
                // bytes gives 0 and is reported as damaged, while 2048 bytes gives 2 and goes
                // ahead.
                long fileSizeL = FileUtil.getInstance().getFileSizeL(mActivity, uploadEntity.localPath);
                uploadEntity.photoSize = (int) (fileSizeL / 1024);
                if (uploadEntity.photoSize == 0) {
                    com.ixvera.base.utils.ToastUtils.show(mActivity, "所选图片已损坏");
                    return;
                }
                // headImg keeps the chosen path, and it is the only entry in the upload list.
                headImg = uploadEntity.localPath;
                List<String> filespath = new ArrayList<>();
                filespath.add(headImg);
                showLoadingDialog(UserHomePageActivity.this, "");
                // Uploads to the "common/fileUploadAli" endpoint. Success continues in
                // modifyUserInfo, which closes the loading dialog, and failure closes it here.
                pagePresenter.upLoadImages("common/fileUploadAli", filespath, new OssFinalCallback() {
                    @Override
                    public void onSuccess(List<String> paths) {
                        // The uploaded URL goes in the second parameter, backGround, so this
                        // upload changes the page background, not the avatar.
                        modifyUserInfo("", paths.get(0), "", "", "", "", "");
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        dismissLoadingDialog();
                        ToastUtils.showShort("头像上传失败");
                    }
                });

            }

        }
    }

    /**
     * Local path of the last image chosen in onActivityResult; it is written and read only there.
     */
    private String headImg;
    /**
     * 修改用户信息
     *
     * @param avatar       头像
     * @param backGround   背景图
     * @param birthday     生日
     * @param friendRemark 备注
     * @param nickName     昵称
     * @param sex          性别
     * @param synopsis     简介
     */
    public void modifyUserInfo(String avatar, String backGround, String birthday,
                               String friendRemark, String nickName, String sex, String synopsis) {
        // Each caller passes an empty string for every field it is not changing. The success
        // handler uses the same test, non-empty, to decide which parts of the page to redraw.
        ProRequest.get(mActivity).setUrl(UserRequestApi.getUrl2("user/modifyUserInfo"))
                .addParam("avatar", avatar)
                .addParam("backGround", backGround)
                .addParam("birthday", birthday)
                .addParam("friendRemark", friendRemark)
                .addParam("nickName", nickName)
                .addParam("sex", sex)
                .addParam("synopsis", synopsis)
                .build().postAsync(new ICallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                    // A non-empty background URL is shown at once in ivBg from the network,
                    // without reloading the page.
                    if (!TextUtils.isEmpty(backGround)) {
                        ToastUtils.showShort("背景修改成功");
                        ImageLoader.loadNetImage(mActivity, backGround, ivBg);
                    }
                    if (!TextUtils.isEmpty(synopsis)) {
                        ToastUtils.showShort("签名修改");
                        tvUserSignature.setText(synopsis);
                    }
                // The loading dialog is closed on success and on failure, because both showSign
                // and the upload path open it before calling here.
                dismissLoadingDialog();
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showShort(msg);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 发布作品
     */
    private void toPublish() {
        AppConfig.toPublish(this);
    }

    /**
     * Runs on the main thread because every branch touches views or the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void message(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case 5:

                // The event carries a ready Bitmap. Share-sheet entries 0 and 1 pass that index to
                // sendImgMessage, and any other entry does nothing.
                Bitmap bitmap = (Bitmap) messageEvent.getObject();
                ShareUtils.share(mActivity, new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        switch (position) {
                            case 0:
                                WXHelper.shareInstance().sendImgMessage(mActivity, bitmap, 0);
                                break;
                            case 1:
                                WXHelper.shareInstance().sendImgMessage(mActivity, bitmap, 1);
                                break;
                        }
                    }
                });
                break;
            case 7:
                // Types 7 and 18 both reload the page data for user_id.
                pagePresenter.getUserHomeDynamicList(user_id);
                break;
            case 8:
                // Passes an empty list to the adapter's addNewData.
                stateAdapter.addNewData(new ArrayList<>());
                break;
            case 9: //分享
                // Unboxes the Integer position set by the iv_share click.
                int pos = (int) messageEvent.getObject();
                ShareUtils.share(mActivity, new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // The row's view is looked up only after the user picks a share target,
                        // and its share picture is built from what that row shows.
                        CustomShowView showView = (CustomShowView) stateAdapter.getViewByPosition(pos, R.id.showview);
                        switch (position) {
                            case 0:
                                WXHelper.shareInstance().sendImgMessage(UserHomePageActivity.this, showView.getSharePicture(), 0);
                                break;
                            case 1:
                                WXHelper.shareInstance().sendImgMessage(UserHomePageActivity.this, showView.getSharePicture(), 1);
                                break;
                        }
                    }
                });
                break;
            case 18:
                pagePresenter.getUserHomeDynamicList(user_id);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and each return to the page, so the publish flag and unread count
        // stay current after other screens change them.
        pagePresenter.getCheckPublishState();
        pagePresenter.getMessageNum();
    }

    @Override
    public void getHomeDetail(MyBaseResponse<UserHomeBean> data) {

    }

    @Override
    public void getUserHomeDynamicList(UserHomeDynamicBean data) {
        // The header falls back to ic_defalt_header, and an empty background falls back to the
        // avatar image.
        ImageLoader.loadNetImage(mActivity, data.getAvatar(), R.mipmap.ic_defalt_header, imgHeader);
        ImageLoader.loadLocalImage(mActivity, TextUtils.isEmpty(data.getBackGround())?data.getAvatar() :data.getBackGround(), ivBg);
        this.data = data;
        tvUserName.setText(data.getNickName());
        if (!TextUtils.isEmpty(data.getSynopsis()))
            tvUserSignature.setText(data.getSynopsis());
        // Shows add-friend unless isFriend is 1. For another user the next branch then refines it:
        // isAdd 1 shows cancel-apply, the button is shown only when isAdd and isAdded are both 0,
        // and isAdded 1 shows the agree and refuse row. For example, isAdd 0 and isAdded 1 hide
        // add-friend and show llApply.
        bnt_add_friend.setVisibility(this.data.getIsFriend() == 1 ? View.GONE : View.VISIBLE);  //是否是我的好友(0/否/1/是)
        if (user_type.equals("1")) {
            bnt_add_friend.setVisibility(View.GONE);
        } else {
            cancelApply.setVisibility(this.data.getIsAdd() == 1 ? View.VISIBLE : View.GONE);  //是否是添加好友(如果是对方的ID)(0/否/1/是)
            bnt_add_friend.setVisibility(this.data.getIsAdd() == 0 && this.data.getIsAdded() == 0 ? View.VISIBLE : View.GONE);//我是否已经添加好友(0/否/1/是)
            llApply.setVisibility(this.data.getIsAdded() == 1 ? View.VISIBLE : View.GONE);
        }
        // Works are shown only on the owner's page or to a friend; this branch hides both request
        // controls. For other users rv_content keeps the GONE set in initViewsAndEvents.
        if (user_type.equals("1") || this.data.getIsFriend() == 1) {
            llApply.setVisibility(View.GONE);
            bnt_add_friend.setVisibility(View.GONE);
            //作品列表
            List<DynamicBeam> worksList=new ArrayList<>();
            // The list holds a single entry, the work returned by getWorks(), and it is given to
            // the recycler through finishRefresh.
            worksList.add(data.getWorks());
            if (data.getWorks()!=null){
                noData.setVisibility(View.GONE);
                no_publish.setVisibility(View.GONE);
                rv_content.setVisibility(View.VISIBLE);
                rv_content.finishRefresh(worksList);
            }else {
                // With no work, the owner sees the no_publish layout and another user sees noData,
                // and the list is hidden in both cases.
                if (user_type.equals("1")){  //自己的主页
                    no_publish.setVisibility(View.VISIBLE);
                    rv_content.setVisibility(View.GONE);
                }else {        //别人的主页，没有动态就显示这个布局
                    noData.setVisibility(View.VISIBLE);
                    rv_content.setVisibility(View.GONE);
                }
            }
        }

    }

    //点击申请好友
    public void putAddFriends(String targetUserId) {
        // Posts targetUserId to the friend-add endpoint and shows the server's msg. A failed
        // request leaves the page unchanged.
        ProRequest.get(mActivity).setUrl(RequestApi.getUrl2("friend/friend/add"))
                .addParam("targetUserId", targetUserId)
                .build().postAsync(new ICallback<MyBaseResponse>() {
            @Override
            public void onSuccess(MyBaseResponse response) {
                toast(response.msg);
                pagePresenter.getUserHomeDynamicList(user_id);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void setMessageNum(String num) {
        // The badge's visibility changes only on the owner's page: "0" hides it and "3" shows it.
        // Empty text leaves the visibility as it is.
        if (!TextUtils.isEmpty(num) ) {
            if (user_type.equals("1")){
                if (BigDecimalUtils.compare(num, "0") > 0) {
                    messageNum.setVisibility(View.VISIBLE);
                } else {
                    messageNum.setVisibility(View.GONE);
                }
            }
        }
        // Counts above 99 are capped, so "120" is shown as "99+" while "99" stays as it is.
        if (BigDecimalUtils.compare(num, "99") > 0) {
            num = "99+";
        }

        messageNum.setText(num);
    }

    @Override
    public void publishState(boolean canPublish) {
        // Every row is redrawn because the publish flag can change how each row looks.
        stateAdapter.setPublish(canPublish);
        stateAdapter.notifyDataSetChanged();
    }


    @Override
    public void putCommentDynamic(MyBaseResponse data) {
        ToastUtils.showShort("评论成功");
        // The list is reloaded so the new comment count appears.
        pagePresenter.getUserHomeDynamicList(user_id);
    }

    @Override
    public void getOkOrNo(MyBaseResponse data) {
        toast(data.msg);
        pagePresenter.getUserHomeDynamicList(user_id);
        // Type 16 tells other EventBus subscribers that a friend request was answered; this class
        // does not handle type 16 itself.
        EventBus.getDefault().post(new MessageEvent(16));
    }

    @Override
    public void getRequestList(MyBaseResponse<ArrayList<SuggestBean>> data) {

    }

    @Override
    public void release() {

    }
}
