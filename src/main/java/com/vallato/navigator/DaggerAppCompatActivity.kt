/*
 * Base activity that injects itself before its base context is attached and serves its
 * DispatchingAndroidInjector to anyone asking it as a HasAndroidInjector. Subclasses wrap every
 * base and configuration context through wrapBaseContext.
 */
package com.vallato.navigator

import android.content.Context
import android.content.res.Configuration

import androidx.appcompat.app.AppCompatActivity

import dagger.android.DispatchingAndroidInjector
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import de.rendavia.mticket.response.inject

import javax.inject.Inject

abstract class DaggerAppCompatActivity : AppCompatActivity(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * @return The [DispatchingAndroidInjector] used to inject the dependencies of this activity.
     */
    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun attachBaseContext(newBase: Context) {
        // Injection runs before super.attachBaseContext, so androidInjector is set before the
        // later lifecycle callbacks.
        inject(newBase.applicationContext, this)
        val wrappedContext = wrapBaseContext(newBase)
        super.attachBaseContext(wrappedContext)
        // Reapplies the wrapped context's configuration, so resources created later keep it.
        applyOverrideConfiguration(wrappedContext.resources.configuration)
    }

    override fun createConfigurationContext(overrideConfiguration: Configuration): Context {
        return wrapBaseContext(super.createConfigurationContext(overrideConfiguration))
    }

    abstract fun wrapBaseContext(baseContext: Context): Context
}
