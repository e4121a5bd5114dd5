/*
 * A view-less, Dagger-injected fragment that acts for a host fragment (by default its target
 * fragment) and removes itself from the parent fragment manager when done. onCreate registers a
 * lifecycle callback on the parent manager. That callback pops this fragment by tag when the host
 * is destroyed without saved state, and unregisters itself once this fragment or the host is
 * destroyed. finish may first ask the navigator about the host's class, then pops this fragment by
 * its class name. Subclasses build their content in initContent.
 */
package com.vallato.navigator

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import dagger.android.support.DaggerFragment
import de.rendavia.mticket.response.CompositeNavigator
import de.rendavia.mticket.response.popFragment

public abstract class HeadlessFragment : DaggerFragment() {
    lateinit var navigator: CompositeNavigator

    override fun getContext(): Context {
        // Throws instead of returning null, so callers always get a non-null Context while
        // attached.
        return super.getContext() ?: throw IllegalStateException(
            "Fragment $this not attached to Activity"
        )
    }

    private fun registerLifecycleCallbacks() {
        val callback = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                super.onFragmentDestroyed(fm, f)
                when {
                    f == this@HeadlessFragment -> {
                        fm.unregisterFragmentLifecycleCallbacks(this)
                    }
                    // The pop is skipped when the host's state was saved, so destroying a host
                    // during state saving leaves this fragment in place.
                    f == hostFragment && !f.isStateSaved -> {
                        // With no tag nothing is popped, but the callback is still unregistered
                        // below.
                        tag?.also { fm.popFragment(it, null) }
                        fm.unregisterFragmentLifecycleCallbacks(this)
                    }
                }
            }
        }
        // Not recursive: only fragments directly in the parent manager are reported.
        parentFragmentManager.registerFragmentLifecycleCallbacks(callback, false)
    }

    protected fun finish(unstack: Boolean = true) {
        val host = hostFragment
        // navigator is lateinit and must be set before finish runs with a host and unstack true.
        if (host != null && unstack) {
            with(navigator) {
                val async = getNavigator()
                // Do not unstack if current fragment is actual host
                val removeFromStack = async?.fragment != host &&
                        // Only a host that is in the stack can be removed from it
                        isStacked(host::class)
                if (removeFromStack) {
                    isShowing(host::class)
                }
            }
        }
        // Checked first because parentFragmentManager throws when the fragment is not associated
        // with a manager.
        if (isAdded) {
            parentFragmentManager.popFragment(fragmentName, null)
        }
    }

    /** Closes this headless fragment and the host it stands for, like [finish]. */
    fun closeHeadless() = finish()

    /**
     * Instances of the same subclass share this name.
     */
    val fragmentName: String get() = this::class.java.simpleName

    open val hostFragment: Fragment?
        get() = targetFragment

    open fun attachTarget(resultSource: Fragment, requestCode: Int) {
        @Suppress("DEPRECATION")
        setTargetFragment(resultSource, requestCode)
    }

    abstract fun initContent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerLifecycleCallbacks()
        // Only on first creation; a restored fragment keeps its restored content.
        if (savedInstanceState == null) {
            initContent()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Adds an entry under a null key to the saved state
        outState.putByte(null, 0)
    }
}
