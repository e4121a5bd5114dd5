@file:JvmName("FragmentManagerExtensions")

package de.rendavia.mticket.response

import androidx.fragment.app.FragmentManager

/**
 * Removes the fragment added under [tag] (a headless fragment, see FragmentStackUtils.addFragment),
 * then runs [onRemoved]. Without such a fragment nothing happens.
 */
fun FragmentManager.popFragment(tag: String, onRemoved: (() -> Unit)?) {
    val fragment = findFragmentByTag(tag) ?: return
    beginTransaction().remove(fragment).commitAllowingStateLoss()
    onRemoved?.invoke()
}
