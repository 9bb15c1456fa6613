/*
 * Extends BaseView with setData, which LikesPresenter calls with one page of like records.
 */
package com.ixvera.iamin.ui.home.presenter;

import com.ixvera.Base.BaseView;
import com.ixvera.iamin.bean.DynamicBeam;

import java.util.List;

public interface ILikesView extends BaseView {
    void setData(List<DynamicBeam.LikesBean> likesBean);
}
