/*
 * Adds one activity route, "/message/MessageRemindingActivity", pointing at
 * MessageRemindingActivity, to the provided atlas map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvera.iamin.ui.setting.activity.MessageRemindingActivity;

import java.util.Map;

public class ARouter$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The stored path is the lowercased form of the key, so code reading the RouteMeta path sees a
    // different string from the one used to look it up.
    atlas.put("/message/MessageRemindingActivity", RouteMeta.build(RouteType.ACTIVITY, MessageRemindingActivity.class, "/message/messageremindingactivity", "message", null, -1, -2147483648));
  }
}
