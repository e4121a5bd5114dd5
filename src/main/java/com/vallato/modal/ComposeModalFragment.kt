/*
 * A dialog fragment that hosts the subclass's Compose content inside a bottom sheet layout.
 * onCreate sets the style, onCreateView inflates the layout, and onViewCreated binds it, sets the
 * Compose content, configures the sheet and wires the outside click. The cancelGestureEnabled
 * argument is copied into isCancelable there, and that value decides dragging, the drag handle and
 * whether taps cancel. A cancel notifies the parent fragment, or else the activity, when it
 * implements ModalCancelListener.
 */
package com.vallato.modal

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.vallato.analytics.Analytics
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.AnalyticsSource
import de.rendavia.mticket.response.ModalCancelListener
import de.rendavia.mticket.response.ModalComposeBinding
import de.rendavia.mticket.response.booleanArgument
import de.rendavia.mticket.response.configure
import de.rendavia.mticket.response.setupBottomSheet
import de.rendavia.mticket.response.show

/**
 * Bottom sheet modal; subclasses provide the body via [Content].
 */
abstract class ComposeModalFragment(inject: Boolean = false) : DaggerDialogFragment(inject),
    AnalyticsSource {

    /**
     * This is assigned in onViewCreated. Reading it before then throws.
     */
    private lateinit var behavior: BottomSheetBehavior<LinearLayout>
    var cancelGestureEnabled by booleanArgument(defaultValue = true)

    /**
     * The click is tracked and the dialog cancelled only while cancelable. Cancelling then reaches
     * onCancel below.
     */
    private fun onCancelClicked(v: View) {
        if (isCancelable) {
            Analytics.track(AnalyticsEventFactory.modalCancelClick())
            dialog?.cancel()
        }
    }

    /**
     * This returns a non-null Context and throws when the fragment is detached, instead of
     * returning null.
     */
    override fun getContext(): Context =
        super.getContext() ?: throw IllegalStateException("Fragment $this not attached to Activity")

    override fun screenName(): String = ""

    /**
     * The parent fragment takes precedence over the activity. A missing tag is reported as
     * "unknown".
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        (parentFragment as? ModalCancelListener ?: activity as? ModalCancelListener)
            ?.onModalCancel(tag ?: "unknown")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Modal_BottomDrawer)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.modal_compose, container, false)

    @Composable
    abstract fun Content()

    /**
     * The window is made full width and height, with its animations set, before super.onStart,
     * which shows the dialog.
     */
    override fun onStart() {
        dialog?.window?.apply {
            attributes = dialog?.window?.attributes?.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }

            setWindowAnimations(R.style.ModalAnimation)
        }
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, and the sheet setup below reads the result.
        isCancelable = cancelGestureEnabled

        val binding = ModalComposeBinding.bind(view)

        binding.composeView.apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it
            // follows the fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { this@ComposeModalFragment.Content() }
        }

        // Bottom sheet
        behavior = setupBottomSheet(binding.bottomSheet)
        // A modal that cannot be cancelled also cannot be dragged down.
        behavior.isDraggable = isCancelable
        behavior.configure()

        binding.coordinatorLayout.setOnClickListener(::onCancelClicked)

        binding.layoutDrag.show(isCancelable)
    }
}
