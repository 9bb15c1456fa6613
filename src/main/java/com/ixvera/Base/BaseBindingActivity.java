/*
 * Base screen that joins a presenter and a data-binding layout. onCreate asks the subclass for a
 * presenter and a layout id, gives the presenter this activity as context and view, and registers
 * it as a lifecycle observer. It then inflates the binding and calls onInitView and onEvent in
 * that order. Rx-bound click, text and check listeners are kept in one CompositeDisposable that
 * release clears. Shared helpers cover the included title bar, single-top navigation and router
 * paths, toasts, optional EventBus registration and a resource override that pins the locale to
 * Chinese.
 */
package com.ixvera.Base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.iamin.base.WebViewActivity;
import com.ixvera.network.noHttp.CallServer;
import com.ixvera.widget.R;
import com.jakewharton.rxbinding4.view.RxView;
import com.jakewharton.rxbinding4.widget.RxCompoundButton;
import com.jakewharton.rxbinding4.widget.RxTextView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseBindingActivity<P extends BasePresenter, B extends ViewDataBinding> extends AppCompatActivity implements BaseView {
    private final String TAG = this.getClass().getSimpleName();
    protected P mPresenter;
    protected B mBinding;
    /**
     * Read only in onCreate before the layout is set, so initStatusBar changes it in time only
     * when called before super.onCreate.
     */
    private boolean isStatusBar = false;
    protected Bundle bundle;
    /**
     * Created on the first addDisposable and set back to null by clearDisposable, so it may be
     * null at any time.
     */
    public CompositeDisposable mCompositeDisposable;
    public TextView tvRightTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("task", "TaskId：" + getTaskId());
        StatusBarUtils.translucentStatusBar(this, true, isStatusBar);
        // Injection runs before setPresenter and onInitView, so router-injected fields are already
        // filled when the subclass builds its presenter and views.
        ARouter.getInstance().inject(this);
        beforeSetContentView();
        bundle = savedInstanceState;
        // setPresenter must return a non-null presenter, because the next calls use it directly.
        mPresenter = setPresenter();
        // 是否带上下文
        mPresenter.setContext(this);
        // 将presenter添加到lifecycle中，跟踪生命周期
        getLifecycle().addObserver(mPresenter);

        mPresenter.setBaseView(this);

        // The layout is inflated only after the presenter is ready, so onInitView and onEvent can
        // use both mBinding and mPresenter.
        mBinding = DataBindingUtil.setContentView(this, onLayoutId());
        // The status-bar spacer is optional; layouts without rl_status_bar get no top padding.
        RelativeLayout rlStatusBar = findViewById(R.id.rl_status_bar);
        if (rlStatusBar != null) {
            StatusBarUtils.setTitleBarPadding(this, rlStatusBar);
        }
        onInitView();
        onEvent();
        // Registration depends on isUseEventBus, and onDestroy unregisters on the same check, so
        // an override must return the same value every time.
        if (isUseEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe
    public void onMainEvent(String event) {

    }

    public boolean isFullScreen() {
        return false;
    }

    /**
     * When isFullScreen returns true, the only effect is the keep-screen-on window flag, added
     * before the content view is set.
     */
    public void beforeSetContentView() {
        if (isFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Re-runs the whole onCreate with the state bundle saved at creation, which builds a new
     * presenter and binding and repeats the view setup.
     */
    public void reFresh() {
        onCreate(bundle);
    }

    /**
     * activity布局
     *
     * @return layout布局
     */
    protected abstract int onLayoutId();

    /**
     * 初始化视图
     */
    protected abstract void onInitView();

    /**
     * 创建presenter层
     *
     * @return P
     */
    public abstract P setPresenter();

    /**
     * 控件及其他逻辑
     */
    protected abstract void onEvent();

    protected void initStatusBar(boolean isStatusBar) {
        this.isStatusBar = isStatusBar;
    }

    /**
     * Fills the title of an included title bar and makes its back area finish the activity; a
     * layout that lacks either id simply skips that step.
     */
    protected void initTitle(String title) {//在布局文件里include标题栏
        TextView tv = findViewById(R.id.center_title);
        if (tv != null) {
            tv.setText(title);
        }
        RelativeLayout rlBack = findViewById(R.id.rl_back);
        if (rlBack != null) {
            rlBack.setOnClickListener(view -> finish());
        }
    }

    /**
     * Same as the String version, but the title keeps spans such as colour or size.
     */
    protected void initTitle(SpannableString title) {//在布局文件里include标题栏
        TextView tv = findViewById(R.id.center_title);
        if (tv != null) {
            tv.setText(title);
        }
        RelativeLayout rlBack = findViewById(R.id.rl_back);
        if (rlBack != null) {
            rlBack.setOnClickListener(view -> finish());
        }
    }

    /**
     * Disposes every Rx view subscription and hides the loading dialog. It then drops the
     * presenter, so any later mPresenter access sees null.
     */
    @Override
    public void release() {
        clearDisposable();
        dismissLoadingDialog();
        if (mPresenter != null) {
            mPresenter = null;
        }
    }

    /**
     * 清除事件源
     */
    public void clearDisposable() {
        if (mCompositeDisposable != null) {
            // clear disposes the held subscriptions; setting the field to null lets addDisposable
            // start a fresh container later.
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
    }

    protected void initRightTextTitle(String title) {
        tvRightTitle = findViewById(R.id.right_title);
        // A null or empty title leaves the view as it is; tvRightTitle is still assigned and is
        // null when the layout has no right_title.
        if (tvRightTitle != null && !TextUtils.isEmpty(title)) {
            tvRightTitle.setText(title);
            tvRightTitle.setTextColor(ContextCompat.getColor(this, R.color.main_color));
            tvRightTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvRightTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Cancels pending requests tagged with this activity before EventBus unregistration and the
     * framework's own teardown.
     */
    @Override
    protected void onDestroy() {
        //取消网络请求，防止内存泄露
        CallServer.getRequestInstance().cancelBySign(this);
        if (isUseEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Every resource lookup replaces the configuration with defaults plus the Chinese locale;
        // setToDefaults also resets the font scale to 1, so the system font-size setting is
        // ignored.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();//设置默认
        configuration.setLocale(Locale.CHINA); //适应中文
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    protected boolean isUseEventBus() {
        return false;
    }

    public void click(View view, Consumer<Object> action) {
        // throttleFirst passes the first click and drops the rest for 800 ms: clicks at 0, 300 and
        // 900 ms run the action at 0 and 900 ms; the subscription is kept for release.
        addDisposable(RxView.clicks(view)
                .throttleFirst(800, TimeUnit.MILLISECONDS)//限制快速点击
                .subscribe(action));
    }

    public void textChanges(TextView view, Consumer<CharSequence> action) {
        // Emits only after 600 ms without a further change, including the initial text sent on
        // subscribe. debounce delivers on RxJava's computation scheduler, so the action does not
        // run on the main thread.
        addDisposable(RxTextView.textChanges(view)
                .debounce(600, TimeUnit.MILLISECONDS)//限制快速变化
                .subscribe(action));
    }

    public void checkedChanges(CompoundButton view, Consumer<Boolean> action) {
        // Same debounce for the checked state, including the initial state sent on subscribe, and
        // it is also delivered off the main thread.
        addDisposable(RxCompoundButton.checkedChanges(view)
                .debounce(600, TimeUnit.MILLISECONDS)//限制快速变化
                .subscribe(action));
    }

    /**
     * 保存事件源
     *
     * @param disposable
     */
    public void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void showToast(String msg) {
        ToastUtils.showCustom(this, msg, Toast.LENGTH_LONG);
    }

    protected void openActivity(Class<?> pClass) {
        // The isFinishing check stops navigation from a screen that is already closing; the same
        // guard appears in every openActivity variant.
        if (!isFinishing()) {
            openActivity(pClass, null);
        }
    }

    public void toast(String msg) {
        com.blankj.utilcode.util.ToastUtils.showShort(msg);
    }

    public void toast(int msg) {
        com.blankj.utilcode.util.ToastUtils.showShort(msg);
    }

    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        if (!isFinishing()) {
            Intent intent = new Intent(this, pClass);
            // SINGLE_TOP reuses the target when it is already on top of the task, delivering the
            // intent to onNewIntent instead of creating another instance.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (pBundle != null) {
                intent.putExtras(pBundle);
            }
            startActivity(intent);
        }
    }

    protected void openActivityForResult(Class<?> pClass, int requestCode) {
        if (!isFinishing()) {
            openActivityForResult(pClass, null, requestCode);
        }
    }

    protected void openActivityForResult(Class<?> pClass, Bundle pBundle, int requestCode) {
        if (!isFinishing()) {
            Intent intent = new Intent(this, pClass);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (pBundle != null) {
                intent.putExtras(pBundle);
            }
            startActivityForResult(intent, requestCode);
        }
    }

    protected void openActivity(String action) {
        if (!isFinishing()) {
            openActivity(action, null);
        }
    }

    protected void openActivity(String action, Bundle pBundle) {
        if (!isFinishing()) {
            // The target is resolved from the action string instead of a class.
            Intent intent = new Intent(action);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (pBundle != null) {
                intent.putExtras(pBundle);
            }
            startActivity(intent);
        }
    }

    /**
     * Opens the web screen with the title and url in the extras under the keys title and link.
     */
    public void openWebActivity(String title, String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("link", url);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    public void routeActivity(String routePath) {
        // The router resolves the target from the path alone; the overload below attaches pBundle
        // as extras.
        ARouter.getInstance().build(routePath).navigation();
    }

    public void routeActivity(String routePath, Bundle pBundle) {
        ARouter.getInstance().build(routePath).with(pBundle).navigation();
    }

    /**
     * Shows the included right-hand icon with imgRes when the layout has iv_right.
     */
    public void initRight(int imgRes) {
        ImageView rightImg = findViewById(R.id.iv_right);
        if (rightImg != null) {
            rightImg.setVisibility(View.VISIBLE);
            rightImg.setImageResource(imgRes);
        }
    }
}
