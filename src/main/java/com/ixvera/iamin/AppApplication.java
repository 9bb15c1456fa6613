/*
 * Sets up the process-wide application object. A static block registers default pull-to-refresh
 * header and footer builders when the class loads. onCreate then stores static references to
 * itself, runs each module delegate listed in apps, and configures the network layer and ARouter.
 * It initializes third-party SDKs only when the cached user status is 1. Delegates are found by
 * class name through reflection and created afresh on each pass, so initModuleApp and initSdk
 * never share delegate instances.
 */
package com.ixvera.iamin;

import android.app.Application;
import android.content.Context;
import android.view.Gravity;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.iamin.base.app.BaseApp;
import com.ixvera.iamin.base.utils.CacheUtil;
import com.ixvera.iamin.base.utils.CommonConfig;
import com.ixvera.iamin.intercept.TokenInterceptor;
import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.picture.selectgvimage.PictureSelectorEngineImp;
import com.ixvera.share.utils.UMShareUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.app.IApp;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;

public class AppApplication extends Application implements IApp {

    /**
     * Assigned the application context in onCreate and null before that, so static readers must
     * run after onCreate; initSdk reads it when initializing sharing.
     */
    public static Context mContext;

    public static AppApplication instance;

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // The builder runs once per refresh layout that has no header of its own, so these
            // colors apply to each such layout.
            layout.setPrimaryColorsId(R.color.black, R.color.white);//全局设置主题颜色
            ClassicsHeader classicsHeader = new ClassicsHeader(context);
            // Both setters take sp, as TextView.setTextSize(float) does.
            classicsHeader.setTextSizeTime(10);
            classicsHeader.setTextSizeTitle(10);
            // Turns off the header's last-refresh-time line; the time text size set above is kept
            // but not shown.
            classicsHeader.setEnableLastTime(false);
            return classicsHeader;

        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.black, R.color.white);
            // The footer gets the same primary colors as the header so both ends of a list look
            // alike.
            return new ClassicsFooter(context).setDrawableSize(20);
        });
    }

    /**
     * Fully qualified names of module delegates, walked in this order by both initModuleApp and
     * initSdk. Each must be a BaseApp subclass with an accessible no-argument constructor for
     * newInstance to succeed.
     */
    public static final String[] apps = new String[]{
            "com.ixvera.Base.BaseApplication",
            "com.ixvera.iamin.login.app.LoginApplication",
            "com.ixvera.dome.settings.app.SettingsApplication",
            "com.ixvera.iamin.message.app.MessageApplication",
            "com.ixvera.iamin.mine.app.MineApplication",
            "com.ixvera.iamin.video.app.VideoApplication",
    };

    @Override
    public void onCreate() {
        super.onCreate();

        mContext = this.getApplicationContext();
        instance = this;

        // Module delegates run before the network settings and ARouter below are configured.
        initModuleApp(this);

        /**
         * 网络请求
         */
        NetSetting.getInstance().init(this);
        // Headers are read from CommonConfig once here, so later changes there are not picked up
        // by this call.
        NetSetting.getInstance().setHeaders(CommonConfig.getHeaders());
        NetSetting.getInstance().addNetworkInterceptor(new TokenInterceptor());
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);

        //ARouter路由
        RouteRegister.registerOnJvm();
        ARouter.init(this);

        // Any status other than 1 skips SDK setup on this start; initSdk is public, so it can be
        // called later.
        if (new CacheUtil().getUserStatus() == 1) {
            initSdk();
        }
    }

    public void initSdk() {
        for (String appName : apps) {
            try {
                // A missing class or failed instantiation is printed by the catch blocks below and
                // skipped, so the remaining delegates still run.
                BaseApp appDelegate = (BaseApp) Class.forName(appName).newInstance();
                appDelegate.initSdk(this);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
        /**
         * 选择照片的
         */
        PictureAppMaster.getInstance().setApp(this);

        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);

        //bugly
        CrashReport.initCrashReport(getApplicationContext());

        //友盟初始化
        UMShareUtils.getInstance().initUm(mContext);

        //极光
        JPushInterface.init(this);
        JPushInterface.setDebugMode(false);
        // The returned registration id is not used here.
        JPushInterface.getRegistrationID(this);
    }


    public void initModuleApp(Application application) {
        for (String appName : apps) {
            try {
                // A fresh delegate is built on each pass, so nothing set on it here is visible to
                // initSdk.
                BaseApp appDelegate = (BaseApp) Class.forName(appName).newInstance();
                appDelegate.initModuleApp(application);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android does not call onTerminate on real devices, so this router teardown runs only in
        // emulated processes.
        ARouter.getInstance().destroy();
    }

    /**
     * Always false; no state of this class changes it.
     */
    public boolean isCustomerService() {
        return false;
    }

    @Override
    public PictureSelectorEngine getPictureSelectorEngine() {
        // Each call builds a new engine rather than reusing one.
        return new PictureSelectorEngineImp();
    }

    @Override
    public Context getAppContext() {
        return this;
    }


}
