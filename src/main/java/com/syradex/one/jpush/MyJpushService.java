/*
 * Empty subclass of JPush's common service, so it keeps all of the service's inherited behavior.
 */
package com.syradex.one.jpush;

import cn.jpush.android.service.JCommonService;

public class MyJpushService extends JCommonService {
}
