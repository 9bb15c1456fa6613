/*
 * Registers the ten screens of the "settings" route group with ARouter. loadInto fills the
 * router's map, keyed by path, with one activity RouteMeta per path, and the router calls it when
 * it first needs a path of this group. Every entry uses the group name "settings", no
 * parameter-type map, and the same two trailing numbers.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvera.dome.settings.AboutUsActivity;
import com.ixvera.dome.settings.AccountSafeActivity;
import com.ixvera.dome.settings.ContactUsActivity;
import com.ixvera.dome.settings.FeedBackActivity;
import com.ixvera.dome.settings.FeedbackRecordActicity;
import com.ixvera.dome.settings.ModifyActivity;
import com.ixvera.dome.settings.ModifyPasswordActivity;
import com.ixvera.dome.settings.OldPasswordActivity;
import com.ixvera.dome.settings.SettingActivity;

import java.util.Map;

public class ARouter$$Group$$settings implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key is what callers navigate to; the path string passed into RouteMeta is stored
    // with the entry. Here both strings match.
    atlas.put("/settings/about", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/settings/about", "settings", null, -1, -2147483648));
    atlas.put("/settings/contact", RouteMeta.build(RouteType.ACTIVITY, ContactUsActivity.class, "/settings/contact", "settings", null, -1, -2147483648));
    atlas.put("/settings/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity.class, "/settings/feedback", "settings", null, -1, -2147483648));
    atlas.put("/settings/feedback_record", RouteMeta.build(RouteType.ACTIVITY, FeedbackRecordActicity.class, "/settings/feedback_record", "settings", null, -1, -2147483648));
    atlas.put("/settings/modify", RouteMeta.build(RouteType.ACTIVITY, ModifyActivity.class, "/settings/modify", "settings", null, -1, -2147483648));
    atlas.put("/settings/modifyPwd", RouteMeta.build(RouteType.ACTIVITY, ModifyActivity.class, "/settings/modifypwd", "settings", null, -1, -2147483648));
    atlas.put("/settings/modify_old", RouteMeta.build(RouteType.ACTIVITY, OldPasswordActivity.class, "/settings/modify_old", "settings", null, -1, -2147483648));
    atlas.put("/settings/modify_password", RouteMeta.build(RouteType.ACTIVITY, ModifyPasswordActivity.class, "/settings/modify_password", "settings", null, -1, -2147483648));
    atlas.put("/settings/safe", RouteMeta.build(RouteType.ACTIVITY, AccountSafeActivity.class, "/settings/safe", "settings", null, -1, -2147483648));
    atlas.put("/settings/settings", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/settings/settings", "settings", null, -1, -2147483648));
  }
}
