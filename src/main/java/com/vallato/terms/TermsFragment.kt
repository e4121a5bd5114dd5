/*
 * Shows a list of legal terms that the user can toggle, and enables continuing only once every
 * required term is accepted. All state is held in the terms argument list, and every change
 * replaces that list with copies before the adapter is rebound. Continuing and opening the
 * analytics sub-screen both go through showProgressThen. It stamps the shown accepted terms, then
 * syncs them through manager (platform) or service (provider). Only after that succeeds does it
 * run the follow-up action. The result goes to the target fragment through TermsParentListener. A
 * sub-screen created with this fragment as its target reports back through onAnalyticTermsChanged.
 */
package com.vallato.terms

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallato.analytics.Analytics
import com.vallato.core.model.Config
import com.vallato.core.model.Term
import com.vallato.core.model.TermType
import com.vallato.core.model.UpdateProviderTerms
import com.vallato.core.util.disposeOnOwnerEvent
import com.vallato.core.util.onceDisposable
import com.vallato.modal.ErrorModal
import com.vallato.modal.ModalFragment
import com.vallato.navigator.BaseScreenFragment
import com.vallato.networking.Status
import com.vallato.router.input.AnalyticTermVisibility
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.Availability
import de.rendavia.mticket.response.Callbacks
import de.rendavia.mticket.response.CoroutineContextOwner
import de.rendavia.mticket.response.LegalTermsApi
import de.rendavia.mticket.response.TermsConfigStore as NetworkConfig
import de.rendavia.mticket.response.Result
import de.rendavia.mticket.response.TermsListAdapter
import de.rendavia.mticket.response.TermsParentListener
import de.rendavia.mticket.response.TermsUpdater
import de.rendavia.mticket.response.UserSession
import de.rendavia.mticket.response.bindRecyclerElevationTo
import de.rendavia.mticket.response.booleanArgument
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.getSettingsTermKeys
import de.rendavia.mticket.response.intArgument
import de.rendavia.mticket.response.isGone
import de.rendavia.mticket.response.isSafe
import de.rendavia.mticket.response.nullableIntArgument
import de.rendavia.mticket.response.nullableStringArgument
import de.rendavia.mticket.response.parcelableListArgument
import de.rendavia.mticket.response.setGone
import de.rendavia.mticket.response.setInvisibleIf
import de.rendavia.mticket.response.setPadding as setPaddingTop
import de.rendavia.mticket.response.showIfSafe
import de.rendavia.mticket.response.showModal
import de.rendavia.mticket.response.showSnackbar
import de.rendavia.mticket.response.slideInFromRight
import de.rendavia.mticket.response.toHandledTerms
import de.rendavia.mticket.response.toPixels
import de.rendavia.mticket.response.toVersionedTerms
import de.rendavia.mticket.response.withLastActionAtMillis
import kotlinx.android.synthetic.main.terms_fragment_terms.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TermsFragment : BaseScreenFragment(
    layoutId = R.layout.terms_fragment_terms
), Availability,
    AccessibilityManager.AccessibilityStateChangeListener, TermsParentListener {
    /**
     * Always reassigned as a whole list of copies, never mutated in place, so the argument
     * delegate holds the current state.
     */
    var terms by parcelableListArgument<Term>()
    private var requireConsent by booleanArgument()
    /**
     * Decides through analyticTermFilter which terms this screen lists, and through updateAdapter
     * whether the analytics entry is offered.
     */
    private var analyticTermVisibility by EnumArgumentDelegate()
    private var buttonTypeSave by booleanArgument()
    private var navigationIcon by nullableIntArgument()
    private var title by intArgument()
    private var titlePlaceholder by nullableStringArgument()
    private var providerId by nullableStringArgument()
    lateinit var service: LegalTermsApi
    lateinit var configStore: NetworkConfig
    lateinit var globalScope: CoroutineContextOwner
    lateinit var config: Config
    lateinit var store: UserSession
    lateinit var manager: TermsUpdater

    /**
     * The provider object is itself a () -> ProgressModal, so it serves as the lazy initializer.
     * One modal instance is reused for every show and dismiss.
     */
    private val progressModal: ModalFragment by lazy(ProgressModalProvider)
    private val accessibilityManager by lazy {
        // The context!! throws if this is read before the fragment is attached. The first read
        // happens in onViewCreated.
        context!!.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    }
    /**
     * None keeps every term, Hidden and Separated drop ANALYSIS terms, and Only keeps just
     * ANALYSIS terms. In every mode, terms whose key is in getSettingsTermKeys are excluded. For
     * example, an ANALYSIS term under Only is kept only if its key is not among those settings
     * keys.
     */
    private val analyticTermFilter: (Term) -> Boolean = {
        when (analyticTermVisibility) {
            AnalyticTermVisibility.None -> true
            AnalyticTermVisibility.Hidden -> it.type != TermType.ANALYSIS
            AnalyticTermVisibility.Separated -> it.type != TermType.ANALYSIS
            AnalyticTermVisibility.Only -> it.type == TermType.ANALYSIS
        } && context.getSettingsTermKeys().contains(it.key).not()
    }

    private lateinit var adapter: TermsListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Implicit terms and untouched accepted-by-default terms start accepted. This runs only on
        // first creation, not on re-creation from saved arguments.
        if (savedInstanceState == null) {
            // Reads store through isAcceptedByDefault, so store must be injected before onCreate
            // runs.
            terms = terms.map { term ->
                val isAuto = term.implicit || isAcceptedByDefault(term)
                if (isAuto) term.copy(accepted = true) else term
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // A sync that is still in flight can finish later. Its success path checks isSafe before
        // dismissing again.
        progressModal.dismissIfAdded()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        accessibilityManager.addAccessibilityStateChangeListener(this)
        // Unregistration is tied to viewLifecycleOwner, so each view instance registers and
        // releases its own listener.
        onceDisposable {
            accessibilityManager.removeAccessibilityStateChangeListener(this)
        }.disposeOnOwnerEvent(lifecycleOwner = viewLifecycleOwner)

        // Picks both the button label and the analytics event that is tracked with it.
        if (buttonTypeSave) {
            continue_button.setTextResWithAnalytics(R.string.ACTION_SAVE, SaveAnalyticsProvider)
        } else {
            continue_button.setTextResWithAnalytics(
                R.string.ACTION_CONTINUE,
                ContinueAnalyticsProvider
            )
        }
        navigationIcon?.let {
            navigation_button.setImageResource(it)
        }
        // Invisible rather than gone, so the title keeps its position when there is no icon.
        navigation_button.setInvisibleIf(navigationIcon == null)
        navigation_button.setOnClickListener(::onNavigationClicked)
        // The title resource is formatted with the placeholder, falling back to appInfo.appName.
        navigation_title.text = getString(title, titlePlaceholder ?: appInfo.appName)
        // There are three callbacks: a row toggle, a link tap, and the analytics entry. The entry
        // receives a Boolean: true opens the analytics sub-screen, and false shows the
        // required-consent warning.
        adapter = TermsListAdapter(
            context,
            { term: Term ->
                trackClick(term)
                // Terms are matched by equality, and trackClick above sees the term before it is
                // flipped.
                terms = terms.map {
                    if (it == term) it.copy(accepted = !term.accepted)
                    else it
                }
                updateAdapter()
                // Recomputed after every toggle, because one flip can complete or break the set of
                // required terms.
                continue_button.setBackgroundAlphaActive(allRequiredAccepted())
            },
            { term: Term, url: String ->
                trackUrlClick(term)
                navigator.navToUrl(url)
            },
            { it: Boolean ->
                if (it) openAnalyticTermsScreen()
                else snack_bar_target.showSnackbar(R.string.TERMS_REQUIRED_CONSENT_WARNING)
            }
        )
        // Change animations are turned off on the item animator, so rebinding after a toggle does
        // not cross-fade rows.
        recycler_view.layoutManager = LinearLayoutManager(context)
        (recycler_view.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        recycler_view.adapter = adapter
        recycler_view.bindRecyclerElevationTo(
            navigation,
            continue_button_container,
        )
        // Without the navigation bar, the list gets a top padding of 8, converted with toPixels.
        if (navigation.isGone) {
            recycler_view.setPaddingTop(top = toPixels(recycler_view, 8))
        }

        updateAdapter()
        // When consent is not required, the whole button container is hidden, and no click handler
        // is set.
        if (requireConsent) {
            continue_button.apply {
                setBackgroundAlphaActive(isActive = allRequiredAccepted())
                setOnClickListener(::onContinueClicked)
            }
        } else {
            continue_button_container.setGone()
        }
    }

    override fun trackingData(): Analytics.Event = providerId?.let {
        AnalyticsEventFactory.screenTrackingEvent(it)
    } ?: AnalyticsEventFactory.defaultTrackingEvent()

    /**
     * Reports availability as always true, but navigates back as a side effect of being asked.
     */
    override fun isAvailable(): Boolean {
        navigateBack()
        return true
    }

    /**
     * Merges by key: each own term takes accepted and version from the sub-screen's term with the
     * same key, and terms without a match stay unchanged. The full merged list is then forwarded
     * to the parent, so this screen does not rebind.
     */
    override fun onAnalyticTermsChanged(analyticTerms: List<Term>) {
        terms = terms.map { term ->
            analyticTerms.firstOrNull { it.key == term.key }?.let {
                term.copy(accepted = it.accepted, version = it.version)
            } ?: term
        }
        notifyParentOfTerms()
    }

    override fun onBack() = navigateBack()

    // region impl AccessibilityManager.AccessibilityStateChangeListener

    override fun onAccessibilityStateChanged(enabled: Boolean) {
        // Rebinding passes the new accessibilityManager.isEnabled value to the adapter.
        updateAdapter()
    }

    // endregion

    // region Events

    private fun navigateBack() {
        // parentListener is the target fragment cast to TermsParentListener. If the target is
        // missing or does not implement it, checkNotNull throws an IllegalStateException.
        parentListener.onBack()
    }

    private fun notifyParentOfTerms() {
        parentListener.onAnalyticTermsChanged(terms)
    }

    private fun trackClick(term: Term) {
        // The tracked value is the state after the toggle, because the callback receives the term
        // before the flip. A term with accepted=false is tracked as accepted=true.
        val isAccepted = term.accepted.not()
        val providerId = providerId ?: ""
        Analytics.track(AnalyticsEventFactory.termToggleTapEvent(term.key, isAccepted, providerId))
    }

    private fun trackUrlClick(term: Term) {
        val providerId = providerId ?: ""
        Analytics.track(AnalyticsEventFactory.termLinkClickEvent(term.key, providerId))
    }


    private fun onContinueClicked(view: View) {
        Analytics.track(AnalyticsEventFactory.continueTapEvent())
        // Re-checks the required terms here, because the button stays clickable even when it is
        // shown as inactive.
        if (allRequiredAccepted().not()) {
            snack_bar_target.showSnackbar(R.string.TERMS_REQUIRED_CONSENT_WARNING)
        } else {
            // The parent hears about the terms only after the sync has succeeded.
            showProgressThen {
                notifyParentOfTerms()
            }
        }
    }

    private fun onNavigationClicked(view: View) {
        Analytics.track(AnalyticsEventFactory.navigationTapEvent())
        navigateBack()
    }

    /**
     * Syncs first, then opens a copy of this screen limited to ANALYSIS terms, with a save button
     * and a back arrow. This fragment is its target, so its results return through
     * onAnalyticTermsChanged.
     */
    private fun openAnalyticTermsScreen() {
        showProgressThen {
            navigator.navigateTo(
                create(
                    terms = terms,
                    title = R.string.TERMS_ANALYTIC_SCREEN_TITLE,
                    fragment = this,
                    providerId = providerId,
                    requireConsent = true,
                    buttonTypeSave = true,
                    navigationIcon = R.drawable.navigation_arrow_back_left,
                    analyticTermVisibility = AnalyticTermVisibility.Only
                )
            ).slideInFromRight().execute()
        }
    }

    private fun onSyncFailure(status: Status) {
        // Skips all UI work when the fragment is no longer in a usable state.
        if (isSafe().not()) return
        progressModal.dismiss()
        ErrorModal.createForStatus(context, status).showIfSafe(childFragmentManager)
    }

    // endregion

    // region Helpers

    private val parentListener: TermsParentListener
        get() = checkNotNull(targetFragmentCompat as? TermsParentListener) {
            "Must implement ${TermsParentListener::class}."
        }

    private fun updateAdapter() {
        // The third argument is Hide unless the mode is Separated and the unfiltered list has an
        // ANALYSIS term. Otherwise it is ShowEnabled when every required term is accepted, and
        // ShowDisabled when one is not. For example, Separated mode with a required term not yet
        // accepted gives ShowDisabled.
        adapter.bindTerms(
            terms.filter(analyticTermFilter),
            requireConsent.not(),
            accessibilityManager.isEnabled,
            when {
                analyticTermVisibility != AnalyticTermVisibility.Separated || hasAnalyticTerms().not() ->
                    TermsVisibility.Hide
                allRequiredAccepted() -> TermsVisibility.ShowEnabled
                else -> TermsVisibility.ShowDisabled
            }
        )
    }

    private fun stampAcceptedTerms(
        terms: List<Term>,
        acceptedTermFilter: (Term) -> Boolean
    ) = terms.map { term ->
        if (acceptedTermFilter(term)) {
            // Every term that passes the filter gets the same kind of stamp: the wall-clock time
            // at the moment of the sync.
            term.withLastActionAtMillis(System.currentTimeMillis())
        } else term
    }

    /**
     * Terms that are not required never block this check, and an empty list counts as all
     * accepted.
     */
    private fun allRequiredAccepted(): Boolean = terms.all { !it.required || it.accepted }

    private fun hasAnalyticTerms(): Boolean = terms.any { it.type == TermType.ANALYSIS }

    // A term accepted by default stays pre-accepted until the user has acted on it
    private fun isAcceptedByDefault(term: Term): Boolean {
        // A handled entry counts only if it carries a lastActionAtMillis. A matching key alone is
        // not enough.
        val handledTerm = store.handledPlatformTerms.orEmpty().find { it.key == term.key }
        val wasHandled = handledTerm?.lastActionAtMillis != null
        // A term stays pre-accepted only if it is accepted by default, has no action time of its
        // own, and has none recorded in the store. Any one of those timestamps turns it off.
        return term.acceptedByDefault && term.lastActionAtMillis == null && !wasHandled
    }

    private fun showProgressThen(action: () -> Unit) {
        // The modal is shown before the sync starts and is dismissed only on success or through
        // onSyncFailure.
        progressModal.showModal(childFragmentManager)
        // The stamped copy shadows the field: it is what gets sent and stored, while the terms
        // property keeps its unstamped values.
        val terms = stampAcceptedTerms(terms, acceptedTermFilter = analyticTermFilter)
        // If the fragment is not in a usable state when the sync finishes, neither the dismiss nor
        // the action runs.
        val onSuccess = {
            if (isSafe()) {
                progressModal.dismiss()
                action()
            }
        }
        // Copied into a local val because a delegated property cannot be smart-cast after the null
        // check.
        val providerId = providerId
        if (providerId == null) {
            syncPlatformTerms(terms, onSuccess, ::onSyncFailure)
        } else {
            syncProviderTerms(providerId, terms, onSuccess, ::onSyncFailure)
        }
    }

    private fun syncPlatformTerms(
        terms: List<Term>,
        onSuccess: () -> Unit,
        onFailure: (Status) -> Unit
    ) {
        val handledTerms = terms.toHandledTerms()
        // The update runs on the IO dispatcher; the result callbacks run on the main thread.
        globalScope.launch(Dispatchers.IO) {
            // Store, config and persisted config are all updated before onSuccess runs, so the
            // follow-up action sees the new state.
            when (val result = manager.updateTerms(handledTerms.toVersionedTerms())) {
                is Result.Success -> {
                    store.handledPlatformTerms = handledTerms
                    config.terms = terms
                    configStore.setConfig(config)
                    withContext(Dispatchers.Main) { onSuccess() }
                }
                is Result.Failure -> {
                    // On failure, none of store, config or configStore is touched.
                    withContext(Dispatchers.Main) { onFailure(result.status) }
                }
            }
        }
    }

    private fun syncProviderTerms(
        providerId: String,
        terms: List<Term>,
        onSuccess: () -> Unit,
        onFailure: (Status) -> Unit
    ) {
        // Sends the stamped terms together with the provider id. On success, the returned user
        // replaces store.user before onSuccess runs.
        service.updateProviderTerms(
            UpdateProviderTerms(
                terms = terms.toHandledTerms().toVersionedTerms(),
                providerId = providerId
            )
        ).enqueue(Callbacks.create({ user ->
            store.user = user
            onSuccess()
        }, onFailure))
    }

    // endregion

    companion object {
        /**
         * Registers the fragment argument as the target with request code 0, which parentListener
         * needs later. analyticTermVisibility has no default. createWithDefaults below forwards
         * here: for example, mask 6 (bits 2 and 4) yields the default title and a null
         * placeholder.
         */
        fun create(
            terms: List<Term>,
            @StringRes title: Int = R.string.TERMS_SCREEN_TITLE_V3,
            titlePlaceholder: String? = null,
            fragment: Fragment? = null,
            providerId: String? = null,
            requireConsent: Boolean = true,
            buttonTypeSave: Boolean = false,
            @DrawableRes navigationIcon: Int? = null,
            analyticTermVisibility: AnalyticTermVisibility
        ): TermsFragment {
            return TermsFragment().apply {
                setTargetFragmentWithRequest(fragment, 0)
                this.terms = terms
                this.requireConsent = requireConsent
                this.analyticTermVisibility = analyticTermVisibility
                this.buttonTypeSave = buttonTypeSave
                this.providerId = providerId
                this.title = title
                this.titlePlaceholder = titlePlaceholder
                this.navigationIcon = navigationIcon
            }
        }

        /**
         * [create] for the Java callers (TermsRouteRegistrar): each set bit of mask leaves that
         * argument at its default, as Kotlin's default-argument call does.
         */
        fun createWithDefaults(
            factory: Any?,
            terms: List<@JvmWildcard Term>,
            @StringRes title: Int,
            titlePlaceholder: String?,
            fragment: Fragment?,
            providerId: String?,
            requireConsent: Boolean,
            buttonTypeSave: Boolean,
            @DrawableRes navigationIcon: Int?,
            analyticTermVisibility: AnalyticTermVisibility,
            mask: Int,
            marker: Any?,
        ): TermsFragment = create(
            terms,
            if (mask and 2 != 0) R.string.TERMS_SCREEN_TITLE_V3 else title,
            if (mask and 4 != 0) null else titlePlaceholder,
            if (mask and 8 != 0) null else fragment,
            if (mask and 16 != 0) null else providerId,
            if (mask and 32 != 0) true else requireConsent,
            if (mask and 64 != 0) false else buttonTypeSave,
            if (mask and 128 != 0) null else navigationIcon,
            analyticTermVisibility,
        )
    }
}
