/*
 * Adds one activity route to the atlas map it receives, keyed by path, so the router can resolve
 * CloseAccountActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvera.iamin.ui.setting.activity.CloseAccountActivity;

import java.util.Map;

public class ARouter$$Group$$CloseAccount implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The mixed-case key differs from the lowercase path and group stored in the RouteMeta, and
    // String map keys compare case exactly, so a lookup has to use the key as written.
    atlas.put("/CloseAccount/CloseAccountActivity", RouteMeta.build(RouteType.ACTIVITY, CloseAccountActivity.class, "/closeaccount/closeaccountactivity", "closeaccount", null, -1, -2147483648));
  }
}
