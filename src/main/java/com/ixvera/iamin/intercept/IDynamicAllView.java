/*
 * View callbacks for a list of dynamics: the comment result, the publish state, a page of
 * dynamics, and one dynamic's detail tagged with its list position.
 */
package com.ixvera.iamin.intercept;

import com.ixvera.Base.BaseView;
import com.ixvera.adapter.ListBean;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.bean.DynamicBeam;

public interface IDynamicAllView extends BaseView {

    void putCommentDynamic(MyBaseResponse response);

    void publishState(boolean response);

    void setDynamic(ListBean<DynamicBeam> response);

    void getDynamicDetail(int position, MyBaseResponse<DynamicBeam> response);
}
