/*
 * Maps "/mylogin/MyLoginActivity" to an activity RouteMeta for MyLoginActivity in the caller's
 * atlas; this group is separate from the "login" group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvera.iamin.ui.login.MyLoginActivity;

import java.util.Map;

public class ARouter$$Group$$mylogin implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Only the last segment of the key is mixed case; the group segment is already lowercase, so
    // it matches the "mylogin" root key.
    atlas.put("/mylogin/MyLoginActivity", RouteMeta.build(RouteType.ACTIVITY, MyLoginActivity.class, "/mylogin/myloginactivity", "mylogin", null, -1, -2147483648));
  }
}
