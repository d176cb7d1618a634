/*
 * Exposes typed properties backed by one private SharedPreferences file. Each accessor passes its
 * key to the two generic helpers at the bottom. Reads choose the typed call from the declared
 * type, and writes choose it from the value's runtime type. Writes use apply(), so memory is
 * updated at once while the disk write happens in the background.
 */
package com.ixriren.goodshareparent.common.util

import android.content.Context
import android.content.SharedPreferences
import com.ixriren.goodshareparent.common.MyApp

object SpUtil {
    /**
     * Looked up on each access, so MyApp.instance is only read when a preference is used and
     * always belongs to the current application.
     */
    private val preferences: SharedPreferences get() = MyApp.instance.getSharedPreferences("goodshareparent_preference", Context.MODE_PRIVATE)

    /**
     * Each value is stored under its constant's text, so changing a constant leaves values saved
     * earlier unreadable.
     */
    private const val KEY_ACCESS_TOKEN = "KEY_ACCESS_TOKEN"
    private const val KEY_HOME_SEARCH = "KEY_HOME_SEARCH"
    private const val KEY_NOTIFY_INTERACTIVE = "KEY_NOTIFY_INTERACTIVE"
    private const val KEY_NOTIFY_ORDER = "KEY_NOTIFY_ORDER"
    private const val KEY_NOTIFY_SYSTEM = "KEY_NOTIFY_SYSTEM"
    private const val KEY_PASSWORD = "KEY_PASSWORD"
    private const val KEY_PASSWORD_LOGIN = "KEY_PASSWORD_LOGIN"
    private const val KEY_PHONE = "KEY_PHONE"
    private const val KEY_SHOW_PRIVACY_DIALOG = "KEY_SHOW_PRIVACY_DIALOG"
    private const val KEY_SMS_CODE = "KEY_SMS_CODE"

    /**
     * Setting a String property to null calls putString(key, null), which SharedPreferences treats
     * as removal, so the next read returns the null default.
     */
    var accessToken: String?
        get() = getPreference(KEY_ACCESS_TOKEN, null)
        set(value) = putPreference(KEY_ACCESS_TOKEN, value)

    var homeSearch: String?
        get() = getPreference(KEY_HOME_SEARCH, null)
        set(value) = putPreference(KEY_HOME_SEARCH, value)

    var notifyInteractive: Boolean
        @JvmStatic get() = getPreference(KEY_NOTIFY_INTERACTIVE, true)
        set(value) = putPreference(KEY_NOTIFY_INTERACTIVE, value)

    var notifyOrder: Boolean
        @JvmStatic get() = getPreference(KEY_NOTIFY_ORDER, true)
        set(value) = putPreference(KEY_NOTIFY_ORDER, value)

    var notifySystem: Boolean
        @JvmStatic get() = getPreference(KEY_NOTIFY_SYSTEM, true)
        set(value) = putPreference(KEY_NOTIFY_SYSTEM, value)

    var password: String?
        get() = getPreference(KEY_PASSWORD, null)
        set(value) = putPreference(KEY_PASSWORD, value)

    /**
     * Defaults to false, unlike the notify flags and showPrivacyDialog, which default to true.
     */
    var passwordLogin: Boolean
        get() = getPreference(KEY_PASSWORD_LOGIN, false)
        set(value) = putPreference(KEY_PASSWORD_LOGIN, value)

    var phone: String?
        get() = getPreference(KEY_PHONE, null)
        set(value) = putPreference(KEY_PHONE, value)

    var showPrivacyDialog: Boolean
        get() = getPreference(KEY_SHOW_PRIVACY_DIALOG, true)
        set(value) = putPreference(KEY_SHOW_PRIVACY_DIALOG, value)

    var smsCode: String?
        get() = getPreference(KEY_SMS_CODE, null)
        set(value) = putPreference(KEY_SMS_CODE, value)

    // Reads a value by the type of T; only String, Int, Long, Float and Boolean are supported
    private inline fun <reified T> getPreference(key: String, default: T): T {
        // A key saved earlier under a different type makes the typed getter throw
        // ClassCastException instead of returning the default.
        val prefs = preferences
        // For String? the reified class is still String::class, so nullable Strings take the first
        // branch.
        val value: Any? = when (T::class) {
            String::class -> prefs.getString(key, default as String?)
            Int::class -> prefs.getInt(key, default as Int)
            Long::class -> prefs.getLong(key, default as Long)
            Float::class -> prefs.getFloat(key, default as Float)
            Boolean::class -> prefs.getBoolean(key, default as Boolean)
            else -> throw IllegalArgumentException("This type can be saved into Preferences.")
        }
        return value as T
    }

    // Saves a value by its runtime type; null is stored as a String
    private fun <T> putPreference(key: String, value: T) {
        val editor = preferences.edit()
        when (value) {
            // null shares the String branch because putString accepts null. The cast is needed
            // because value is an unconstrained T.
            null, is String -> editor.putString(key, value as String?)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> throw IllegalArgumentException("This type can be saved into Preferences.")
        }.apply()
    }
}
