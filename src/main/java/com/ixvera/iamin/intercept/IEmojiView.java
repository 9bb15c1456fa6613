/*
 * View callback that receives the message of a successful praise request.
 */
package com.ixvera.iamin.intercept;

import com.ixvera.Base.BaseView;

/**
 * 点赞
 *
 *
 */
public interface IEmojiView extends BaseView {
    void setPraiseSuccess(String message);
}
