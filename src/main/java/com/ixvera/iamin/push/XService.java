/*
 * Provides the JPush common service with no behaviour added to the SDK's own.
 */
package com.ixvera.iamin.push;

import cn.jpush.android.service.JCommonService;

public class XService extends JCommonService {
}
