/*
 * Drives the main screen's bottom navigation bar. On attach it restyles the menu titles with the
 * regular font, shows or hides the vehicle subscriptions tab from a resource flag, and sends taps
 * to the multi-stack navigator, logging an analytics event for each stack. Between onStart and
 * onStop it is registered with the notification store and the feedback banner launcher. A badge
 * refresh puts a badge on the nearby tab: its count is the banner-type notifications plus one for
 * a pending feedback banner. run re-checks the menu item that matches the navigator's current
 * view.
 */
package de.rendavia.mticket.response;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.view.Menu;
import android.view.MenuItem;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.vallato.analytics.Analytics;
import com.vallato.core.model.GetNotificationsResponse;
import com.vallato.core.model.Notification;
import com.vallato.core.model.NotificationDisplayType;
import com.vallato.pt.R;
import com.vallato.whitelabel.MainActivity;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

@StabilityInferred(parameters = 0)
public final class MainBottomNavController implements ActivityCallbacks, ActivityResultListener, NotificationsObserver, NpsBannerObserver {
   /**
    * Used for every view lookup of the bottom navigation bar and for loading fonts and colours.
    */
   private final MainActivity activity;
   private final CompositeNavigator navigator;
   private final ScreenActions multiStackNavigator;
   private final NotificationStore notificationsStore;
   private final NpsFeedbackBanner npsBannerLauncher;

   public MainBottomNavController(MainActivity activity,
         CompositeNavigator navigator,
         ScreenActions multiStackNavigator,
         NotificationStore notificationsStore,
         NpsFeedbackBanner npsBannerLauncher) { 
      super();
      this.activity = activity;
      this.navigator = navigator;
      this.multiStackNavigator = multiStackNavigator;
      this.notificationsStore = notificationsStore;
      this.npsBannerLauncher = npsBannerLauncher;
   }

   /**
    * Counts only notifications whose display type is BANNER; a null response or a null list gives
    * 0. For example, three notifications of which two are BANNER give 2.
    */
   private final int countBannerNotifications(GetNotificationsResponse response) {
      int count = 0;
      if (response != null) {
         Iterable<Notification> notifications = response.getNotifications();
         if (notifications != null) {
            List<Notification> bannerNotifications = new ArrayList<>();
            for (Notification notification : notifications) {
               if (notification.getDisplayType() == NotificationDisplayType.BANNER) {
                  bannerNotifications.add(notification);
               }
            }
            count = bannerNotifications.size();
         }
      }
      return count;
   }

   /**
    * Logs the tap first, then switches the navigator to the tapped stack. Returning true tells
    * BottomNavigationView to show the item as selected.
    */
   private static final boolean onNavItemSelected$lambda$0(MainBottomNavController this$0,
         MenuItem item) {
      Intrinsics.checkNotNullParameter(this$0, "");
      Intrinsics.checkNotNullParameter(item, "");
      trackStackSelection(item.getItemId());
      this$0.multiStackNavigator.setViewChecked(item.getItemId(), true);
      return true;
   }

   /**
    * A tap on the already selected tab is logged again; close is skipped while the navigator
    * reports it is navigating.
    */
   private static final void onNavItemReselected$lambda$1(MainBottomNavController this$0,
         MenuItem item) {
      Intrinsics.checkNotNullParameter(this$0, "");
      Intrinsics.checkNotNullParameter(item, "");
      trackStackSelection(item.getItemId());
      if (!this$0.navigator.isNavigating()) {
         this$0.multiStackNavigator.close();
      }

   }

   /**
    * Only the four known stack ids map to an event. Any other id throws IllegalArgumentException,
    * so a new menu item needs a case here or a tap on it will crash.
    */
   private static final void trackStackSelection(int stackId) {
      Analytics.Event event;
      switch (stackId) {
         case R.id.stack_account:
            event = AnalyticsEventFactory.accountStackTap$default(AnalyticsEventFactory.INSTANCE, null, 1, null);
            break;
         case R.id.stack_nearby:
            event = AnalyticsEventFactory.nearbyStackTap$default(AnalyticsEventFactory.INSTANCE, null, 1, null);
            break;
         case R.id.stack_tickets:
            event = AnalyticsEventFactory.ticketsStackTap$default(AnalyticsEventFactory.INSTANCE, null, 1, null);
            break;
         case R.id.stack_vehicle_subscriptions:
            event = AnalyticsEventFactory.vehicleSubscriptionsStackTap$default(AnalyticsEventFactory.INSTANCE, null, 1, null);
            break;
         default:
            throw new IllegalArgumentException(Intrinsics.stringPlus("Unknown stack id ", stackId));
      }

      Analytics analytics = Analytics.INSTANCE;
      analytics.track(event);
   }

   /**
    * A zero count only hides an existing badge and never creates one. A positive count creates the
    * badge if needed, colours it and shows it; no number is set on it here.
    */
   private final void updateBadge(int count) {
      if (count == 0) {
         BadgeDrawable badge = ((BottomNavigationView)this.activity.findViewById(com.vallato.whitelabel.R.id.bottom_navigation)).getBadge(R.id.stack_nearby);
         if (badge != null) {
            badge.setVisible(false);
         }
      } else {
         BadgeDrawable badge = ((BottomNavigationView)this.activity.findViewById(com.vallato.whitelabel.R.id.bottom_navigation)).getOrCreateBadge(R.id.stack_nearby);
         badge.setBackgroundColor(ContextUtilsKt.getColor(this.activity, R.color.primary1));
         badge.setVisible(true);
      }
   }

   /**
    * If no menu item has the navigator's current view id, the selection is left unchanged.
    */
   @Override
   public void run() {
      Menu menu = ((BottomNavigationView)this.activity.findViewById(com.vallato.whitelabel.R.id.bottom_navigation)).getMenu();
      MenuItem item = menu.findItem(this.multiStackNavigator.getViewId());
      if (item != null) {
         item.setChecked(true);
      }

   }

   @Override
   public void onCreate() {
      ActivityCallbacks.DefaultImpls.onCreate(this);
   }

   @Override
   public void refreshBadge() {
      this.refreshBadgeCount();
   }

   @Override
   public void onAttach(FragmentActivity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      BottomNavigationView bottomNavigation = this.activity.findViewById(com.vallato.whitelabel.R.id.bottom_navigation);
      Typeface font = ResourcesCompat.getFont(this.activity, R.font.font_regular);
      // One span instance is shared by all menu titles.
      CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan(font);
      Menu menu = bottomNavigation.getMenu();
      Intrinsics.checkNotNullExpressionValue(menu, "menu");

      // Each title is rebuilt as a spanned string carrying the regular font, replacing the plain
      // title.
      for (MenuItem menuItem : MenuItemIterator.iterate(menu)) {
         SpannableStringBuilder title = new SpannableStringBuilder();
         title.append(menuItem.getTitle(), typefaceSpan, 33);
         Unit unit = Unit.INSTANCE;
         menuItem.setTitle(new SpannedString(title));
      }

      // The subscriptions tab is shown or hidden from a boolean resource, so configurations
      // without that tab never show it.
      bottomNavigation.getMenu().findItem(R.id.stack_vehicle_subscriptions).setVisible(bottomNavigation.getResources().getBoolean(de.mvg.mvgshare.R.bool.subscriptions_tab_enabled));
      MainBottomNavController controller = this;
      // The listeners capture this controller, and each attach replaces any listeners set before.
      bottomNavigation.setOnNavigationItemSelectedListener(item -> onNavItemSelected$lambda$0(controller, item));
      bottomNavigation.setOnNavigationItemReselectedListener(item -> onNavItemReselected$lambda$1(controller, item));
   }

   @Override
   public void onDestroy() {
      ActivityCallbacks.DefaultImpls.onDestroy(this);
   }

   @Override
   public void onActivityResult(int requestCode,
         int resultCode,
         Intent data) {
      ActivityCallbacks.DefaultImpls.onActivityResult(this, requestCode, resultCode, data);
   }

   @Override
   public void onPause() {
      ActivityCallbacks.DefaultImpls.onPause(this);
   }

   @Override
   public void onResume() {
      ActivityCallbacks.DefaultImpls.onResume(this);
   }

   @Override
   public void onStart() {
      ActivityCallbacks.DefaultImpls.onStart(this);
      // These registrations are undone in onStop in the same order, keeping the controller
      // registered only between start and stop.
      this.notificationsStore.addListener(this);
      this.npsBannerLauncher.addListener(this);
      this.multiStackNavigator.hideDetails(this);
   }

   @Override
   public void onStop() {
      ActivityCallbacks.DefaultImpls.onStop(this);
      this.notificationsStore.removeListener(this);
      this.npsBannerLauncher.removeListener(this);
      this.multiStackNavigator.showDetails(this);
   }

   @Override
   public void refreshBadgeCount() {
      // The badge count is 1 if buildBanner returns a banner, otherwise 0, plus the BANNER
      // notifications. For example, a pending banner and two banner notifications give 3 and show
      // the badge, while no banner and none give 0 and hide it.
      NpsBannerState navBadgeCount = this.npsBannerLauncher.buildBanner();
      GetNotificationsResponse nsNotification = this.notificationsStore.getNotificationsResponse();
      int bannerCount = this.hasNpsBanner(navBadgeCount);
      int notificationCount = this.countBannerNotifications(nsNotification);
      this.updateBadge(bannerCount + notificationCount);
   }

   private final int hasNpsBanner(NpsBannerState banner) {
      int result;
      if (banner == null) {
         result = 0;
      } else {
         result = 1;
      }

      return result;
   }
}
