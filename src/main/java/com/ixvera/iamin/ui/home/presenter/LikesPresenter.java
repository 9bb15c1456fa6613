/*
 * Fetches the likes on a work page by page, from two server paths, and passes each page's records
 * to the ILikesView held by BasePresenter. Both methods fill a map with workId, pageNo and a fixed
 * pageSize of 20, and post it through addPost. On failure they call onError. Only the records
 * list, not the paging wrapper, reaches setData.
 */
package com.ixvera.iamin.ui.home.presenter;

import com.ixvera.Base.BasePresenter;
import com.ixvera.adapter.ListBean;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.bean.DynamicBeam;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.HashMap;
import java.util.Map;

public class LikesPresenter extends BasePresenter<ILikesView> {


    /**
     * Posts to works/getRecordListByFriend. With 20 records per page, pageNo 2 covers records 21
     * to 40.
     */
    public void getFriendLike(String workId, int pageNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("workId", workId);
        map.put("pageNo", pageNo);
        map.put("pageSize", 20);
        addPost("works/getRecordListByFriend", map, new ICallback<MyBaseResponse<ListBean<DynamicBeam.LikesBean>>>() {
            @Override
            public void onSuccess(MyBaseResponse<ListBean<DynamicBeam.LikesBean>> data) {
                mBaseView.setData(data.data.getRecords());
            }

            @Override
            public void onFail(int errorCode, String msg) {
                mBaseView.onError();
            }
        });
    }

    /**
     * Uses the same map and callbacks as getFriendLike; only the path, works/getRecordList,
     * differs.
     */
    public void getAllLike(String workId, int pageNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("workId", workId);
        map.put("pageNo", pageNo);
        map.put("pageSize", 20);
        addPost("works/getRecordList", map, new ICallback<MyBaseResponse<ListBean<DynamicBeam.LikesBean>>>() {
            @Override
            public void onSuccess(MyBaseResponse<ListBean<DynamicBeam.LikesBean>> data) {
                mBaseView.setData(data.data.getRecords());
            }

            @Override
            public void onFail(int errorCode, String msg) {
                mBaseView.onError();
            }
        });
    }
}
