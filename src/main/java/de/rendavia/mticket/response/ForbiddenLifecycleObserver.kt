package de.rendavia.mticket.response

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.vallato.account.user.forbidden.ForbiddenHeadlessFragment
import com.vallato.account.user.forbidden.ForbiddenInterceptor

/**
 * While the activity is started, takes the forbidden interceptor's calls (the identity provider
 * account is suspended or deactivated) and opens ForbiddenHeadlessFragment over the screen shown,
 * as ReloginLifecycleObserver does for relogin. The interceptor runs on a network thread, so the
 * screen is opened on the main thread.
 */
class ForbiddenLifecycleObserver(
    private val activity: AppCompatActivity,
    private val navigator: CompositeNavigator,
    private val interceptor: ForbiddenInterceptor,
) : ActivityCallbacks, ForbiddenCallback {
    private val handler = Handler(Looper.getMainLooper())

    override fun onStart() {
        interceptor.setCallback(this)
    }

    override fun onStop() {
        // The interceptor holds no reference to a stopped activity.
        interceptor.setCallback(null)
    }

    override fun onAccountSuspended() = show(suspended = true)

    override fun onAccountDeactivated() = show(suspended = false)

    private fun show(suspended: Boolean) {
        handler.post {
            if (activity.isFinishing || activity.supportFragmentManager.isStateSaved) return@post
            // Parallel requests failing the same way open one modal.
            if (navigator.findHeadless<ForbiddenHeadlessFragment>(ForbiddenHeadlessFragment::class.java.simpleName) != null) {
                return@post
            }
            val target = navigator.navigator?.fragment ?: return@post
            navigator.addHeadless(ForbiddenHeadlessFragment.create(target, suspended), false)
        }
    }
}
