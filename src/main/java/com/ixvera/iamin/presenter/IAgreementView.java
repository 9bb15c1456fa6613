/*
 * Callback through which TreatyPresenter hands a loaded agreement to its screen.
 */
package com.ixvera.iamin.presenter;

import com.ixvera.iamin.bean.TreatyBean;

public interface IAgreementView {
    void agreementCallBack(TreatyBean treatyBean);
}
