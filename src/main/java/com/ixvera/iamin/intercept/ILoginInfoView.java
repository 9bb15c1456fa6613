/*
 * View callback with a single, data-free signal that an operation succeeded.
 */
package com.ixvera.iamin.intercept;

import com.ixvera.Base.BaseView;

public interface ILoginInfoView extends BaseView {

    void showSuccess();

}
