/*
 * Bottom-sheet dialog that lets the user pick one image from the gallery or the camera, and also
 * shows a four-column grid of icon and label pairs. initView wires the three buttons and fills the
 * grid. Each picker path builds a PictureSelector request, fires it under request code 110 and
 * then dismisses the dialog, so the chosen image goes to the host Activity rather than back to
 * this dialog. Both paths need the context passed in to be an Activity.
 */
package com.ixvera.iamin.dialog;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvera.dialog.BaseCommonBottomDialog;
import com.ixvera.iamin.R;
import com.ixvera.iamin.databinding.DialogSelectorHeaderBinding;
import com.ixvera.iamin.ui.login.adapter.ImageTypeAdapter;
import com.ixvera.iamin.ui.login.bean.ImageTypeBean;
import com.ixvera.picture.selectgvimage.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.ArrayList;
import java.util.List;

/**
 * acatar promit dialog
 *
 *
 */
public class SelectorHeaderDialog extends BaseCommonBottomDialog<DialogSelectorHeaderBinding> {
    /**
     * Grid adapter created in initView; it stays null until initView has run.
     */
    ImageTypeAdapter adapter;

    public SelectorHeaderDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvPhoto.setOnClickListener(view -> showImgSelect());
        binding.tvCamera.setOnClickListener(view -> showCamera());
        // Four columns match the four icons below, so a full set of four items fills exactly one
        // row.
        binding.rcv.setLayoutManager(new GridLayoutManager(context, 4));
        adapter = new ImageTypeAdapter();
        binding.rcv.setAdapter(adapter);
        // Labels and icons are paired by index, so the string array must not be longer than the
        // four-entry icon array or icon[i] throws; with three labels, only the first three icons
        // are used.
        String[] image = context.getResources().getStringArray(R.array.fragment_login);
        int[] icon = {R.mipmap.ic_login1, R.mipmap.i_clogin2, R.mipmap.ic_login3, R.mipmap.ic_login4};
        if (image != null) {
            List<ImageTypeBean> list = new ArrayList<>();
            for (int i = 0; i < image.length; i++) {
                list.add(new ImageTypeBean(icon[i], image[i]));
            }
            adapter.addNewData(list);
        }
    }

    private void showImgSelect() {
        // The cast requires an Activity context. The gallery path returns one compressed image
        // that has been cropped to a 1:1 circle.
        PictureSelector.create((Activity) context)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .isZoomAnim(true)  //是否开启微信图片选择动画效果，默认为true
                .isCompress(true)// 是否压缩
                .isEnableCrop(true)// 是否开启裁剪功能，默认不开启
                .withAspectRatio(1, 1)// 裁剪比例，如16:9 3:2 3:4 1:1 可自定义
                .circleDimmedLayer(true)// 是否圆形裁剪，默认不是圆形
                .showCropFrame(false)// 是否显示裁剪矩形边框，圆形裁剪时建议设为false
                .scaleEnabled(true)// 裁剪是否支持缩放，Selector.SELECTOR_CROP_GESTURE(默认支持)
                .rotateEnabled(true)// 裁剪是否支持旋转，Selector.SELECTOR_CROP_GESTURE(默认支持)
                .showCropGrid(false)// 是否显示裁剪网格，圆形裁剪时建议设为false
                .isDragFrame(true)// 是否可拖动裁剪框（固定）
                .isGif(false)//.是否是 gif
                .minimumCompressSize(100)//.最小压缩尺寸
                .isPreviewEggs(true)
                .isCamera(true)
                .forResult(110);
        // Dismissed right after launch, because the picker result goes to the host Activity and
        // not back to this dialog.
        dismiss();
    }

    private void showCamera() {
        // Same request as the gallery path, but it opens the camera directly with cropping
        // switched off, so the photo comes back uncropped under the same request code 110, and the
        // receiver cannot tell the two sources apart by code.
        PictureSelector.create((Activity) context)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())//图片加载引擎
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .isZoomAnim(true)  //是否开启微信图片选择动画效果，默认为true
                .isCompress(true)// 是否压缩
                .isEnableCrop(false)// 是否开启裁剪功能，默认不开启
                .withAspectRatio(1, 1)// 裁剪比例，如16:9 3:2 3:4 1:1 可自定义
                .circleDimmedLayer(true)// 是否圆形裁剪，默认不是圆形
                .showCropFrame(false)// 是否显示裁剪矩形边框，圆形裁剪时建议设为false
                .scaleEnabled(true)// 裁剪是否支持缩放，Selector.SELECTOR_CROP_GESTURE(默认支持)
                .rotateEnabled(true)// 裁剪是否支持旋转，Selector.SELECTOR_CROP_GESTURE(默认支持)
                .showCropGrid(false)// 是否显示裁剪网格，圆形裁剪时建议设为false
                .isDragFrame(true)// 是否可拖动裁剪框（固定）
                .isGif(false)//.是否是 gif
                .minimumCompressSize(100)//.最小压缩尺寸
                .isPreviewEggs(true)
                .isCamera(true)
                .forResult(110);
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_selector_header;
    }
}
