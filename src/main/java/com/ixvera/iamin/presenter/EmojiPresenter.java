/*
 * Records a like made with an emoji and a real photo. addEmoji first uploads the selfie image,
 * then hands the returned URL to addDynamic, which posts the like and reports the outcome to the
 * IEmojiView in mBaseView. addDynamic can also be called directly with a selfie value already at
 * hand.
 */
package com.ixvera.iamin.presenter;

import com.ixvera.Base.BasePresenter;
import com.ixvera.Base.OssFinalCallback;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.intercept.IEmojiView;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmojiPresenter extends BasePresenter<IEmojiView> {

    /**
     * 点赞
     * dataId	关联的数据ID
     * phizId	表情ID
     * selfie	真人图片
     */
    public void addEmoji(String dataId,String phizId ,String selfie ) {
        // Opened here rather than in addDynamic, which is then called with loading false, so the
        // dialog opens once and addDynamic's callbacks close it.
        mBaseView.showLoadingDialog(context,"");
        List<String> imgPathList = new ArrayList<>();
        imgPathList.add(selfie);
        // Only one path is in the list, so strings.get(0) below is the uploaded selfie's URL.
        upLoadImages("common/fileUploadAli", imgPathList, new OssFinalCallback() {
            @Override
            public void onFailure(String code, String message) {
                ToastUtils.showShort(message);
                // An upload failure ends the flow here; no like is posted.
                mBaseView.dismissLoadingDialog();
            }

            @Override
            public void onSuccess(List<String> strings) {
                addDynamic(dataId,phizId,strings.get(0),false);
            }
        });
    }

    /**
     * 点赞
     * dataId	关联的数据ID
     * phizId	表情ID
     * selfie	真人图片
     */
    public void addDynamic(String dataId,String phizId ,String selfie,boolean  loading) {
        // Callers already showing the dialog pass false; a direct call with true opens it here.
        if (loading){
            mBaseView.showLoadingDialog(context,"");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("dataId", dataId);
        map.put("phizId", phizId);
        map.put("selfie", selfie);
        addPost("like/addLike", map, new ICallback<MyBaseResponse>() {
            @Override
            public void onSuccess(MyBaseResponse result) {
                mBaseView.dismissLoadingDialog();
                // A reply that arrives with a code other than 1 is shown as a toast and never
                // reaches setPraiseSuccess.
                if (result.code != 1) {
                    ToastUtils.showShort(result.msg);
                    return;
                }
                // The view gets the selfie value that was sent, which after addEmoji is the
                // uploaded URL.
                mBaseView.setPraiseSuccess(selfie);
            }

            @Override
            public void onFail(int errorCode, String error) {
                ToastUtils.showShort(error);
                mBaseView.dismissLoadingDialog();
            }
        });
    }
}
