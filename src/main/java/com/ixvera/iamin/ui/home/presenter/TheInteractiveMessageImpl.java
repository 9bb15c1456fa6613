/*
 * Declares the paged message query; the presenter adds delete and work-state calls beyond it.
 */
package com.ixvera.iamin.ui.home.presenter;

public interface TheInteractiveMessageImpl {
    void getMessageQueryPageList(String pageNo, String pageSize);
}
