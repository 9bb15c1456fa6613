/*
 * Application base that, during module setup, installs process-wide default factories for
 * SmartRefreshLayout so every refresh layout gets a classic header and footer in the same two
 * colour resources; SDK setup is left empty.
 */
package com.ixvera.Base;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ixvera.iamin.base.app.BaseApp;
import com.ixvera.widget.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.jetbrains.annotations.NotNull;

public class BaseApplication extends BaseApp {
    @Override
    public void initModuleApp(@NonNull @NotNull Application application) {
        // The creators are static and are read when a refresh layout is built, so they only affect
        // layouts created after this call.
        initSmart();
    }

    public void initSmart() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            //全局设置（优先级最低）
            layout.setPrimaryColorsId(R.color.color_F5F5F5, R.color.color_333333);//全局设置主题颜色
            return new ClassicsHeader(context);//指定为经典Header
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //指定为经典Footer
            layout.setPrimaryColorsId(R.color.color_F5F5F5, R.color.color_333333);//全局设置主题颜色
            // The footer's icons are sized to 20 before the footer is returned to the layout.
            return new ClassicsFooter(context).setDrawableSize(20);
        });
    }

    @Override
    public void initSdk(@NonNull @NotNull Application application) {

    }
}
