// Stand-in for JetpackMvvm's navigation extensions (nav, safeNav) on androidx navigation.
package me.hgj.jetpackmvvm.ext

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment

fun Fragment.nav(): NavController = NavHostFragment.findNavController(this)

/**
 * Runs [block] only while this fragment (or the ancestor that is the NavHostFragment's page) is
 * still the current destination, so a repeated tap or a late callback after navigating away does
 * nothing.
 */
fun Fragment.safeNav(block: () -> Unit) {
    if (!isAdded) return
    var page: Fragment = this
    while (page.parentFragment != null && page.parentFragment !is NavHostFragment) page = page.parentFragment!!
    if ((nav().currentDestination as? FragmentNavigator.Destination)?.className == page.javaClass.name) block()
}

@JvmName("safeNavOf")
fun safeNav(fragment: Fragment, block: () -> Unit) = fragment.safeNav(block)
