/*
 * Lets an activity find the NavController hosted by a view id.
 */
@file:JvmName("ActivityKt")

package androidx.navigation

import android.app.Activity

fun Activity.findNavController(viewId: Int): NavController {
    return Navigation.findNavController(this, viewId)
}
