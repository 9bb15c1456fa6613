/*
 * Profile editing screen. It loads the signed-in user's record from user/queryUser, fills the
 * form, and then saves changes in two ways. Edits to the nickname, remark or profile text, a new
 * sex choice or a picked birthday each send the whole form at once to user/modifyUserInfo, with an
 * empty avatar, and the reply is ignored. The submit buttons instead go through upUser and
 * goEditUserInfo to a separate endpoint. When headImg holds a local path picked in the gallery,
 * the image is uploaded first and its returned URL is sent. A successful submit replaces the
 * cached account and closes the screen, and headImg and sex carry state between these steps.
 */
package com.ixvera.iamin.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.FileUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.iamin.UserRequestApi;
import com.ixvera.iamin.base.BaseActivity;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.base.manager.AccountManger;
import com.ixvera.iamin.login.bean.LoginResponse;
import com.ixvera.iamin.user.bean.ImageBean;
import com.ixvera.iamin.user.bean.SweepCodeBean;
import com.ixvera.iamin.user.dialog.SexDialog;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.picture.selectgvimage.GlideEngine;
import com.ixvera.picture.selectgvimage.UpdatePhotoInfo;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.edt_nick_name)
    EditText edtNickName;
    @BindView(R.id.ll_info_header)
    LinearLayout llInfoHeader;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ll_info_sex)
    LinearLayout llInfoSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.edt_profile)
    EditText edtProfile;
    /**
     * Sent as friendRemark by the instant saves and filled from the record's friend remark. upUser
     * does not send it.
     */
    @BindView(R.id.input_nick_name)
    EditText input_nick_name;

    private boolean isState = false;
    /**
     * Server code used by upUser: "1" for 男 and "0" for 女. For any other label, such as 未知, it
     * keeps its last value, which is empty at first.
     */
    private String sex = "";
    /**
     * Holds either a remote avatar URL, from the loaded record or an upload, or a local file path
     * from the gallery. upUser tells them apart by whether the value contains "http".
     */
    private String headImg;
    /**
     * Built once in initTime. It must exist before the birthday row is tapped, or the click would
     * fail on null.
     */
    private TimePickerView mPvTime;
    /**
     * Last record from getUserInfo. It is null until that reply arrives and stays null if the
     * reply has no data.
     */
    private SweepCodeBean data;
    @BindView(R.id.centerTitle)
    TextView centerTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_status_bar)
    RelativeLayout rlStatusBar;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_personal;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("我的资料");

        // The user info loads asynchronously.
        getUserInfo();
        // The picker is built before any tap can reach it. getUserInfo only starts a request, so
        // the two don't depend on each other's order.
        initTime();
        // Counts untrimmed text when the keyboard action key is pressed, while the watcher below
        // counts trimmed text. For example, "ab " shows 3/20 here and 2/20 after the next edit.
        // Returning false lets the default editor action still run.
        edtProfile.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                tvNum.setText(textView.getText().toString().length() + "/20");
                return false;
            }
        });
        edtProfile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (tvNum != null) {
                    // Whitespace-only text counts as 0. Otherwise leading and trailing spaces are
                    // dropped, so "  ab " shows 2/20.
                    if (editable.toString().trim().isEmpty()) {
                        tvNum.setText("0/20");
                    } else {
                        tvNum.setText(editable.toString().trim().length() + "/20");
                    }
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and wires the @OnClick handler. The fields are null until
        // this returns.
        ButterKnife.bind(this);
    }

    /**
     * The keyboard is hidden for every listed view before dispatching by id. The right title and
     * the submit text both save through upUser.
     */
    @OnClick({R.id.img_back, R.id.iv_header, R.id.right_title, R.id.tv_birthday, R.id.tv_submit, R.id.tv_sex})
    public void onViewClicked(View view) {
        //隐藏键盘
        hideKeyboard();
        int id = view.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.iv_header) {
            showImgSelect();
        } else if (id == R.id.tv_birthday) {
            // Nothing is saved here. A date saves only when the picker's finish button hands it to
            // the listener built in initTime.
            mPvTime.show();
        } else if (id == R.id.tv_sex) {
            // Choosing an option updates the label and saves straight away through modifyUserInfo.
            new SexDialog(mActivity, new SexDialog.setClick() {
                @Override
                public void onClickListener(String sex) {
                    tvSex.setText(sex);
                    // Sent with the rest of the current form. Any label other than 男 is sent as 0.
                    modifyUserInfo("", tvBirthday.getText().toString(), input_nick_name.getText().toString(), edtNickName.getText().toString(), tvSex.getText().equals("男") ? "1" : "0", edtProfile.getText().toString());
                }
            }).show();
        } else if (id == R.id.right_title || id == R.id.tv_submit) {
            // This is the only path that sends the avatar and that closes the screen on success.
            upUser();
        }
    }

    /**
     * Makes a field save on every edit. Each change that leaves non-empty text sends the whole
     * form through modifyUserInfo, so typing "abc" sends three requests. Clearing the field sends
     * nothing.
     */
    public void putModify(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    // A sex label other than 男 or 女 (未知) is sent empty, which leaves it unchanged.
                    modifyUserInfo("", tvBirthday.getText().toString(), input_nick_name.getText().toString(), edtNickName.getText().toString(), tvSex.getText().equals("男") ? "1" : tvSex.getText().equals("女") ? "0" : "", edtProfile.getText().toString());
                }
            }
        });
    }

    /**
     * Posts all six profile values to user/modifyUserInfo. Both callbacks are empty, so neither
     * success nor failure shows on screen. Every caller in this class passes an empty avatar,
     * which leaves the picture to upUser.
     */
    public void modifyUserInfo(String avatar, String birthday, String friendRemark, String nickName, String sex, String synopsis) {
        ProRequest.get(mActivity).setUrl(UserRequestApi.getUrl2("user/modifyUserInfo"))
                .addParam("avatar", avatar)
                .addParam("birthday", birthday)
                .addParam("friendRemark", friendRemark)
                .addParam("nickName", nickName)
                .addParam("sex", sex)
                .addParam("synopsis", synopsis)
                .build()
                .postAsync(new ICallback() {
                    @Override
                    public void onSuccess(Object returnBean) {

                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * Closes the soft keyboard using the window tokens of the nickname and profile fields. Flag 0
     * asks for no special hide conditions.
     */
    private void hideKeyboard() {//隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.
                INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtNickName.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(edtProfile.getWindowToken(), 0);
    }

    /**
     * Checks the form and saves it through goEditUserInfo. The nickname must be non-empty after
     * trimming, or its hint is shown as the message and nothing is sent. A local avatar path is
     * uploaded first, and the save then runs from the upload callback with the returned URL.
     * Otherwise the save runs at once. Parameters goEditUserInfo takes but this form lacks (age,
     * name, address fields, email) are sent empty.
     */
    private void upUser() {
        String nick = edtNickName.getText().toString().trim();
        String autograph = edtProfile.getText().toString().trim();
        String birth = tvBirthday.getText().toString().trim();
        // With label 未知 neither branch runs, so the previous sex value is sent.
        if (tvSex.getText().toString().equals("男")) {
            sex = "1";
        } else if (tvSex.getText().toString().equals("女")) {
            sex = "0";
        }
        if (TextUtils.isEmpty(nick)) {
            ToastUtils.show(mActivity, edtNickName.getHint().toString());
            return;
        }
        // No avatar, or a value containing "http" (already uploaded), is sent as is. Anything else
        // is treated as a local path and uploaded first.
        if (TextUtils.isEmpty(headImg) || headImg.contains("http")) {
            // An empty or remote avatar needs no upload. Null headImg is sent as "".
            goEditUserInfo(TextUtils.isEmpty(headImg) ? "" : headImg, sex, nick, "", "", birth, "", "", "", "", autograph);
            return;
        }
        // An exception while building or starting the upload is printed and the save is dropped.
        // Failures reported later arrive in onFail instead.
        try {
            List<String> listPath = new ArrayList<>();
            listPath.add(headImg);
            Map<String, List<String>> map = new HashMap<>();
            map.put("file", listPath);
            // The single path goes under the multipart key "file", with module "user" as an extra
            // parameter.
            ProRequest.get(mActivity).setUrl(UserRequestApi.getUrl2("common/fileUploadAli"))
                    .upLoadImages(map)
                    .addParam("module", "user")
                    .build()
                    .uploadFiles(new ICallback<MyBaseResponse<String>>() {
                        @Override
                        public void onSuccess(MyBaseResponse<String> stringMyBaseResponse) {
                            // A missing body or URL ends the save without editing the profile.
                            if (stringMyBaseResponse == null || stringMyBaseResponse.data == null) {
                                return;
                            }
                            // data is the uploaded file's URL, as BasePresenter reads it.
                            headImg = stringMyBaseResponse.data;
                            // headImg now holds the URL, so a repeated submit skips the upload.
                            goEditUserInfo(headImg, sex, nick, "", "", birth, "", "", "", "", autograph);
                        }

                        @Override
                        public void onFail(int code, String msg) {
                            // On failure headImg keeps the local path, so the next submit tries
                            // the upload again.
                            ToastUtils.show(mActivity, msg);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the gallery for one image, with camera capture allowed and GIFs excluded. The image is
     * cropped square under a circular mask and compressed. The result returns to onActivityResult
     * with request code 110, which must match the check there.
     */
    private void showImgSelect() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .isZoomAnim(true)
                .isCompress(true)
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .scaleEnabled(true)
                .rotateEnabled(false)
                .showCropGrid(false)
                .isDragFrame(true)
                .isGif(false)
                .minimumCompressSize(100)
                .isPreviewEggs(true)
                .isCamera(true)
                .forResult(110);
    }

    /**
     * Builds the birthday picker once, with year, month and day wheels only. Dates run from 1950
     * up to now, and the picker opens on today.
     */
    private void initTime() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.YEAR, 1950);
        // Calendar.MONTH is zero-based, so the earliest selectable date is 1 January 1950 (time
        // of day taken from now).
        startDate.set(Calendar.MONTH, 0);
        startDate.set(Calendar.DAY_OF_MONTH, 1);
        Calendar endDate = Calendar.getInstance();
        mPvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Gives, for example, 1990-05-07. The label shows this form, and both save paths
                // send it as birthday.
                @SuppressLint("SimpleDateFormat") DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String time = dateFormat.format(date);
                if (tvBirthday != null) {
                    tvBirthday.setText(time);
                    // Sex is taken from the current label, as the other saves do.
                    modifyUserInfo("", tvBirthday.getText().toString(), input_nick_name.getText().toString(), edtNickName.getText().toString(), tvSex.getText().equals("男") ? "1" : tvSex.getText().equals("女") ? "0" : "", edtProfile.getText().toString());
                }

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(startDate, endDate)
                .setDate(endDate)
                .setTextColorOut(getResources().getColor(R.color.color_999999))
                .setLabel("年", "月", "日", "", "", "")
                .setOutSideCancelable(true)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    // The custom layout supplies its own buttons. Finish pushes the wheel's date
                    // to the listener through returnData and then closes. Cancel only closes, so
                    // no save happens.
                    @Override
                    public void customLayout(View v) {
                        TextView finish = v.findViewById(R.id.tv_finish);
                        finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData must come before dismiss so the selection reaches
                                // onTimeSelect.
                                mPvTime.returnData();
                                mPvTime.dismiss();
                            }
                        });
                        TextView cancel = v.findViewById(R.id.tv_cancel);
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPvTime.dismiss();
                            }
                        });
                    }
                })
                .setDividerColor(getResources().getColor(R.color.color_FFFFFF))
                .build();
    }

    /**
     * Loads the signed-in user's record, keyed by the cached account's user id, and fills the
     * form. A reply without data leaves the form empty and adds no watchers, so edits then save
     * only through the submit buttons.
     */
    private void getUserInfo() {
        ProRequest.get(this).setUrl(UserRequestApi.getUrl2("user/queryUser"))
                .addParam("targetUser", AccountManger.getInstance().getUserInfo().userId())
                .build()
                .getAsync(new ICallback<MyBaseResponse<SweepCodeBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<SweepCodeBean> returnBean) {
                        if (returnBean.data != null) {
                            data = returnBean.data;
                            ImageLoader.loadNetImage(PersonalActivity.this, data.getAvatar(), R.mipmap.ic_logo, ivHeader);
                            // Keeps the remote URL, so a submit without a new pick sends the
                            // current avatar back without uploading it.
                            headImg = data.getAvatar();
                            if (edtNickName != null) {
                                edtNickName.setText(data.getNickName());
                            }
                            if (tvSex != null) {
                                // Maps the server code to a label: "0" becomes 女, "1" becomes 男,
                                // and anything else becomes 未知.
                                switch (data.getSex()) {
                                    case "0":
                                        tvSex.setText("女");
                                        break;
                                    case "1":
                                        tvSex.setText("男");
                                        break;
                                    default:
                                        tvSex.setText("未知");
                                }

                            }
                            input_nick_name.setText(data.getFriendRemark());
                            tvBirthday.setText(data.getBirthday());
                            edtProfile.setText(data.getSynopsis());

                            input_nick_name.setText(data.getFriendRemark());
                            // The watchers are added once the form is filled, so filling it sends
                            // no update requests.
                            putModify(edtNickName);
                            putModify(edtProfile);
                            putModify(input_nick_name);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }

    /**
     * 1.修改用户信息
     */
    public void goEditUserInfo(String head_img, String sex, String user_nickname, String age, String user_name,
                               String birthday, String address, String address_code, String address_citycode, String user_email, String autograph) {

        // Posts the profile, with the cached user id, to a separate versioned API endpoint. The
        // request is bound to whichever activity is on top when it starts, while the toasts and
        // finish use this screen.
        ProRequest.get(ActivityUtils.getTopActivity())
                .setUrl(UserRequestApi.getUrl("/api/v1/5cb54af125f1c"))
                .addParam("head_img", head_img)
                .addParam("sex", sex)
                .addParam("user_nickname", user_nickname)
                .addParam("age", age)
                .addParam("user_name", user_name)
                .addParam("user_id", AccountManger.getInstance().getUserId())
                .addParam("birthday", birthday)
                .addParam("address", address)
                .addParam("address_code", address_code)
                .addParam("address_citycode", address_citycode)
                .addParam("user_email", user_email)
                .addParam("autograph", autograph)
                .build()
                .postAsync(new ICallback<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse returnBean) {
                        // On success the returned user info replaces the cached account and the
                        // screen closes. A null response or data leaves both unchanged.
                        if (returnBean != null && returnBean.data != null) {
                            AccountManger.getInstance().setUserInfo(returnBean.data.userinfo);
                            ToastUtils.show(mActivity, "修改成功");
                            finish();
                        } else if (returnBean != null) {
                            ToastUtils.show(mActivity, returnBean.msg);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }


    @Override
    protected void getIntentData(Intent intent) {

    }

    /**
     * Handles the gallery result from showImgSelect. After the base call, non-OK results and other
     * request codes are ignored, so the avatar stays as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == 110) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList == null || selectList.size() == 0) {
                        return;
                    }
                    // maxSelectNum(1) means one pass in practice. With several images, the last
                    // one to pass the size check would be kept.
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalMedia localMedia = selectList.get(i);
                        UpdatePhotoInfo photoInfo = new UpdatePhotoInfo();
                        // Picks a readable path: the compressed copy if there is one. Without it,
                        // Android 11 and later use the real path, Android 10 uses its copied path
                        // when present (else the real path), and older versions use the plain
                        // path.
                        if (localMedia.isCompressed()) {
                            photoInfo.localPath = localMedia.getCompressPath();
                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                photoInfo.localPath = localMedia.getRealPath();
                            } else {
                                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                                    if (!StringUtils.isEmpty(localMedia.getAndroidQToPath())) {
                                        photoInfo.localPath = localMedia.getAndroidQToPath();
                                    } else {
                                        photoInfo.localPath = localMedia.getRealPath();
                                    }
                                } else {
                                    photoInfo.localPath = localMedia.getPath();
                                }
                            }
                        }
                        // Size in whole kilobytes, truncated, so any file under 1024 bytes gives
                        // 0. That file is reported as damaged, and the method returns.
                        photoInfo.photoSize = (int) (FileUtil.getInstance().getFileSizeL(mActivity, photoInfo.localPath) / 1024);
                        if (photoInfo.photoSize == 0) {
                            ToastUtils.show(mActivity, "所选图片已损坏");
                            return;
                        }
                        // Only the local path is stored and shown here. The upload waits for
                        // upUser, so leaving the screen without submitting uploads nothing.
                        headImg = photoInfo.localPath;
                        ImageLoader.displayCircle(this, ivHeader, photoInfo.localPath);
                    }
                }
                break;
        }
    }
}
