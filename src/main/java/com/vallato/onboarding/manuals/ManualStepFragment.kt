/*
 * Displays one manual step as a scrolling list of its content items under an optional header
 * image, and reports the step opening to analytics. The factory stores the step and its tracking
 * values as arguments. onViewCreated binds the list and starts the image load, and onResume
 * re-checks the image each time the screen returns. imageLoading is shared between the load
 * callbacks and that re-check, so a reload on resume happens only after an earlier load reported
 * success.
 */
package com.vallato.onboarding.manuals

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.vallato.analytics.Analytics
import com.vallato.analytics.ActivityCategory as SectionType
import com.vallato.core.model.ManualItemGroup
import com.vallato.navigator.BaseScreenFragment
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.AppImageLoader
import de.rendavia.mticket.response.ScreenStyle
import de.rendavia.mticket.response.setUpDefaultList as addSpaceDecoration
import de.rendavia.mticket.response.dpToPx
import de.rendavia.mticket.response.enumIntArgument as requiredEnumArgument
import de.rendavia.mticket.response.requiredIntArgument
import de.rendavia.mticket.response.requiredParcelableArgument
import de.rendavia.mticket.response.requiredStringArgument
import de.rendavia.mticket.response.setGone
import de.rendavia.mticket.response.setGoneIf
import de.rendavia.mticket.response.setVisible

class ManualStepFragment : BaseScreenFragment(
        statusBarStyle = ScreenStyle(R.color.onboarding_manuals_background_color),
        layoutId = R.layout.onboarding_manual_step_fragment
) {

    /**
     * Must be assigned before onViewCreated runs, because both the adapter and loadImage read it;
     * otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var appImageLoader: AppImageLoader

    private var step by requiredParcelableArgument<ManualItemGroup>()
    private var sectionId by requiredStringArgument()
    private var sectionType by requiredEnumArgument<SectionType>()
    private var stepNumber by requiredIntArgument()
    private var providerId by requiredStringArgument()
    private var imageLoading = false

    companion object Factory {
        fun create(
            step: ManualItemGroup,
            sectionType: SectionType,
            sectionId: String,
            stepNumber: Int,
            providerId: String,
        ): Fragment {
            return ManualStepFragment().apply {
                this.step = step
                this.sectionType = sectionType
                this.sectionId = sectionId
                this.stepNumber = stepNumber
                this.providerId = providerId
            }
        }
    }

    /**
     * Falls back to the first content item that carries an image. For example, a step without its
     * own image whose third item has one uses that item's image. The result is null when no item
     * has an image.
     */
    private val image
        get() = step.image ?: step.content.firstOrNull { it.image != null }?.image

    private fun loadImage() = image?.let { image ->
        appImageLoader.loadUrl(image.url)
            .fadeIn()
            .onSuccess { imageLoading = true }
            .onFailure {
                imageLoading = false
                // The failure callback can arrive after the screen is paused, so the progress view
                // is hidden only while the fragment is resumed.
                if (isResumed) {
                    requireView().findViewById<View>(R.id.progress_animation).setGone()
                }
            }
            .intoView(requireView().findViewById(R.id.image))
    }

    // While the step image is still missing, shows the progress indicator and reloads the image if flagged.
    private fun updateImageState() {
        // Only step.image is checked here, not the fallback from content, so a step whose image
        // comes from a content item never shows the indicator through this path.
        if (isResumed && requireView().findViewById<ImageView>(R.id.image).drawable == null && step.image != null) {
            requireView().findViewById<View>(R.id.progress_animation).setVisible()
            if (imageLoading)
                loadImage()
        }
    }

    override fun trackingData(): Analytics.Event =
        AnalyticsEventFactory.manualStepOpen(providerId, stepNumber, sectionType, sectionId)

    override fun onResume() {
        super.onResume()
        requireView().findViewById<View>(R.id.progress_animation).setGone()
        // Posting defers the check to the view's message queue, so it runs after the current
        // resume pass rather than inside it.
        view?.post { updateImageState() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recycler_view).run {
            addSpaceDecoration(this@ManualStepFragment.context, dpToPx(4))
            adapter = ManualItemsAdapter(this@ManualStepFragment.context, step.content, appImageLoader)
        }
        // Hides the whole image area when the chosen image is missing or has a blank URL.
        requireView().findViewById<View>(R.id.image_frame).setGoneIf(
            image?.url.isNullOrBlank()
        )
        loadImage()
    }

}
