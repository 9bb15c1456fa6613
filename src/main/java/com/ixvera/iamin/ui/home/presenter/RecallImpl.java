/*
 * Declares a single no-argument request method, post.
 */
package com.ixvera.iamin.ui.home.presenter;

public interface RecallImpl {
    void post();
}
