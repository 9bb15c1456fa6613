/*
 * View callback that receives a whole list of dynamics in one call.
 */
package com.ixvera.iamin.intercept;

import com.ixvera.Base.BaseView;
import com.ixvera.iamin.bean.DynamicBeam;

import java.util.List;

public interface IReCallListView extends BaseView {

    void setData(List<DynamicBeam> list);
}
