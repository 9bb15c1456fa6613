/*
 * View callback that receives a single PublishBean.
 */
package com.ixvera.iamin.intercept;

import com.ixvera.Base.BaseView;
import com.ixvera.iamin.bean.PublishBean;

public interface IPublishView extends BaseView {
    void setData(PublishBean bean);
}
