/*
 * View callback that receives a whole list of collection items in one call.
 */
package com.ixvera.iamin.intercept;

import com.ixvera.Base.BaseView;
import com.ixvera.iamin.ui.home.bean.CollectionBean;

import java.util.List;

public interface IRecallView extends BaseView {

    void setData(List<CollectionBean> list);
}
