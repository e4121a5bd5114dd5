package de.rendavia.mticket.response

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.vallato.core.model.ProviderWithRequirements
import com.vallato.ondemand.account.relogin.ProviderAuthDataHeadlessFragment

/**
 * Opens the provider account screen when a request fails because the provider account needs the
 * user again (ReloginInterceptor hands the requirements over). The interceptor runs on a network
 * thread, so the screen is opened on the main thread, over the screen currently shown.
 */
class ReloginHandler(
    private val activity: AppCompatActivity,
    private val navigator: CompositeNavigator,
) {
    private val handler = Handler(Looper.getMainLooper())

    fun handleRequirements(providerWithRequirements: ProviderWithRequirements) {
        handler.post {
            if (activity.isFinishing || activity.supportFragmentManager.isStateSaved) return@post
            // One relogin at a time: parallel requests failing the same way open a single screen.
            if (navigator.findHeadless<ProviderAuthDataHeadlessFragment>(ProviderAuthDataHeadlessFragment::class.java.simpleName) != null) {
                return@post
            }
            val target = navigator.navigator?.fragment ?: return@post
            navigator.addHeadless(ProviderAuthDataHeadlessFragment(target, providerWithRequirements), false)
        }
    }
}
