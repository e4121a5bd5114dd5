package com.vallato.navigator

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation

import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment

import com.vallato.analytics.Analytics
import com.vallato.core.model.AppInfo
import com.vallato.core.model.isTest

import dagger.android.support.DaggerFragment

import de.rendavia.mticket.response.AnalyticsProvider
import de.rendavia.mticket.response.AnalyticsScreen
import de.rendavia.mticket.response.AnimationProvider
import de.rendavia.mticket.response.CompositeNavigator
import de.rendavia.mticket.response.ColorOverlayParams as DefaultStatusBarStyle
import de.rendavia.mticket.response.ImmersiveScreen
import de.rendavia.mticket.response.SelectionListener
import de.rendavia.mticket.response.ThemeHolder
import de.rendavia.mticket.response.isAttached
import de.rendavia.mticket.response.secureScreen

import javax.inject.Inject

/**
 * Base fragment for screens: inflates [layoutId] when given, applies the secure screen flag
 * and the status bar style on resume, and can run work once the enter animation has finished.
 */
abstract class BaseScreenFragment(
    private val statusBarStyle: ThemeHolder = DefaultStatusBarStyle(),
    private val secureScreen: Boolean = false,
    @LayoutRes private val layoutId: Int? = null,
    /** The screen draws under the status bar, as an [ImmersiveScreen] does. */
    private val fullScreen: Boolean = false,
    /** The window resizes for the soft keyboard while the screen is shown. */
    private val adjustResize: Boolean = false,
    /** The status bar inset is added to the top padding of the screen's view. */
    private val showTopInsets: Boolean = false,
    /** The screen's view takes the system bar insets itself, as with [showTopInsets]. */
    private val handlesInsets: Boolean = false,
    /** Screens are injected on attach by [DaggerFragment]; every screen asks for it. */
    private val injectDependencies: Boolean = true,
    /** The screen event of [trackingData] is tracked each time the screen is shown. */
    private val trackScreen: Boolean = true
) : DaggerFragment(), AnimationProvider, AnalyticsProvider {

    /** For screens that give only their layout, named layoutRes by the callers. */
    constructor(@LayoutRes layoutRes: Int) : this(layoutId = layoutRes)

    /**
     * The screens name the status bar style defaultScreenStyle, screenStyle or statusBar, the
     * layout layoutRes or layout, and full screen contentFullScreen or isFullScreen.
     */
    constructor(
        defaultScreenStyle: ThemeHolder? = null,
        contentFullScreen: Boolean = false,
        @LayoutRes layoutRes: Int? = null,
        screenStyle: ThemeHolder? = null,
        statusBar: ThemeHolder? = null,
        isFullScreen: Boolean = false,
        fullScreen: Boolean = false,
        @LayoutRes layout: Int? = null,
        @LayoutRes layoutId: Int? = null,
        secureScreen: Boolean = false,
        adjustResize: Boolean = false,
        showTopInsets: Boolean = false,
        handlesInsets: Boolean = false,
        injectDependencies: Boolean = true,
        trackScreen: Boolean = true
    ) : this(
        defaultScreenStyle ?: screenStyle ?: statusBar ?: DefaultStatusBarStyle(),
        secureScreen,
        layoutRes ?: layout ?: layoutId,
        contentFullScreen || isFullScreen || fullScreen,
        adjustResize,
        showTopInsets,
        handlesInsets,
        injectDependencies,
        trackScreen
    )

    @Inject lateinit var appInfo: AppInfo
    @Inject lateinit var sharedUiConfigurator: SelectionListener
    @Inject lateinit var navigator: CompositeNavigator

    private var animationDuration: Long = 0
    private var pendingRunnable: Runnable? = null
    private var previousSoftInputMode: Int? = null

    /** Run by the retry button of an error modal shown over this screen ([retry]). */
    private var retryAction: (() -> Unit)? = null

    /** The screen event as some screens give it, as a property. */
    open val screenAnalytics: Analytics.Event? get() = null

    /** The event tracked each time the screen is shown; none by default. */
    open fun trackingData(): Analytics.Event? =
        screenAnalytics ?: (this as? AnalyticsScreen)?.analyticsEvent
            ?: AnalyticsProvider.AnalyticsDefaults.getAnalyticsDefault(this)

    override fun getAnalytics(): Analytics.Event? = trackingData()

    /**
     * Narrows the nullable framework context to non-null; throws when called while detached.
     */
    override fun getContext(): Context {
        return super.getContext() ?: throw IllegalStateException("Fragment $this not attached to Activity")
    }

    fun createAnimation(
        animationProvider: AnimationProvider,
        context: Context,
        enter: Boolean,
        nextAnim: Int,
        superLazy: () -> Animation?
    ): Animation? = AnimationProvider.AnimationDefaults.resolveAnimation(this, animationProvider, context, enter, nextAnim, superLazy)

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return createAnimation(
            this,
            getContext(),
            enter,
            nextAnim
        ) {
            // Framework default, used only when createAnimation asks for it lazily.
            super.onCreateAnimation(transit, enter, nextAnim)
        }.also { animation ->
            animationDuration = (animation?.duration ?: 0L) + (animation?.startOffset ?: 0L)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates layoutId without attaching to the container, since the fragment manager
        // attaches the view.
        return layoutId?.let { inflater.inflate(it, container, false) } ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (showTopInsets || handlesInsets) {
            val initialTop = view.paddingTop
            ViewCompat.setOnApplyWindowInsetsListener(view) { insetView, insets ->
                insetView.updatePadding(top = initialTop + insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
                insets
            }
            ViewCompat.requestApplyInsets(view)
        }
    }

    override fun onPause() {
        super.onPause()
        // The soft input mode the window had before this screen is given back.
        previousSoftInputMode?.let { mode -> activity?.window?.setSoftInputMode(mode) }
        previousSoftInputMode = null
        // Cancels whichever step is pending, the first post or the delayed run, so block does not
        // run after pause.
        view?.removeCallbacks(pendingRunnable)
    }

    override fun onStop() {
        super.onStop()
        (this as? AnalyticsScreen)?.onScreenStop()
    }

    override fun onResume() {
        super.onResume()
        // The secure flag is never set in test builds, whatever secureScreen says.
        secureScreen(secureScreen && !appInfo.isTest())
        sharedUiConfigurator.onChanged(
            statusBarStyle,
            fullScreen || this is ImmersiveScreen
        )
        if (adjustResize) {
            activity?.window?.let { window ->
                previousSoftInputMode = window.attributes.softInputMode
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }
        // Each time the screen is shown, its screen event is tracked.
        if (trackScreen) trackingData()?.let { Analytics.track(it) }
    }

    /** The screen's way to try a failed request again. */
    fun setRetryAction(action: () -> Unit) {
        retryAction = action
    }

    fun retry() {
        retryAction?.invoke()
    }

    open val targetFragmentCompat: Fragment? get() = targetFragment
    val screenTargetFragment: Fragment? get() = targetFragmentCompat
    /**
     * Kept open so subclasses can route target fragment handling elsewhere.
     */
    open fun setTargetFragmentWithRequest(fragment: Fragment?, requestCode: Int) = setTargetFragment(fragment, requestCode)

    /**
     * Posts [block] to the view; once posted, waits [animationDuration] millis for the enter
     * animation and then runs [block] only if the fragment is still attached.
     */
    fun postBlockWhenViewReady(block: () -> Unit) {
        // Each call replaces pendingRunnable, so only the latest pending step can be cancelled in
        // onPause.
        pendingRunnable = Runnable {
            postBlockToView(this, block)
        }
        // Without a view nothing is posted and block never runs.
        view?.apply {
            post(pendingRunnable)
        }
    }

    /**
     * Runs after the view's first post, so animationDuration has been set by onCreateAnimation by
     * then.
     */
    private fun postBlockToView(fragment: BaseScreenFragment, block: () -> Unit) {
        fragment.pendingRunnable = Runnable {
            runBlockIfAttached(fragment, block)
        }
        // Reassigns pendingRunnable to the delayed step so onPause removes that step.
        fragment.view?.postDelayed(fragment.pendingRunnable, fragment.animationDuration)
    }

    private fun runBlockIfAttached(fragment: BaseScreenFragment, block: () -> Unit) {
        // Guards against the fragment being detached during the delay.
        if (fragment.isAttached) block()
    }
}
