@file:JvmName("FragmentViewBindingKt")

package de.rendavia.mticket.response

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The fragment's view binding, made by [bind] from the current view; a new view (after the old
 * one is destroyed) gets a new binding. Read only while the fragment has a view.
 */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
    object : ReadOnlyProperty<Fragment, T> {
        private var view: View? = null
        private var binding: T? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            val current = thisRef.requireView()
            val cached = binding
            if (cached != null && view === current) return cached
            return bind(current).also {
                view = current
                binding = it
            }
        }
    }
