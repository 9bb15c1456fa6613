/*
 * An empty type with no methods to implement.
 */
package com.ixvera.iamin.ui.home.presenter;

public interface RecallView {
}
