/*
 * Shows the ticket products for the selected city in a RecyclerView and reloads them each time the
 * fragment starts. onViewCreated builds the adapter, whose callbacks log an analytics event and
 * then open the buy or category screen, or send an action to the state machine of the parent
 * TicketsHomeFragment. It then renders any response already cached in the store. refreshProducts
 * asks the manager for fresh data. Before that request it shows a loading placeholder when the
 * cached data is empty or belongs to another subregion, and showProducts keeps the result in
 * productResponse and picks between an empty message and the product list.
 */
package com.vallato.tickets

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.vallato.analytics.Analytics
import com.vallato.analytics.PlaceType
import com.vallato.core.model.City
import com.vallato.core.model.TicketProductResponse
import com.vallato.locationsearch.model.LocationSearchInput
import com.vallato.navigator.BaseScreenFragment
import com.vallato.remoteconfig.flag.MoreTicketsFooter
import com.vallato.remoteconfig.flag.No_RecentTickets
import com.vallato.tickets.buy.BuyTicketFragment
import com.vallato.tickets.modal.TicketHelpModal
import de.rendavia.mticket.response.ActionRegistry
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.AppImageLoader
import de.rendavia.mticket.response.CityManager
import de.rendavia.mticket.response.CitySelectionListener as CitySelectListener
import de.rendavia.mticket.response.EmptyStateLoading
import de.rendavia.mticket.response.EmptyStateBody as ErrorMessage
import de.rendavia.mticket.response.FragmentRouting
import de.rendavia.mticket.response.Destination as Navigation
import de.rendavia.mticket.response.EmptyStateBodyLink as RetryMessage
import de.rendavia.mticket.response.TicketsHomeAction as ScreenAction
import de.rendavia.mticket.response.TicketHelper
import de.rendavia.mticket.response.TicketProductsAdapter
import de.rendavia.mticket.response.TicketsFragmentTicketProductsBinding
import de.rendavia.mticket.response.TicketsManager
import de.rendavia.mticket.response.TicketsStore
import de.rendavia.mticket.response.UserSession
import de.rendavia.mticket.response.addDivider
import de.rendavia.mticket.response.getComingSoonTickets
import de.rendavia.mticket.response.isAlive
import de.rendavia.mticket.response.isEmptyResponse
import de.rendavia.mticket.response.slideInFromBottom
import de.rendavia.mticket.response.slideInFromRight
import de.rendavia.mticket.response.toImageViewLoader
import javax.inject.Inject

class TicketProductsFragment : BaseScreenFragment(layoutId = R.layout.tickets_fragment_ticket_products) {

  companion object {
    /**
     * Takes no arguments; all data comes from the injected store and managers.
     */
    fun createFragment(): Fragment = TicketProductsFragment()
  }

  @Inject lateinit var manager: TicketsManager
  @Inject lateinit var store: TicketsStore
  @Inject lateinit var cityManager: CityManager
  @Inject lateinit var router: ActionRegistry
  @Inject lateinit var userStore: UserSession
  @Inject lateinit var appImageLoader: AppImageLoader
  @Inject lateinit var noRecentTickets: No_RecentTickets
  @Inject lateinit var moreTicketsFooter: MoreTicketsFooter
  @Inject lateinit var ticketHelper: TicketHelper

  /**
   * Assigned only in onViewCreated, yet showProducts and refreshProducts both use it, so onStart
   * passes refreshProducts to postBlockWhenViewReady instead of calling it directly.
   */
  private lateinit var adapter: TicketProductsAdapter
  /**
   * The response currently on screen; refreshProducts compares its subregionId with the selected
   * one to decide whether the displayed list is stale.
   */
  private var productResponse: TicketProductResponse? = null

  override fun trackingData() = AnalyticsEventFactory.screenOpen()

  override fun onStart() {
    super.onStart()

    // Runs on every start, so coming back from another screen also reloads the products.
    postBlockWhenViewReady { refreshProducts() }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val binding = TicketsFragmentTicketProductsBinding.bind(view)
    // Seeded from the store so the first refreshProducts can tell whether the cached data still
    // fits the selected city.
    productResponse = store.productResponse

    // For a recent purchase, from and to are forwarded only when purchase.fromSearch is true,
    // otherwise null; a group tap opens its first product, which throws if the group has no
    // products.
    adapter = TicketProductsAdapter(
        context = context,
        cities = cityManager.cities(),
        onRecentTicketSelected = { purchase ->
          Analytics.track(AnalyticsEventFactory.ticketTap(purchase.group.originalName, purchase.product.id))
          FragmentRouting.navigateTo(
              navigator,
              BuyTicketFragment.newInstance(
                  group = purchase.group,
                  product = purchase.product,
                  buyButtonEnabled = false,
                  defaultProperties = store.defaultTicketProperties,
                  from = purchase.from.takeIf { purchase.fromSearch },
                  to = purchase.to.takeIf { purchase.fromSearch }
              ))
              .slideInFromBottom()
              .build().execute()
        },
        onTicketGroupSelected = {
          Analytics.track(AnalyticsEventFactory.groupTap(it.originalName, it.id))
          FragmentRouting.navigateTo(
              navigator,
              BuyTicketFragment.newInstance(
                  group = it,
                  buyButtonEnabled = false,
                  product = it.products.first(),
                  defaultProperties = store.defaultTicketProperties))
              .slideInFromBottom()
              .build().execute()
        },
        onCitySelected = object : CitySelectListener {
          override fun onCitySelected(city: City) {
            Analytics.track(AnalyticsEventFactory.cityTap(city.id))
            // The selection happens inside runWithCityListenerPaused, and the list is then
            // refreshed explicitly right after.
            manager.runWithCityListenerPaused { cityManager.selectCity(city.id) }
            // If the new city has a different subregion than the cached response, refreshProducts
            // shows the loading placeholder instead of the old city's tickets.
            refreshProducts()
          }
        },
        loadImage = appImageLoader.toImageViewLoader(),
        onCategorySelected = {
          Analytics.track(AnalyticsEventFactory.categoryTap(it.originalName))
          FragmentRouting.navigateTo(
              navigator,
              TicketProductCategoryFragment.newInstance(it.originalName))
              .slideInFromRight()
              .execute()
        },
        onAddDestinationSelected = {
          Analytics.track(AnalyticsEventFactory.addDestinationTap())

          router.handleDestination(
              Navigation.ShowDestinationSearch(
                  autoSelectTypedLocation = true,
                  hintRes = R.string.TICKET_SEARCH_DESTINATION_PROMPT,
                  callbackFragment = parentFragment
              ))?.slideInFromBottom()?.build()?.execute()
        },
        showDestinationIcon = resources.getBoolean(R.bool.tickets_where_to_search_bar_enabled),
        onDestinationSelected = {
          Analytics.track(AnalyticsEventFactory.destinationTap())

          parentRouter.dispatch(
              ScreenAction.EnterDestinationTapped(
                  LocationSearchInput(
                      type = LocationSearchInput.Type.TO,
                      hint = R.string.ROUTE_SEARCH_TO_HINT
                  )))
        },
        onHomeSelected = {
          Analytics.track(AnalyticsEventFactory.homeTap(PlaceType.HOME))

          parentRouter.dispatch(ScreenAction.Cancel.INSTANCE)
        },
        onWorkSelected = {
          Analytics.track(AnalyticsEventFactory.workTap(PlaceType.WORK))

          parentRouter.dispatch(ScreenAction.Close.INSTANCE)
        },
        moreTicketsFooter = moreTicketsFooter,
        isRestricted = userStore.hasRestrictedProvider(store.provider?.id),
        restrictedProvider = userStore.findRestrictedProvider(store.provider?.id),
        onHelpSelected = {
          Analytics.track(AnalyticsEventFactory.helpTap())
          store.provider?.let { TicketHelpModal.create(provider = it, fragment = this) }
        }
    )

    binding.recyclerView.apply {
      // Adds a divider with a value of 0 through the addDivider helper.
      addDivider(context, 0)
      adapter = this@TicketProductsFragment.adapter
      // Without an item animator, switching between the loading, error and list states is not
      // animated.
      itemAnimator = null
    }

    // Shows cached data at once; the refresh queued in onStart may replace it.
    store.productResponse?.run(::showProducts)
  }

  private fun showProducts(productResponse: TicketProductResponse) {
    // Stored before rendering so a later refreshProducts compares against what is actually
    // displayed.
    this.productResponse = productResponse

    // An empty response shows a message without a retry link, unlike the error path in
    // refreshProducts.
    if (productResponse.isEmptyResponse) {
      adapter.setState(ErrorMessage(R.string.TICKETS_SELECTION_EMPTY_LIST_MESSAGE), isHelpModalShown())
    } else {
      // Recent purchases are passed only while the noRecentTickets flag is disabled; with the flag
      // enabled, recentPurchase becomes null.
      adapter.setProducts(
          pro = productResponse,
          isHelpModalEnabled = isHelpModalShown(),
          recentPurchase = store.recentPurchase.takeIf { noRecentTickets.enabled().not() },
          comingSoonTickets = getComingSoonTickets(resources, cityManager.selectedCity()),
          selectedCity = cityManager.selectedCity()
      )
    }
  }

  // The parent home fragment owns the state machine that handles search actions
  private val parentRouter
    get() = (parentFragment as? TicketsHomeFragment
        ?: throw IllegalStateException("Must implement ${TicketsHomeFragment::class}.")).stateMachine

  /**
   * Whether the provider has help content, computed fresh on each call because the store's
   * provider can change.
   */
  private fun isHelpModalShown() = TicketHelpModal.hasHelpContent(store.provider)

  private fun refreshProducts() {
    // Example: the cached response has subregion 3 and the selected subregion is 5, so the
    // placeholder shows; with both at 3 and a non-empty response, the old list stays visible while
    // loading. A null response gives a null subregionId, which differs from any non-null
    // selection.
    val placeholderShown = productResponse.isEmptyResponse || productResponse?.subregionId != cityManager.selectedSubregionId()
    if (placeholderShown) {
      adapter.setState(EmptyStateLoading(), isHelpModalShown())
    }

    manager.loadProducts(
        onSuccess = { response ->
          if (isAlive) {
            // The isAlive check keeps a late callback from touching the adapter after the fragment
            // is gone.
            showProducts(response)
          }
        },
        onError = {
          if (isAlive) {
            // An error replaces the screen only if the placeholder was showing; otherwise the
            // still-valid list stays. Retry calls refreshProducts, which recomputes
            // placeholderShown.
            if (placeholderShown) {
              adapter.setState(
                  RetryMessage(
                      body = R.string.GENERIC_ERROR,
                      linkText = R.string.ACTION_TRY_AGAIN,
                      onAction = {
                        Analytics.track(AnalyticsEventFactory.retryTap())

                        refreshProducts()
                      }),
                  isHelpModalShown())
            }
          }
        }
    )
  }
}
