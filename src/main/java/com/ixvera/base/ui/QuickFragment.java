/*
 * Base fragment that tracks the view's life separately from the fragment's own. Each new view is
 * inflated, bound with ButterKnife and unbound in onDestroyView, while EventBus registration lasts
 * until onDestroy. The lazyDone flag is reset with every view, so a view rebuilt after the
 * fragment returns from the back stack gets its lazy setup again. It tracks one two-button prompt
 * from QuickDialogs, as QuickActivity does.
 */
package com.ixvera.base.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixvera.base.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments. The view is inflated from getContentViewLayoutID() and bound with
 * ButterKnife; initViewsAndEvents runs when the view is created, lazyInit on the first resume.
 */
public abstract class QuickFragment extends Fragment {
    protected Activity mActivity;
    private Unbinder unbinder;
    private Dialog quickDialog;
    private Bundle savedState;
    private boolean lazyDone;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; any other Context throws
        // ClassCastException here.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds root to container itself.
        View root = inflater.inflate(getContentViewLayoutID(), container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Saved for lazyInit, which runs later in onResume where this bundle is no longer passed
        // in.
        savedState = savedInstanceState;
        // Reset for each view: a fragment whose view is destroyed and recreated gets lazyInit
        // again on its next resume.
        lazyDone = false;
        initPUserInfo();
        // onViewCreated can run again while the fragment is still registered from an earlier view,
        // and EventBus rejects a second register.
        if (isUseEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViewsAndEvents(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The getView() check skips a resume without a view. lazyDone then stays false, so
        // lazyInit runs on a later resume once a view exists.
        if (!lazyDone && getView() != null) {
            lazyDone = true;
            lazyInit(getView(), savedState);
        }
    }

    @Override
    public void onDestroyView() {
        // The dialog closes together with the view, before ButterKnife clears the bound fields.
        dismissQuickDialog();
        if (unbinder != null) {
            // After unbind the bound fields are null, so code running between onDestroyView and
            // the next view must not touch them.
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Unregistering here rather than in onDestroyView means events still reach the fragment
        // while it sits on the back stack without a view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents(View rootView, Bundle savedInstanceState);

    /**
     * Runs once per view, the first time the fragment is resumed.
     */
    public abstract void lazyInit(View rootView, Bundle savedInstanceState);

    protected abstract void initPUserInfo();

    protected boolean isUseEventBus() {
        return false;
    }

    /**
     * The activity the fragment is attached to.
     */
    public Activity getLifecycleActivity() {
        return getActivity();
    }

    public void toast(String msg) {
        ToastUtils.show(getActivity(), msg);
    }

    public void dismissQuickDialog() {
        if (quickDialog != null && quickDialog.isShowing()) {
            quickDialog.dismiss();
        }
        quickDialog = null;
    }

    protected void showTwoBtnDialog(String title, String content, String leftStr, String rightStr,
                                    int titleColor, int contentColor, int titleSize, int contentSize,
                                    int leftColor, int rightColor, boolean showTitle,
                                    QuickActivity.IDialogListener listener, DialogInterface.OnDismissListener onDismissListener) {
        dismissQuickDialog();
        // The prompt is built on getActivity(), which must be non-null, so call this only while
        // the fragment is attached.
        quickDialog = QuickDialogs.twoBtn(getActivity(), title, content, leftStr, rightStr, titleColor, contentColor,
                titleSize, contentSize, leftColor, rightColor, showTitle, listener, onDismissListener);
    }
}
