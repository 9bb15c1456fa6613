/*
 * A form for sending feedback, or a report when reportType is non-zero. Tapping a type tile stores
 * it in curType. The picture picker's result comes back in onActivityResult, which appends each
 * path to pictures and a thumbnail to llPictures. submit checks the type and the content, then
 * sends every field and image in one upload. The pictures list sets both the picker's remaining
 * quota and whether the add button is shown.
 */
package com.ixvera.dome.settings;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.dome.SettingsRequestApi;
import com.ixvera.dome.settings.adapter.FeedbackTypeAdapter;
import com.ixvera.dome.settings.bean.FeedbackTypeBean;
import com.ixvera.iamin.base.BaseActivity;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.picture.selectgvimage.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈：选择类型、填写内容、最多 3 张图片和联系方式后提交；右上角进入反馈记录。
 * 从举报入口打开时带 type（1 举报用户，2 举报作品）和 id。
 */
public class FeedBackActivity extends BaseActivity {
    private static final int MAX_PICTURES = 3;
    /**
     * onActivityResult matches this request code to recognise the picker's result.
     */
    private static final int REQUEST_PICTURE = 120;

    private String[] types = {"功能建议", "内容问题", "账号问题", "其他"};
    private String[] reportTypes = {"色情低俗", "垃圾广告", "违法违规", "其他"};
    /**
     * This is 0 when the screen was opened without a "type" extra, which means plain feedback. Any
     * other value also sends the report fields.
     */
    private int reportType;
    private String reportId;
    /**
     * These are local file paths in the order they were picked. Their order fixes which upload
     * part name each one gets.
     */
    private List<String> pictures = new ArrayList<>();
    private RecyclerView rvType;
    private EditText edtContent;
    private EditText edtContact;
    private LinearLayout llPictures;
    private ImageView ivAddPicture;
    private FeedbackTypeAdapter mTypeAdapter;
    /**
     * This stays null until a tile is tapped, and submit refuses to send while it is null.
     */
    private FeedbackTypeBean curType;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void getIntentData(Intent intent) {
        reportType = intent.getIntExtra("type", 0);
        reportId = intent.getStringExtra("id");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(reportType == 0 ? "意见反馈" : "举报");
        TextView rightTitle = findViewById(R.id.right_title);
        rightTitle.setText("反馈记录");
        rightTitle.setVisibility(View.VISIBLE);
        rightTitle.setOnClickListener(v -> openActivity(FeedbackRecordActicity.class));

        rvType = findViewById(R.id.rv_type);
        edtContent = findViewById(R.id.edt_content);
        edtContact = findViewById(R.id.edt_contact);
        llPictures = findViewById(R.id.ll_pictures);
        ivAddPicture = findViewById(R.id.iv_add_picture);
        // The picker may only return what is left of the limit. After two pictures, maxSelectNum
        // is 3 - 2 = 1.
        ivAddPicture.setOnClickListener(v -> PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(MAX_PICTURES - pictures.size())
                .isCompress(true)
                .forResult(REQUEST_PICTURE));
        rvType.setLayoutManager(new GridLayoutManager(this, 4));
        mTypeAdapter = new FeedbackTypeAdapter(R.layout.item_feedback_type, false);
        rvType.setAdapter(mTypeAdapter);
        List<FeedbackTypeBean> list = new ArrayList<>();
        // Labels come from types for feedback and from reportTypes for reports. Each label becomes
        // an unselected FeedbackTypeBean.
        for (String type : reportType == 0 ? types : reportTypes) {
            list.add(new FeedbackTypeBean(type));
        }
        mTypeAdapter.addNewData(list);
        mTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 单选
            for (int i = 0; i < mTypeAdapter.getData().size(); i++) {
                mTypeAdapter.getData().get(i).setSelect(i == position);
            }
            curType = mTypeAdapter.getData().get(position);
            // The whole list is refreshed because the previously selected tile changed as well.
            mTypeAdapter.notifyDataSetChanged();
        });
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        if (curType == null) {
            toast("请选择反馈类型");
            return;
        }
        // The text is trimmed, so content made only of spaces counts as empty.
        String content = edtContent.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {
            toast("请输入反馈内容");
            return;
        }
        // 图片随表单一起上传（file1、file2…）
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl2("user/feedBack/add"))
                .addParam("feedbackType", curType.getValue())
                .addParam("content", content)
                .addParam("contact", edtContact.getText().toString().trim());
        // Report fields are only added on report screens. reportId is null if the opener gave no
        // "id" extra.
        if (reportType != 0) {
            builder.addParam("reportType", reportType).addParam("reportId", reportId);
        }
        for (int i = 0; i < pictures.size(); i++) {
            builder.upLoadImage("file" + (i + 1), pictures.get(i));
        }
        builder.build()
                .uploadFiles(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse result) {
                        // Only code 1 closes the screen. Any other code shows the server message
                        // and keeps the form and its pictures.
                        if (result.code == 1) {
                            toast("提交成功");
                            finish();
                        } else {
                            toast(result.msg);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result from another request, or a cancelled picker, leaves pictures and thumbnails
        // unchanged.
        if (requestCode != REQUEST_PICTURE || resultCode != RESULT_OK) {
            return;
        }
        for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
            // Compression was requested from the picker, so the compressed file is used when there
            // is one; otherwise the real path is used.
            String path = media.isCompressed() ? media.getCompressPath() : media.getRealPath();
            pictures.add(path);
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each thumbnail is inserted before the row's last child, so that child stays last. It
            // copies the add button's layout params, so every tile gets the same size and margins.
            llPictures.addView(imageView, llPictures.getChildCount() - 1, new LinearLayout.LayoutParams((LinearLayout.LayoutParams) ivAddPicture.getLayoutParams()));
            ImageLoader.loadLocalImage(this, path, imageView);
        }
        // The button is hidden at three pictures because the picker quota above would be zero.
        ivAddPicture.setVisibility(pictures.size() < MAX_PICTURES ? View.VISIBLE : View.GONE);
    }
}
