@file:JvmName("a")

package androidx.navigation.w

import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView

fun BottomNavigationView.setupWithNavController(navController: NavController) {
    b.d(this, navController)
}
