/*
 * Shows an intro screen that lists the user's still unfulfilled account requirements before they
 * are dealt with. Its title, subtitle, button text and image come from an IntroData argument. The
 * requirement list comes from the target fragment, which must implement RequirementsView.
 * onViewCreated reveals one title per unfulfilled requirement type and then numbers the visible
 * titles in layout order. The button calls submitRequirements, while the navigation icon and
 * isAvailable call resetRequirements. create must be used to build the fragment so that its
 * arguments and target are set before attach.
 */
package com.vallato.account.requirement.summary

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.vallato.account.R
import com.vallato.analytics.Analytics
import com.vallato.core.model.MembershipType
import com.vallato.core.model.RequirementType
import com.vallato.core.model.displayTitle
import com.vallato.navigator.BaseScreenFragment
import com.vallato.ui.atom.Button
import com.vallato.ui.molecule.Navigation
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.Availability
import de.rendavia.mticket.response.ErrorReporter
import de.rendavia.mticket.response.UserSession as FragmentDependency
import de.rendavia.mticket.response.RequirementsView
import de.rendavia.mticket.response.bindNestedScrollElevationTo
import de.rendavia.mticket.response.booleanArgument
import de.rendavia.mticket.response.colored as colorize
import de.rendavia.mticket.response.filterRequirements
import de.rendavia.mticket.response.getColor
import de.rendavia.mticket.response.isGone
import de.rendavia.mticket.response.isVisible
import de.rendavia.mticket.response.joinNonBlank
import de.rendavia.mticket.response.parcelableArgument
import de.rendavia.mticket.response.setGoneIf
import de.rendavia.mticket.response.setVisible

class RequirementIntroFragment : BaseScreenFragment(layoutId = R.layout.account_fragment_requirement_intro), Availability {
    /**
     * create writes all three argument-backed properties; onViewCreated and the optional-label
     * helpers only read them.
     */
    private var data: IntroData by parcelableArgument()
    private var optionalVerification: Boolean by booleanArgument()
    private var optionalMemberships: Boolean by booleanArgument()

    lateinit var dependency: FragmentDependency

    /**
     * Assigned in onAttach, so touching it before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: RequirementsView

    override fun trackingData(): Analytics.Event = AnalyticsEventFactory.requirementIntroScreen()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The target fragment set through setTargetFragmentWithRequest in create() must implement
        // RequirementsView. Attaching this screen to any other target fails right away instead of
        // crashing later on a click.
        listener = targetFragmentCompat as? RequirementsView
            ?: error("Must implement ${RequirementsView::class}.")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.header).text = data.titleText
        requireView().findViewById<TextView>(R.id.subtitle).apply {
            text = data.subtitleText
            // The subtitle is hidden only for null or empty text; a string of spaces stays
            // visible.
            setGoneIf(data.subtitleText.isNullOrEmpty())
        }
        requireView().findViewById<Button>(R.id.button).setTextWithAnalytics(data.buttonText) {
            AnalyticsEventFactory.requirementIntroButton()
        }

        requireView().findViewById<Navigation>(R.id.navigation).setNavigationOnClickListener {
            listener.resetRequirements()
        }
        // The button view found here is the one labelled above with analytics; the click goes
        // straight to the target fragment.
        requireView().findViewById<View>(R.id.button).setOnClickListener {
            listener.submitRequirements()
        }
        requireView().findViewById<NestedScrollView>(R.id.scroll_view).bindNestedScrollElevationTo(
            requireView().findViewById(R.id.navigation),
            requireView().findViewById(R.id.button_container)
        )

        requireView().findViewById<ImageView>(R.id.image).setImageResource(data.imageRes)

        // Only requirements that survive filterRequirements and are not yet fulfilled decide which
        // titles appear; titles matched by no entry keep the visibility the layout gives them.
        val unfulfilledRequirements = listener.requirements
            .filterRequirements()
            .filterNot { it.fulfilled }

        // List order does not decide numbering: if only phone and membership are unfulfilled, the
        // later pass labels them "1. …" and "2. …" by their order in the layout.
        unfulfilledRequirements.forEach { requirement ->
            when (requirement.type) {
                RequirementType.PERSONAL_DETAILS -> {
                    requireView().findViewById<View>(R.id.personal_details_title).setVisible()
                    requireView().findViewById<TextView>(R.id.personal_details_title)
                        .setText(R.string.REQUIREMENT_SUMMARY_PERSONAL_DETAILS_TITLE)
                }
                RequirementType.PHONE_NUMBER -> {
                    requireView().findViewById<View>(R.id.phone_title).setVisible()
                    requireView().findViewById<TextView>(R.id.phone_title).text =
                        getString(R.string.REQUIREMENT_SUMMARY_PHONE_TITLE_V2)
                }
                // Payment method and address details share one title; the isGone check shows and
                // labels it once, whether one or both types are present.
                RequirementType.PAYMENT_METHOD,
                RequirementType.ADDRESS_DETAILS -> {
                    if (requireView().findViewById<View>(R.id.payment_method_title).isGone) {
                        requireView().findViewById<View>(R.id.payment_method_title).setVisible()
                        requireView().findViewById<TextView>(R.id.payment_method_title)
                            .setText(R.string.REQUIREMENT_SUMMARY_PAYMENT_METHOD_TITLE_V2)
                    }
                }
                RequirementType.DRIVING_LICENCE -> {
                    // A DRIVING_LICENCE requirement without drivingLicence details shows nothing
                    // and so gets no number.
                    requirement.drivingLicence?.let {
                        requireView().findViewById<View>(R.id.drivers_license_title).setVisible()
                        requireView().findViewById<TextView>(R.id.drivers_license_title).text =
                            withOptionalSuffix(getString(R.string.REQUIREMENT_SUMMARY_DRIVER_LICENSE_TITLE_V2))
                    }
                }
                RequirementType.IDENTITY -> {
                    // As with the licence, an IDENTITY entry with null identity details leaves its
                    // title untouched.
                    requirement.identity?.let {
                        requireView().findViewById<View>(R.id.personal_id_title).setVisible()
                        requireView().findViewById<TextView>(R.id.personal_id_title).text =
                            withOptionalSuffix(getString(R.string.REQUIREMENT_SUMMARY_PERSONAL_ID_TITLE_V2))
                    }
                }
                RequirementType.MEMBERSHIPS -> {
                    // The title text comes from the membership's own type, so it follows the
                    // backend membership rather than a fixed string.
                    requirement.membership?.let {
                        requireView().findViewById<View>(R.id.membership_title).setVisible()
                        requireView().findViewById<TextView>(R.id.membership_title).text = membershipTitle(it.type)
                    }
                }
                // Unknown types are reported but add no title, so numbering skips them.
                RequirementType.UNKNOWN ->
                    ErrorReporter.report("Unexpected requirement: ${requirement.id}")
                // Terms are dropped by filterRequirements; they are accepted on their own screen.
                RequirementType.TERM -> Unit
            }
        }

        // Add numbers before titles
        listOfNotNull<TextView>(
            requireView().findViewById(R.id.personal_details_title),
            requireView().findViewById(R.id.phone_title),
            requireView().findViewById(R.id.payment_method_title),
            requireView().findViewById(R.id.drivers_license_title),
            requireView().findViewById(R.id.personal_id_title),
            requireView().findViewById(R.id.membership_title)
        ).filter { it.isVisible }.forEachIndexed { index, view ->
            view.text = joinNonBlank(index.inc().toString(), view.text, separator = ". ")
        }
    }

    /**
     * Each availability check resets the target's requirements as a side effect and always answers
     * true.
     */
    override fun isAvailable(): Boolean {
        listener.resetRequirements()
        return true
    }

    /**
     * Memberships use their own optional flag, separate from the one for licence and identity
     * checks.
     */
    private fun membershipTitle(type: MembershipType): CharSequence =
        appendOptionalLabel(optionalMemberships, type.displayTitle)

    /**
     * Used for both the driving licence and the identity titles, which share optionalVerification.
     */
    private fun withOptionalSuffix(title: String): CharSequence =
        appendOptionalLabel(optionalVerification, title)

    /**
     * Returns the plain title when optional is false. Otherwise it adds the optional label,
     * coloured with primary2, after a space, so that "Driving licence" becomes the title, a space
     * and the coloured label.
     */
    private fun appendOptionalLabel(optional: Boolean, title: String): CharSequence {
        if (!optional) {
            return title
        }

        val optionalLabel = getString(R.string.REQUIREMENT_SUMMARY_OPTIONAL_LABEL)
            .colorize(getColor(context, R.color.primary2))
        return joinNonBlank(title, optionalLabel, separator = " ")
    }

    companion object {
        /**
         * The type bounds make the listener both a Fragment and a RequirementsView, which is the
         * same contract that onAttach checks at runtime.
         */
        fun <T> create(
            listener: T,
            data: IntroData,
            optionalVerification: Boolean,
            optionalMemberships: Boolean
        ): RequirementIntroFragment where T : Fragment, T : RequirementsView =
            RequirementIntroFragment().apply {
                // This target is what onAttach reads back through targetFragmentCompat; request
                // code 0 is passed as is.
                setTargetFragmentWithRequest(listener, 0)
                this.data = data
                this.optionalVerification = optionalVerification
                this.optionalMemberships = optionalMemberships
            }
    }
}
