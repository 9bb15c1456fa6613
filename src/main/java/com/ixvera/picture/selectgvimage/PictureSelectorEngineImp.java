package com.ixvera.picture.selectgvimage;

import android.util.Log;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

/**
 * What PictureSelector uses when it is rebuilt after the app process was killed: the Glide image
 * engine, and a result listener for selections that have no caller left to receive them.
 */
public class PictureSelectorEngineImp implements PictureSelectorEngine {

    private static final String TAG = "PictureSelectorEngine";

    @Override
    public ImageEngine createEngine() {
        return GlideEngine.createGlideEngine();
    }

    @Override
    public OnResultCallbackListener<LocalMedia> getResultCallbackListener() {
        return new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // The screen that asked is gone, so the selection can only be noted.
                Log.i(TAG, "onResult: " + result.size() + " item(s), no receiver");
            }

            @Override
            public void onCancel() {
                Log.i(TAG, "onCancel");
            }
        };
    }
}
