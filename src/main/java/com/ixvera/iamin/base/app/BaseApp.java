package com.ixvera.iamin.base.app;

import android.app.Application;

/**
 * A module's start-up delegate. AppApplication creates each listed delegate by name and calls
 * initModuleApp at start, and initSdk once the user has accepted the agreement.
 */
public abstract class BaseApp {
    public abstract void initModuleApp(Application application);

    public abstract void initSdk(Application application);
}
