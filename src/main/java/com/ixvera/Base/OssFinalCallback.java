package com.ixvera.Base;

import java.util.List;

/**
 * Result of a batch upload: the uploaded URLs, or the error.
 */
public interface OssFinalCallback {
    void onSuccess(List<String> urls);

    void onFailure(String code, String message);
}
