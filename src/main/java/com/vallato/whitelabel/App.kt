/*
 * Sets up the Dagger-based application class that holds app-wide trackers and brings up analytics,
 * session tracking and WorkManager at startup. DaggerApplication injects the lateinit fields
 * during super.onCreate, so they are read only after that call. reregisterLifecycleCallbacks runs
 * injection again without losing the count of started activities.
 */
package com.vallato.whitelabel

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager
import com.vallato.modal.ErrorModal
import dagger.android.support.DaggerApplication
import de.rendavia.mticket.response.ActivityVisibilityTracker
import de.rendavia.mticket.response.AnalyticsDispatcher
import de.rendavia.mticket.response.AnalyticsInitializer
import de.rendavia.mticket.response.AppComponent3 as AppComponent
import de.rendavia.mticket.response.TicketServiceFactory2 as AppComponentFactory
import de.rendavia.mticket.response.ErrorReporter
import dagger.android.AndroidInjector
import de.rendavia.mticket.response.SessionTracker
import de.rendavia.mticket.response.UserPropertyTracker
import de.rendavia.mticket.response.UserStoreAnalyticsListener
import de.rendavia.mticket.response.WorkerFactoryProvider

class App : DaggerApplication() {

    companion object {
        /**
         * Works from any context, because it casts the application context rather than the given
         * one.
         */
        fun getInstance(context: Context): App {
            return context.applicationContext as App
        }
    }

    lateinit var lifecycleManager: ActivityVisibilityTracker
    lateinit var workerFactory: WorkerFactoryProvider
    lateinit var userPropertyTracker: UserPropertyTracker
    lateinit var sessionTracker: SessionTracker
    lateinit var logOutTracker: UserStoreAnalyticsListener
    lateinit var analyticsDispatcher: AnalyticsDispatcher

    override fun applicationInjector(): AndroidInjector<App> = AppComponentFactory.create(this).also {
        setAppComponent(it)
    }

    /**
     * The started count is read before injection and written back afterwards. This way the tracker
     * held after injection starts from the same number of started activities. It is unregistered
     * first and registered again last, so it never receives callbacks twice.
     */
    fun reregisterLifecycleCallbacks() {
        unregisterActivityLifecycleCallbacks(lifecycleManager)
        val startedCount = lifecycleManager.getStartedCount()
        applicationInjector().inject(this)
        lifecycleManager.setStartedCount(startedCount)
        registerActivityLifecycleCallbacks(lifecycleManager)
    }

    override fun onCreate() {
        // The analytics calls below depend on fields that super.onCreate injects.
        super.onCreate()
        AnalyticsInitializer.initialize(analyticsDispatcher)
        userPropertyTracker.startTracking()
        sessionTracker.registerLifecycleCallbacks()
        logOutTracker.registerWithUserStore()

        ErrorReporter.debugEnabled = false
        ErrorModal.setRetryEnabledDefault(false)

        registerActivityLifecycleCallbacks(lifecycleManager)
        // WorkManager is set up here with the injected worker factory, so workers are created
        // through it.
        WorkManager.initialize(this, Configuration.Builder().setWorkerFactory(workerFactory).build())
    }

    fun setAppComponent(appComponent: AppComponent) {
    }
}
