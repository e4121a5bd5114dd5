/*
 * Records first-open data and session counts in a private SharedPreferences file and reports
 * session start and end to an AnalyticsDispatcher. Each stored value goes through a
 * preference-backed delegate, read and written with the matching entry of delegatedProperties.
 * Nothing happens until registerLifecycleCallbacks runs. After that, an activity-created event
 * runs onAppForegrounded, an activity-destroyed event runs onAppBackgrounded, and an
 * activity-started event is passed to analytics. The stamp that onAppBackgrounded writes is the
 * one isNewSession measures against on the next foreground.
 */
package de.rendavia.mticket.response;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.AppInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.properties.ReadWriteProperty;

@StabilityInferred(parameters = 0)
public final class SessionTracker {

  /**
   * Indexes 0 to 3 match firstOpenVersionCode, firstOpenDate, sessionCount and latestSessionTime
   * in that order, so each getter and setter must pass the index of its own property.
   */
  static final KProperty[] delegatedProperties = {
      Reflection.mutableProperty1(new MutablePropertyReference1Impl(SessionTracker.class, "firstOpenVersionCode",
          "getFirstOpenVersionCode()Ljava/lang/Integer;", 0)),
      Reflection.mutableProperty1(new MutablePropertyReference1Impl(SessionTracker.class, "firstOpenDate",
          "getFirstOpenDate()Ljava/lang/String;", 0)),
      Reflection.mutableProperty1(new MutablePropertyReference1Impl(SessionTracker.class, "sessionCount",
          "getSessionCount()I", 0)),
      Reflection.mutableProperty1(new MutablePropertyReference1Impl(SessionTracker.class, "latestSessionTime",
          "getLatestSessionTime()Ljava/lang/Long;", 0))};

  private final AnalyticsDispatcher analyticsDispatcher;

  private final ActivityVisibilityTracker lifecycleManager;

  private final AppInfo appInfo;

  private final SharedPreferences preferences;

  private final ReadWriteProperty firstOpenVersionCode;

  private final ReadWriteProperty firstOpenDate;

  private final ReadWriteProperty sessionCount;

  private final ReadWriteProperty latestSessionTime;

  private final List<FirstOpenListener> listeners;

  public SessionTracker(Context context, AnalyticsDispatcher analyticsDispatcher, ActivityVisibilityTracker lifecycleManager, AppInfo appInfo) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(analyticsDispatcher, "analyticsDispatcher");
    Intrinsics.checkNotNullParameter(lifecycleManager, "lifecycleManager");
    Intrinsics.checkNotNullParameter(appInfo, "appInfo");
    this.analyticsDispatcher = analyticsDispatcher;
    this.lifecycleManager = lifecycleManager;
    this.appInfo = appInfo;
    // All four keys share this one private file, so their values outlive the tracker object.
    this.preferences = context.getSharedPreferences("session.xml", Context.MODE_PRIVATE);
    this.firstOpenVersionCode = PreferenceDelegates.nullableInt(this.preferences, "first_open_version");
    this.firstOpenDate = PreferenceDelegates.nullableString(this.preferences, "app_installed");
    // An absent key reads as 0, so the first new session stores a count of 1.
    this.sessionCount = PreferenceDelegates.intWithDefault(this.preferences, "session_count", 0);
    this.latestSessionTime = PreferenceDelegates.nullableLong(this.preferences, "last_session_timestamp");
    this.listeners = new ArrayList<>();
  }

  private final String getFirstOpenDate() {
    return (String) this.firstOpenDate.getValue(this, delegatedProperties[1]);
  }

  private final Long getLatestSessionTime() {
    return (Long) this.latestSessionTime.getValue(this, delegatedProperties[3]);
  }

  // A session is new when no timestamp is stored, the stored one lies in the future,
  // or more than two minutes have passed since it.
  private final boolean isNewSession() {
    Number number = getLatestSessionTime();
    boolean isNew = true;
    if (number != null) {
      long longValue = number.longValue();
      // Without the first check, a stamp later than now would give a negative elapsed time and
      // would always count as the same session.
      if (longValue <= SessionClock.now() && SessionClock.elapsedSince(longValue) <= 120000L) {
        isNew = false;
      }
    }
    return isNew;
  }

  private final void setFirstOpenDate(String date) {
    this.firstOpenDate.setValue(this, delegatedProperties[1], date);
  }

  private final void setFirstOpenVersionCode(Integer versionCode) {
    this.firstOpenVersionCode.setValue(this, delegatedProperties[0], versionCode);
  }

  private final void setLatestSessionTime(Long timestamp) {
    this.latestSessionTime.setValue(this, delegatedProperties[3], timestamp);
  }

  private final void setSessionCount(int count) {
    this.sessionCount.setValue(this, delegatedProperties[2], count);
  }

  private final void trackActivity(Activity activity) {
    this.analyticsDispatcher.onActivityStarted(activity);
  }

  private final void onAppForegrounded() {
    // This branch runs only while no date is stored, so later calls skip it for as long as the
    // stored date stays non-null.
    if (getFirstOpenDate() == null) {
      setFirstOpenDate(DateFormats.formatDateDefault(null, 1, null));
      setFirstOpenVersionCode(this.appInfo.getAppVersionCode());
      // Listeners are walked in place, so onFirstOpen must not call addListener or removeListener.
      Iterator<FirstOpenListener> iterator = this.listeners.iterator();
      while (iterator.hasNext()) {
        iterator.next().onFirstOpen();
      }
    }
    // A return within the window changes neither count nor stamp and sends no session-start event,
    // so the stamp is only renewed here or on backgrounding.
    if (isNewSession()) {
      setSessionCount(getSessionCount() + 1);
      setLatestSessionTime(SessionClock.now());
      this.analyticsDispatcher.onSessionStarted();
    }
  }

  private final void onAppBackgrounded() {
    // Stamping on every background means the two-minute gap is measured from the moment the app
    // last went away.
    setLatestSessionTime(SessionClock.now());
    this.analyticsDispatcher.onSessionEnded();
  }

  /**
   * The list keeps duplicates, so a listener added twice is told twice, and each removeListener
   * call drops one copy.
   */
  public final boolean addListener(FirstOpenListener listener) {
    Intrinsics.checkNotNullParameter(listener, "listener");
    return this.listeners.add(listener);
  }

  public final Integer getFirstOpenVersionCode() {
    return (Integer) this.firstOpenVersionCode.getValue(this, delegatedProperties[0]);
  }

  public final int getSessionCount() {
    return ((Number) this.sessionCount.getValue(this, delegatedProperties[2])).intValue();
  }

  public final boolean removeListener(FirstOpenListener listener) {
    Intrinsics.checkNotNullParameter(listener, "listener");
    return this.listeners.remove(listener);
  }

  /**
   * Each call adds another listener, so calling it twice would double every count and analytics
   * event.
   */
  public final void registerLifecycleCallbacks() {
    this.lifecycleManager.addListener(new ActivityLifecycleListener() {
      @Override
      public void onActivityCreated(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        SessionTracker.forwardSessionStart(SessionTracker.this);
      }

      @Override
      public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        SessionTracker.forwardSessionEnd(SessionTracker.this);
      }

      @Override
      public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        SessionTracker.forwardActivityStarted(SessionTracker.this, activity);
      }
    });
  }

  /**
   * These static entry points are how the anonymous listener reaches the private handlers.
   */
  public static final void forwardActivityStarted(SessionTracker tracker, Activity activity) {
    tracker.trackActivity(activity);
  }

  public static final void forwardSessionStart(SessionTracker tracker) {
    tracker.onAppForegrounded();
  }

  public static final void forwardSessionEnd(SessionTracker tracker) {
    tracker.onAppBackgrounded();
  }
}
