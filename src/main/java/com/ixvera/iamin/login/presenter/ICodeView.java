/*
 * Callback that CodePresenter uses to hand the reply for a sent code to the screen.
 */
package com.ixvera.iamin.login.presenter;

import com.ixvera.iamin.login.bean.CodeResponse;

public interface ICodeView {
    void getCodeResponse(CodeResponse response);
}
