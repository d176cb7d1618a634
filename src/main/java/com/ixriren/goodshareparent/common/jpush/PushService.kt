/*
 * Subclasses JCommonService unchanged, so the JPush SDK has a service class declared in this app.
 */
package com.ixriren.goodshareparent.common.jpush

import cn.jpush.android.service.JCommonService

class PushService : JCommonService()
