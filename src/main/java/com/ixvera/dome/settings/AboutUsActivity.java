/*
 * Settings screen that shows the app's label from its ApplicationInfo and the installed version
 * name prefixed with v.
 */
package com.ixvera.dome.settings;

import android.widget.TextView;

import com.ixvera.iamin.base.BaseActivity;

/**
 * 关于我们：应用图标、名称和版本号
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("关于我们");
        TextView tvAppName = findViewById(R.id.tv_app_name);
        TextView tvVersion = findViewById(R.id.tv_version);
        tvAppName.setText(getApplicationInfo().loadLabel(getPackageManager()));
        try {
            // If the package lookup fails, the version text stays as the layout has it.
            tvVersion.setText("v" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
