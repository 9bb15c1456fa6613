/*
 * Publishes a work made of two photos. publish uploads both image files, and publishs then posts
 * their URLs with the display mode, city and place plus the cached user's id. On success it
 * broadcasts a MessageEvent and returns to MainActivity. getPublicInfo separately loads a
 * PublishBean for the view.
 */
package com.ixvera.iamin.presenter;

import com.ixvera.Base.BasePresenter;
import com.ixvera.Base.OssFinalCallback;
import com.ixvera.base.bean.MessageEvent;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.base.manager.AccountManger;
import com.ixvera.iamin.bean.PublishBean;
import com.ixvera.iamin.intercept.IPublishView;
import com.ixvera.iamin.ui.MainActivity;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PublishPresenter extends BasePresenter<IPublishView> {

    /**
     * @param regPath  正面
     * @param backPath  反面
     * @param selectTimeNum  照片模式
     * @param cityName  城市
     * @param simpleName  发布地点
     */
    public void publish(final String regPath, final String backPath, final int selectTimeNum, final String cityName, final String simpleName) {
        // The dialog is closed only from the callbacks below.
        mBaseView.showLoadingDialog(context,"");
        List<String> imgPathList = new ArrayList<>();
        imgPathList.add(regPath);
        imgPathList.add(backPath);
        // Both images must upload before anything is posted; on failure publishs is never called.
        upLoadImagesInOrder("common/fileUploadAli", imgPathList, new OssFinalCallback() {
            @Override
            public void onFailure(String code, String message) {
                ToastUtils.showShort(message);
                mBaseView.dismissLoadingDialog();
            }
            @Override
            public void onSuccess(List<String> strings) {
                publishs(strings, selectTimeNum ,cityName ,simpleName);
            }
        });
    }

    /**
     * Expects at least two URLs in strings; the issuer id comes from the cached account, not from
     * the caller.
     */
    private void publishs(List<String> strings, int selectTimeNum, String cityName, String simpleName) {
        Map myParam = new HashMap<>();
        myParam.put("frontImgUrl", strings.get(1));
        myParam.put("versoImgUrl", strings.get(0));
        myParam.put("showType", selectTimeNum);
        myParam.put("city", cityName);
        myParam.put("issuerSite", simpleName);
        myParam.put("issuerId",  AccountManger.getInstance().getUserInfo().getId());
        addPost("works/addWorks", myParam, new ICallback() {
            @Override
            public void onSuccess(Object result) {
                mBaseView.dismissLoadingDialog();
                // A MessageEvent carrying 4 goes to the default EventBus, then every activity
                // except MainActivity is finished.
                EventBus.getDefault().post(new MessageEvent<Integer>(4));
                ActivityUtils.finishOtherActivities(MainActivity.class);
            }

            @Override
            public void onFail(int errorCode, String error) {
                ToastUtils.showShort(error);
                mBaseView.dismissLoadingDialog();
            }
        });
    }

    /**
     * Posts an empty body and passes the PublishBean to setData; both outcomes dismiss the loading
     * dialog, though this method does not open one.
     */
    public void getPublicInfo() {
        addPost("works/queryWorksTime", new HashMap<>(), new ICallback<MyBaseResponse<PublishBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<PublishBean> publishBeanMyBaseResponse) {
                mBaseView.dismissLoadingDialog();
                mBaseView.setData(publishBeanMyBaseResponse.data);
            }

            @Override
            public void onFail(int errorCode, String error) {
                ToastUtils.showShort(error);
                mBaseView.dismissLoadingDialog();
            }
        });
    }

}
