/*
 * Maps each route group name to the class that loads that group's routes. The router reads this
 * table first, then instantiates a group class and runs its loadInto only when a path in that
 * group is needed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each key must equal the first segment of its group's paths, case included, for example
    // "CloseAccount" for "/CloseAccount/CloseAccountActivity".
    routes.put("CloseAccount", ARouter$$Group$$CloseAccount.class);
    routes.put("PrivacySetting", ARouter$$Group$$PrivacySetting.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("message", ARouter$$Group$$message.class);
    routes.put("mylogin", ARouter$$Group$$mylogin.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("user", ARouter$$Group$$user.class);
    routes.put("wallet", ARouter$$Group$$wallet.class);
    routes.put("settings", ARouter$$Group$$settings.class);
  }
}
