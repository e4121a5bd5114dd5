/*
 * Forwards app analytics to mParticle and keeps the mParticle identity in step with the app's user
 * through an IdentityState state machine. The constructor starts mParticle with an initial
 * identify request whose outcome is dispatched to the state machine, then wires observers. One
 * passes the state's requestIdentity to IdentitySyncAction. One posts TimerExpiredAction on the
 * main handler when runTimer is observed. One replays queued properties and consent once the state
 * is ready. Session user changes dispatch UserChange, and config updates reapply consent.
 */
package de.rendavia.mticket.response;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mparticle.MPEvent;
import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.mparticle.identity.BaseIdentityTask;
import com.mparticle.identity.IdentityApi;
import com.mparticle.identity.MParticleUser;
import com.vallato.analytics.Analytics;
import com.vallato.core.model.AppInfo;
import com.vallato.core.model.Environment;
import com.vallato.core.model.User;
import com.vallato.core.state.StateMachine;
import com.vallato.core.state.StateMachineKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.StringsKt;
import kotlin.Unit;

/**
 * AnalyticsTracker implementation using mParticle under the hood.
 *
 * User properties and consent changes that arrive while no mParticle user is available
 * are recorded and applied once the identity state becomes ready.
 */
@SuppressLint("MParticleInitialization")
public final class MParticleAnalytics implements AnalyticsTracker {

    private static final int SESSION_TIMEOUT = 120;
    /**
     * Delay given to the main handler before TimerExpiredAction dispatches TimerExpired to the
     * state machine.
     */
    private static final long TIME_OUT = 15000L;
    /**
     * Compared ignoring case in trackEvent, so business events named "batch" or "Batch" reach
     * neither the diagnose consumer nor mParticle.
     */
    private static final String BATCH_EVENT_NAME = "batch";

    private boolean consentPending;
    private final DiagnoseConsumer diagnoseConsumer;
    private final StateMachine<IdentityState, IdentityEvent> stateMachine;
    private final Handler mainHandler;
    /**
     * Keyed by property name, so a later property with the same name replaces the queued one;
     * LinkedHashMap keeps the first insertion order for replay.
     */
    private final Map<String, ScreenTrackingData> pendingProperties;
    private final MParticle mParticle;

    public MParticleAnalytics(Context context, AppInfo appInfo, UserSession userStore,
                              TermsConfigStore configStore, DiagnoseConsumer diagnoseConsumer) {
        this.diagnoseConsumer = diagnoseConsumer;
        stateMachine = new StateMachine<>(new IdentityState(null, false, 3, null));
        // Bound to the main looper, so the timeout callback and its TimerExpired dispatch run on
        // the main thread.
        mainHandler = new Handler(Looper.getMainLooper());
        pendingProperties = new LinkedHashMap<>();

        MParticleOptions.Builder builder = MParticleOptions.builder(context)
                .credentials(
                        context.getString(com.vallato.analytics.mparticle.R.string.analytics_mparticle_api_key),
                        context.getString(com.vallato.analytics.mparticle.R.string.analytics_mparticle_api_secret));
        Environment environment = appInfo.getEnvironment();
        MParticle.Environment mParticleEnvironment;
        // Espresso, Development and Testing all report to mParticle's Development environment, and
        // only Production goes to Production; an unmapped value throws.
        switch (environment) {
            case Espresso:
            case Development:
            case Testing:
                mParticleEnvironment = MParticle.Environment.Development;
                break;
            case Production:
                mParticleEnvironment = MParticle.Environment.Production;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        // The initial identify uses the stored user and no existing mParticle user; its result
        // becomes IdentifySuccess or IdentifyFailure on the state machine.
        MParticleOptions options = builder.environment(mParticleEnvironment)
                .logLevel(MParticle.LogLevel.VERBOSE)
                .identify(MParticleMapper.buildIdentityRequest(userStore.getUser(), null))
                .identifyTask(
                        new BaseIdentityTask()
                                .addSuccessListener(result ->
                                        stateMachine.dispatch(IdentityEvent.IdentifySuccess.INSTANCE))
                                .addFailureListener(response ->
                                        stateMachine.dispatch(IdentityEvent.IdentifyFailure.INSTANCE)))
                .sessionTimeout(SESSION_TIMEOUT)
                .build();

        // start must come before getInstance so the field holds the started instance that every
        // later call uses.
        MParticle.start(options);
        mParticle = MParticle.getInstance();

        // Bootstrapping identify request to mParticle
        StateMachineKt.observeMapped(stateMachine, RequestIdentityAccessor.INSTANCE,
                new IdentitySyncAction(userStore, this));

        StateMachineKt.observeMapped(stateMachine, RunTimerAccessor.INSTANCE,
                it -> HandlerExtensionsKt.postDelayedTask(mainHandler, TIME_OUT, new TimerExpiredAction(this)));

        // Acts only when the new state is ready and mParticle has a current user; otherwise queued
        // data stays for a later ready state.
        StateMachineKt.observeState(stateMachine, (previous, newState) -> {
            if (newState.isReady()) {
                MParticleUser currentUser = getCurrentUserInternal();
                if (currentUser == null) {
                    return Unit.INSTANCE;
                }

                if (!pendingProperties.isEmpty()) {
                    // Takes the same lock as setUserProperty, applies each queued property in
                    // insertion order, then empties the queue so nothing is applied twice.
                    synchronized (pendingProperties) {
                        for (ScreenTrackingData property : pendingProperties.values()) {
                            MParticleMapper.applyUserProperty(currentUser, property);
                        }
                        pendingProperties.clear();
                    }
                }

                if (consentPending) {
                    // Consent is rebuilt from the config store as it is now, not as it was when
                    // the update arrived.
                    currentUser.setConsentState(MParticleMapper.buildConsentState(configStore, context));
                    consentPending = false;
                }
            }
            return Unit.INSTANCE;
        });

        // Every user change reported by the session store becomes a UserChange event on the state
        // machine.
        UserSessionListenerKt.observeUser(userStore, user -> {
            stateMachine.dispatch(IdentityEvent.UserChange.INSTANCE);
            return Unit.INSTANCE;
        });

        ConfigExtensionsKt.subscribeConfigUpdates(configStore, () -> {
            applyConsentState(configStore, context);
            return Unit.INSTANCE;
        });
    }

    /**
     * These static accessors let IdentitySyncAction and TimerExpiredAction reach the private
     * identity API, current user and state machine.
     */
    public static IdentityApi identityOf(MParticleAnalytics analytics) {
        return analytics.getIdentity();
    }

    public static MParticleUser currentUserOf(MParticleAnalytics analytics) {
        return analytics.getCurrentUserInternal();
    }

    public static StateMachine<IdentityState, IdentityEvent> stateMachineOf(MParticleAnalytics analytics) {
        return analytics.stateMachine;
    }

    private IdentityApi getIdentity() {
        return mParticle.Identity();
    }

    /**
     * Can be null before mParticle has a user, which is why property and consent updates are
     * queued instead of applied.
     */
    private MParticleUser getCurrentUserInternal() {
        return getIdentity().getCurrentUser();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        AnalyticsTracker.DefaultImpls.onActivityStarted(this, activity);
    }

    @Override
    public void startSession() {
        AnalyticsTracker.DefaultImpls.startSession(this);
    }

    @Override
    public void logMessage(String message, Analytics.EventKind eventKind) {
        AnalyticsTracker.DefaultImpls.logMessage(this, message, eventKind);
    }

    @Override
    public void trackEvent(Analytics.Event event) {
        AnalyticsEvent businessEvent = event.getBusiness();
        // Events without a business payload are ignored.
        if (businessEvent == null) {
            return;
        }

        // Batch events are not forwarded
        if (StringsKt.equals(businessEvent.getName(), BATCH_EVENT_NAME, true)) {
            return;
        }

        // The diagnose consumer receives the same name and attributes as mParticle, and receives
        // them first.
        diagnoseConsumer.logEvent(businessEvent.getName(), businessEvent.getAttributes());

        mParticle.logEvent(
                new MPEvent.Builder(businessEvent.getName())
                        .customAttributes(businessEvent.getAttributes())
                        .build());
    }

    @Override
    public void setAbFlags(Map<String, String> flags) {
        AnalyticsTracker.DefaultImpls.setAbFlags(this, flags);
    }

    @Override
    public void setScreenName(String screenName) {
        mParticle.logScreen(screenName);
    }

    @Override
    public void setUser(User user) {
        AnalyticsTracker.DefaultImpls.setUser(this, user);
    }

    @Override
    public void setUserProperty(ScreenTrackingData property) {
        // With a current user the property is applied at once; without one it is queued by name
        // until the ready-state observer replays it.
        MParticleUser currentUser = getCurrentUserInternal();
        if (currentUser != null) {
            MParticleMapper.applyUserProperty(currentUser, property);
        } else {
            synchronized (pendingProperties) {
                pendingProperties.put(property.getName(), property);
            }
        }
    }

    @Override
    public void endSession() {
        AnalyticsTracker.DefaultImpls.endSession(this);
    }

    private void applyConsentState(TermsConfigStore configStore, Context context) {
        // Applies consent now if mParticle has a user, or sets consentPending so the ready-state
        // observer applies it later.
        MParticleUser currentUser = getCurrentUserInternal();
        if (currentUser != null) {
            currentUser.setConsentState(MParticleMapper.buildConsentState(configStore, context));
        } else {
            consentPending = true;
        }
    }
}
