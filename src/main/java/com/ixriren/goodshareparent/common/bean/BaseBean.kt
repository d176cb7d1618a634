/*
 * Declares an empty open base class with no state or behavior.
 */
package com.ixriren.goodshareparent.common.bean

open class BaseBean {
}
