/*
 * Wraps an object so fields can be read by name and chained, as in reflect(a).field("b").get().
 * Each step wraps the field's value in a new instance.
 */
package com.ixriren.goodshareparent.common.util

import java.lang.reflect.Field

/**
 * Reads fields by name, private ones and those of superclasses included.
 */
class ReflectUtil private constructor(private val target: Any?) {

    companion object {
        fun reflect(target: Any?) = ReflectUtil(target)
    }

    fun get(): Any? = target

    fun field(name: String) = ReflectUtil(getField(name).get(target))

    /**
     * Walks up from the runtime class and returns the first declared match, made accessible. A
     * null target or no match throws.
     */
    fun getField(name: String): Field {
        var type: Class<*>? = target?.javaClass
        while (type != null) {
            try {
                return type.getDeclaredField(name).apply { isAccessible = true }
            } catch (e: NoSuchFieldException) {
                type = type.superclass
            }
        }
        throw NoSuchFieldException(name)
    }
}
