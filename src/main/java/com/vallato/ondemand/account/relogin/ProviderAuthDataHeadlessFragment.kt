/*
 * Has no screen of its own: once initialised, it opens the provider account-linking screen in
 * relogin mode, sliding in from the bottom. It passes itself to that screen as the listener. Both
 * retry and dismiss just finish this fragment.
 */
package com.vallato.ondemand.account.relogin

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.vallato.core.model.ProviderWithRequirements
import com.vallato.navigator.HeadlessFragment
import com.vallato.ondemand.account.LinkProviderAccountFragment
import de.rendavia.mticket.response.FragmentRouting
import de.rendavia.mticket.response.TripSummaryListener
import de.rendavia.mticket.response.argument
import de.rendavia.mticket.response.slideInFromBottom

internal class ProviderAuthDataHeadlessFragment : HeadlessFragment(), TripSummaryListener {

    private var providerWithRequirements: ProviderWithRequirements by argument()

    override fun onRetry() {
        finish()
    }

    override fun onDismiss() {
        finish()
    }

    override fun initContent() {
        // Posting defers the navigation to a later main-thread message instead of running it
        // inside initContent.
        Handler(Looper.getMainLooper()).post {

            slideInFromBottom(
                navigator.navigateTo(
                    LinkProviderAccountFragment.newInstanceForRelogin(
                        this,
                        providerWithRequirements,
                    )
                )
            )
                .execute()
        }
    }

    companion object Factory {

        operator fun invoke(
            target: Fragment,
            providerWithRequirements: ProviderWithRequirements,
        ): ProviderAuthDataHeadlessFragment =
            ProviderAuthDataHeadlessFragment().apply {
                // The calling fragment is attached as target with request code 0.
                attachTarget(target, 0)
                // Stored as an argument so the value is available when initContent runs.
                this.providerWithRequirements = providerWithRequirements
            }
    }

}
