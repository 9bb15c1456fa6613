/*
 * A Fragment base for data-binding screens backed by a presenter. onCreateView wires the presenter
 * before the layout is inflated, and onViewCreated then runs the subclass setup hooks and, if
 * enabled, registers the fragment with EventBus. Rx subscriptions made through click or
 * addDisposable collect in one CompositeDisposable, which onDestroy and release both clear.
 */
package com.ixvera.Base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * The Fragment counterpart of BaseBindingActivity: creates the presenter (with the host activity as
 * its context and this fragment as its view), adds it to the lifecycle and inflates the binding.
 */
public abstract class BaseBindingFragment<P extends BasePresenter, B extends ViewDataBinding> extends Fragment implements BaseView {
    protected P mPresenter;
    protected B mBinding;
    protected boolean isVisibleToUser;
    public CompositeDisposable mCompositeDisposable;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // setPresenter must return a non-null presenter, because the next three calls use it
        // without a check.
        mPresenter = setPresenter();
        mPresenter.setContext(getActivity());
        // The presenter is added while the fragment is already created, so it is brought up to the
        // current state at once. From then on it follows the fragment's lifecycle, not the view's.
        getLifecycle().addObserver(mPresenter);
        mPresenter.setBaseView(this);
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, onLayoutId(), container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onInitView runs before onEvent, so handlers set up in onEvent can use the views that
        // onInitView prepared.
        onInitView();
        onEvent();
        // onViewCreated runs again each time the view is recreated while the fragment lives, and
        // EventBus throws on a second register of the same object.
        if (isEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 创建presenter层
     */
    protected abstract P setPresenter();

    /**
     * fragment布局
     */
    protected abstract int onLayoutId();

    /**
     * 初始化视图
     */
    protected abstract void onInitView();

    /**
     * 控件及其他逻辑
     */
    protected abstract void onEvent();

    public boolean isEventBus() {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only setUserVisibleHint updates this field; if that hint is never delivered, the field
        // stays false.
        this.isVisibleToUser = isVisibleToUser;
    }

    @Override
    public void onDestroy() {
        // The check lets fragments that never registered (isEventBus false) pass through without
        // an error.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Clearing disposes every subscription, so no click or request callback reaches the
        // destroyed fragment.
        clearDisposable();
        super.onDestroy();
    }

    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    @Override
    public void release() {
        // release also drops the presenter reference. After it, mPresenter is null, so subclass
        // code must check it before use.
        clearDisposable();
        dismissLoadingDialog();
        if (mPresenter != null) {
            mPresenter = null;
        }
    }

    public void clearDisposable() {
        if (mCompositeDisposable != null) {
            // clear disposes the members and the field is then nulled. The next addDisposable
            // creates a fresh container, so the fragment can subscribe again after clearing.
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
    }

    public void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void click(View view, Consumer<Object> action) {
        // throttleFirst passes the first click and ignores further clicks for 800 ms. For example,
        // taps at 0, 300 and 900 ms run action at 0 and 900.
        addDisposable(RxView.clicks(view)
                .throttleFirst(800, TimeUnit.MILLISECONDS)//限制快速点击
                .subscribe(action));
    }

    protected void openActivity(Class<?> pClass) {
        // Starting an activity is skipped when the fragment is detached or its host is finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            Intent intent = new Intent(getActivity(), pClass);
            // With SINGLE_TOP, if pClass is already at the top of the task, it receives
            // onNewIntent instead of a second instance being created.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }
}
