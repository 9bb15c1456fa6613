package com.ixvera.iamin.intercept;

/**
 * emoji操作回调
 *
 *
 */
public interface ClickEmojiListener {
}
