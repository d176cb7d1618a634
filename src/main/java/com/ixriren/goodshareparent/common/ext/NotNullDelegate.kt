/*
 * A property delegate that can be set only once: reading before the first set throws, and so does
 * any second set. Null marks the unset state.
 */
package com.ixriren.goodshareparent.common.ext

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class NotNullDelegate<T> : ReadWriteProperty<Any?, T> {
    private var value: T? = null
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return value ?: throw IllegalStateException("${property.name} not initialized.")
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        if (this.value != null) throw IllegalStateException("${property.name} already initialized.")
        this.value = value
    }

}
