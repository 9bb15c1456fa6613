package com.ixvera.iamin.intercept;

import com.ixvera.Base.BaseView;
import com.ixvera.adapter.ListBean;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.bean.DynamicBeam;
import com.ixvera.iamin.bean.FriendBean;

/**
 * View callbacks for dynamics and the friend list. getDynamicDetail also receives the list position
 * the response belongs to.
 */
public interface IDynamicView extends BaseView {

    void putCommentDynamic(MyBaseResponse response);

    void publishState(boolean response);

    void setDynamic(ListBean<DynamicBeam> response);

    void setFriendData(ListBean<FriendBean> response);

    void getDynamicDetail(int position,MyBaseResponse<DynamicBeam> response);

}
