/*
 * Puts a single activity route into the supplied atlas, mapping
 * "/PrivacySetting/PrivacySettingActivity" to metadata for PrivacySettingActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvera.iamin.ui.setting.activity.PrivacySettingActivity;

import java.util.Map;

public class ARouter$$Group$$PrivacySetting implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map.put replaces the value on a repeated key, so any other group writing this same path into
    // the atlas would overwrite, or be overwritten by, this entry.
    atlas.put("/PrivacySetting/PrivacySettingActivity", RouteMeta.build(RouteType.ACTIVITY, PrivacySettingActivity.class, "/privacysetting/privacysettingactivity", "privacysetting", null, -1, -2147483648));
  }
}
