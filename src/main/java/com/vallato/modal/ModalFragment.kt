/*
 * Shows a bottom-sheet dialog whose list content comes from the adapter a subclass returns from
 * createAdapter. The behaviour flags, analytics id and attributes are held by argument delegates
 * and read in onViewCreated. That method copies the gesture flag into isCancelable and uses it to
 * set padding, dragging, outside-tap cancel and the drag handle's visibility. onStart makes the
 * window fill the screen before the dialog is shown and then tracks the screen event, and onCancel
 * informs the parent fragment or activity. With auto-cancel on, the dialog is cancelled after a
 * delay or when the fragment stops, whichever comes first.
 */
package com.vallato.modal

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.vallato.analytics.Analytics
import com.vallato.core.model.AppInfo
import com.vallato.core.util.disposeOnLifecycleEvent
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.AnalyticsSource
import de.rendavia.mticket.response.ModalBottomSheetBinding as ModalBinding
import de.rendavia.mticket.response.ModalDismissListener
import de.rendavia.mticket.response.OnModalCancelListener
import de.rendavia.mticket.response.bindRecyclerElevationTo
import de.rendavia.mticket.response.booleanArgument
import de.rendavia.mticket.response.fragmentSpacing
import de.rendavia.mticket.response.configure
import de.rendavia.mticket.response.listArgument
import de.rendavia.mticket.response.nullableStringArgument
import de.rendavia.mticket.response.orDefault
import de.rendavia.mticket.response.postDelayedTask
import de.rendavia.mticket.response.savedStateProperty
import de.rendavia.mticket.response.setVisibleOr
import de.rendavia.mticket.response.setupBottomSheet
import de.rendavia.mticket.response.space
import de.rendavia.mticket.response.spacing
import de.rendavia.mticket.response.viewBinding

@StabilityInferred(parameters = 0)
abstract class ModalFragment(inject: Boolean = false) :
    DaggerDialogFragment(inject), AnalyticsSource {

    /**
     * Called in onViewCreated, and the result is set on the modal's RecyclerView, so any subclass
     * state it reads must be set before the view is created.
     */
    abstract fun createAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>

    /**
     * Only code in this module can assign it, and it is lateinit, so reading it before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var appInfo: AppInfo
        internal set

    private val binding by viewBinding(ModalBinding::bind)

    var analyticsId: String? by nullableStringArgument()
    var analyticsAttributes: List<Analytics.Attribute> by listArgument()
    /**
     * Copied into isCancelable only once, in onViewCreated, so changing it after the view exists
     * does not change the shown modal.
     */
    @set:JvmName("updateCancelGestureEnabled")
    var isCancelGestureEnabled: Boolean by booleanArgument(defaultValue = true)
    @set:JvmName("updateCancelButtonEnabled")
    var isCancelButtonEnabled: Boolean by booleanArgument(defaultValue = false)
    /**
     * When true, onViewCreated schedules a cancel after 3000 ms and onStop cancels the dialog at
     * once.
     */
    @set:JvmName("updateAutoCancelEnabled")
    var autoCancelEnabled: Boolean by booleanArgument(defaultValue = false)

    /**
     * The JvmName on the property setters keeps their JVM names from clashing with these explicit
     * set-prefixed functions.
     */
    fun setCancelGestureEnabled(enabled: Boolean) {
        isCancelGestureEnabled = enabled
    }

    fun setCancelButtonEnabled(enabled: Boolean) {
        isCancelButtonEnabled = enabled
    }

    fun setAutoCancelEnabled(enabled: Boolean) {
        autoCancelEnabled = enabled
    }

    /** The flags under the names some modals set them by. */
    var cancelGestureEnabled: Boolean
        @JvmName("cancelGestureEnabled") get() = isCancelGestureEnabled
        @JvmName("assignCancelGestureEnabled") set(value) { isCancelGestureEnabled = value }

    var cancelButtonEnabled: Boolean
        @JvmName("cancelButtonEnabled") get() = isCancelButtonEnabled
        @JvmName("assignCancelButtonEnabled") set(value) { isCancelButtonEnabled = value }

    /**
     * Optional space divider size.
     */
    val spaceDividerSize: Int? by savedStateProperty(defaultValue = lazy { fragmentSpacing(4) })

    /**
     * Assigned in onViewCreated; being lateinit, any use before that throws.
     */
    private lateinit var behaviour: BottomSheetBehavior<LinearLayout>

    override fun attributes(): List<Analytics.Attribute> {
        return analyticsAttributes
    }

    override fun screenName(): String {
        return analyticsId ?: ""
    }

    /**
     * Never returns null: when the fragment is detached, error throws IllegalStateException, so
     * callers need no null check.
     */
    override fun getContext(): Context {
        return super.getContext() ?: error("Fragment $this not attached to Activity")
    }

    /**
     * Keeps the other three paddings and replaces only the bottom one, overriding the bottom value
     * set in onViewCreated.
     */
    fun setBottomPadding(padding: Int) {
        binding.modalRecyclerView.setPadding(
            binding.modalRecyclerView.paddingLeft,
            binding.modalRecyclerView.paddingTop,
            binding.modalRecyclerView.paddingRight,
            padding
        )
    }

    fun scrollToPosition(position: Int) {
        binding.modalRecyclerView.scrollToPosition(position)
    }

    /**
     * The cancel listener is looked up on the parent fragment first and then on the activity, and
     * at most one of them is called. The dismissed callback goes only to a parent fragment, and
     * both get the tag, or "unknown" when there is none.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        val target = parentFragment as? OnModalCancelListener
            ?: activity as? OnModalCancelListener
        target?.onModalCancel(tag ?: "unknown")
        (parentFragment as? ModalDismissListener)?.onModalDismissed(tag ?: "unknown")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only affects the dialog if it runs before the dialog is created, which happens
        // after onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Modal_BottomDrawer)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.modal, container, false)
    }

    override fun onStart() {
        // Size and animation are set before super.onStart(), which shows the dialog, so it first
        // appears full-screen with the modal animation.
        dialog?.window?.let { window ->
            window.attributes = window.attributes?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            window.setWindowAnimations(R.style.ModalAnimation)
        }
        super.onStart()
        // The modal is shown now, so its screen event is tracked.
        trackingData()?.let { Analytics.track(it) }
    }

    override fun onStop() {
        // Cancels before super.onStop so an auto-cancel modal does not outlive leaving the screen;
        // cancelling also runs onCancel and its listeners.
        if (autoCancelEnabled) {
            dialog?.cancel()
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // From here on, isCancelable rather than the flag decides outside-tap cancel, dragging and
        // the drag handle; the cancel button ignores it.
        isCancelable = isCancelGestureEnabled
        binding.modalRecyclerView.let { recyclerView ->
            recyclerView.space(recyclerView.context, spaceDividerSize)
            // Top padding is spacing(1) when cancelable and spacing(6) otherwise. Without a cancel
            // button, bottom padding is spacing(6) minus the divider size, with a null size
            // counted as 0; otherwise it is 0. For example, if spacing(6) gave 48 and the divider
            // were 16, the bottom padding would be 32.
            recyclerView.setPadding(
                recyclerView.paddingLeft,
                if (isCancelable) {
                    recyclerView.spacing(1)
                } else {
                    recyclerView.spacing(6)
                },
                recyclerView.paddingRight,
                if (!isCancelButtonEnabled) {
                    recyclerView.spacing(6) - spaceDividerSize.orDefault(0)
                } else {
                    0
                }
            )
            recyclerView.adapter = createAdapter()
        }
        // behaviour must exist before the drag flag and configure below are applied.
        behaviour = setupBottomSheet(binding.bottomSheet)
        behaviour.isDraggable = isCancelable
        behaviour.configure()

        // A tap outside the sheet does nothing unless cancelable; when it is, modalCancelled is
        // tracked before the cancel.
        binding.coordinatorLayout.setOnClickListener {
            if (isCancelable) {
                Analytics.track(AnalyticsEventFactory.modalCancelled())
                dialog?.cancel()
            }
        }
        binding.layoutDrag.setVisibleOr(isCancelable)
        binding.cancelButtonContainer.setVisibleOr(isCancelButtonEnabled)
        // Cancels even when isCancelable is false, because it calls the dialog's cancel directly.
        binding.cancelButton.setOnClickListener {
            Analytics.track(AnalyticsEventFactory.modalCancelled())
            dialog?.cancel()
        }
        binding.modalRecyclerView.bindRecyclerElevationTo(binding.layoutDrag, binding.cancelButtonContainer)

        // The task is disposed on ON_STOP, so a stopped fragment gets no late cancel; onStop has
        // already cancelled the dialog by then.
        if (autoCancelEnabled) {
            // Cancel the dialog after a delay, unless the fragment is stopped first
            Handler(Looper.getMainLooper()).postDelayedTask(3000L) {
                dialog?.cancel()
            }.disposeOnLifecycleEvent(lifecycle, Lifecycle.Event.ON_STOP)
        }
    }
}
