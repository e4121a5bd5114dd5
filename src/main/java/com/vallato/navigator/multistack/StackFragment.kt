/*
 * Hosts one navigation stack, selected by the stackKey argument. A HeadlessFragmentNavigator
 * manages the content and overlay containers over the child fragment manager. On each resume with
 * no current entry, the root fragment is created from the injected factory for stackKey and
 * navigated to. onViewCreated pads the overlay and content containers by system bar and IME
 * insets. The content container also gets the provider's extra bottom inset, and a change to that
 * inset re-requests insets. The subscription is disposed on the view lifecycle owner's event.
 */
package com.vallato.navigator.multistack

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import com.squareup.moshi.Moshi
import com.vallato.core.util.disposeOnOwnerEvent
import com.vallato.navigator.R
import dagger.android.support.DaggerFragment
import de.rendavia.mticket.response.ContentInsetObservable
import de.rendavia.mticket.response.HeadlessFragmentNavigator
import de.rendavia.mticket.response.HeadlessNavigator
import de.rendavia.mticket.response.ImmersiveScreen as Tag2
import de.rendavia.mticket.response.intArgument
import de.rendavia.mticket.response.setInsetsListener
import javax.inject.Inject

class StackFragment : DaggerFragment() {
    @Inject
    lateinit var moshi: Moshi

    @Inject
    lateinit var contentInsetsProvider: ContentInsetObservable

    /**
     * Keyed by stack id; getValue in onResume throws NoSuchElementException when stackKey has no
     * factory.
     */
    @Inject
    lateinit var stackRootFactories: Map<Int, @JvmSuppressWildcards () -> Fragment>

    @get:IdRes
    var stackKey: Int by intArgument()
        private set

    /**
     * Lazy, so it is first built after injection has supplied moshi.
     */
    val navigator: HeadlessNavigator by lazy {
        HeadlessFragmentNavigator(
            R.id.navigator_content,
            R.id.navigator_overlay,
            moshi,
            childFragmentManager,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.navigator_fragment_stack, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so an existing or restored stack is not replaced by a new root.
        if (navigator.getNavigator() == null) {
            val stackRootFactory = stackRootFactories.getValue(stackKey)
            navigator.navigateTo(stackRootFactory()).build().execute()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<View>(R.id.navigator_overlay).apply {
            // Example: initial top padding 8 and status bar 24 give 32; when the current fragment
            // is Tag2, getInsets(0) adds nothing and the top stays 8.
            setInsetsListener { view, insets, initialPadding ->
                val systemInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, view).getInsets(
                    when (navigator.getNavigator()?.fragment) {
                        // Content of this type gets no system insets here
                        is Tag2 -> 0
                        // Otherwise, add system insets
                        else -> WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
                    }
                )
                view.setPadding(
                    initialPadding.left + systemInsets.left,
                    initialPadding.top + systemInsets.top,
                    initialPadding.right + systemInsets.right,
                    initialPadding.bottom + systemInsets.bottom,
                )
            }
        }
        requireView().findViewById<View>(R.id.navigator_content).apply {
            setInsetsListener { view, insets, initialPadding ->
                val systemInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, view).getInsets(
                    WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
                )
                // Example: initial bottom 0, navigation bar 48 and content inset 56 give a bottom
                // padding of 104.
                view.setPadding(
                    initialPadding.left + systemInsets.left,
                    initialPadding.top + systemInsets.top,
                    initialPadding.right + systemInsets.right,
                    initialPadding.bottom + systemInsets.bottom +
                            contentInsetsProvider.getContentInset(),
                )
            }
        }
        // The content inset is read only when insets are applied, so each change re-requests
        // insets to rerun the listener above.
        contentInsetsProvider.observeContentInset {
            requireView().findViewById<FragmentContainerView>(
                R.id.navigator_content
            ).requestApplyInsets()
        }.disposeOnOwnerEvent(viewLifecycleOwner)
    }

    companion object {
        fun newInstance(@IdRes stackName: Int): StackFragment {
            return StackFragment().apply { stackKey = stackName }
        }
    }
}
