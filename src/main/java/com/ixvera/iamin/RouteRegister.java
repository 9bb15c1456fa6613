package com.ixvera.iamin;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.lang.reflect.Method;

/**
 * Registers the route classes before ARouter.init where there is no dex file for ARouter to scan
 * (a JVM, such as the Robolectric host): the same registration that ARouter's Gradle plugin writes
 * into LogisticsCenter for a device build.
 */
final class RouteRegister {

    private static final String[] ROUTES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
    };

    private RouteRegister() {
    }

    static void registerOnJvm() {
        if ("Dalvik".equals(System.getProperty("java.vm.name"))) {
            return;
        }
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String name : ROUTES) {
                register.invoke(null, name);
            }
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }
}
