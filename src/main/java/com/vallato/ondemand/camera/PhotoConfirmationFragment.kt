/*
 * Shows a taken photo for confirmation, uploads it on confirm and reports the outcome to the
 * target fragment. Button clicks dispatch events into a StateMachine. The observer set up in
 * onViewCreated passes each state's effect to handleState, which uploads, shows an error or calls
 * the listener, then dispatches Reset. A second observer, started in onStart and disposed on
 * ON_STOP, drives a progress modal tagged "photo_upload_progress_modal" from the state's progress
 * flag. The photo file is deleted after a successful upload, on close, on back navigation and on
 * back press.
 */
package com.vallato.ondemand.camera

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.vallato.analytics.Analytics
import com.vallato.core.model.StoreFileResponse
import com.vallato.core.state.observeMapped
import com.vallato.core.state.observeWithOwner
import com.vallato.core.util.disposeOnOwnerEvent
import com.vallato.core.util.onceDisposable
import com.vallato.modal.ErrorModal
import com.vallato.modal.ModalFragment
import com.vallato.modal.ProgressModal
import com.vallato.navigator.BaseScreenFragment
import de.rendavia.mticket.response.AnalyticsEvents
import de.rendavia.mticket.response.Availability
import de.rendavia.mticket.response.PhotoConfirmationBinding as CameraFragmentPhotoConfirmationBinding
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import de.rendavia.mticket.response.Dispatcher
import de.rendavia.mticket.response.Disposable
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.MultipartBody
import de.rendavia.mticket.response.Navigation2
import de.rendavia.mticket.response.PhotoConfirmationState
import com.vallato.core.state.StateMachine
import de.rendavia.mticket.response.UploadService
import de.rendavia.mticket.response.dismissByTag
import de.rendavia.mticket.response.dismissOnDispose
import de.rendavia.mticket.response.enqueueCall
import de.rendavia.mticket.response.parameters
import de.rendavia.mticket.response.showIfSafe
import de.rendavia.mticket.response.subscribeResult
import de.rendavia.mticket.response.toBitmap
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import java.io.File

class PhotoConfirmationFragment : BaseScreenFragment(
    layoutId = R.layout.camera_fragment_photo_confirmation
), Availability {

    override fun trackingData(): Analytics.Event =
        AnalyticsEvents.photoConfirmationScreen(providerId)

    /**
     * Set by newInstance and read lazily by photoFile and the initial state, so it must be set
     * before either is first touched.
     */
    private var photoFilePath: String by parameters()

    // Back press: drop the taken photo and let the default handling continue
    override fun isAvailable(): Boolean
        {
            deletePhotoFile()
            return false
        }

    private var providerId: String by parameters()

    /**
     * Resolved on first use from the target that newInstance sets; if that target does not
     * implement Listener, the first success or close effect throws.
     */
    private val listener: Navigation2.Screen.Listener by lazy {
        targetFragmentCompat as? Navigation2.Screen.Listener ?: error("Must implement ${Navigation2.Screen.Listener::class}.")
    }
    private val photoFile: File by lazy { File(photoFilePath) }

    /**
     * Built lazily, so photoFilePath must already be set when onStart or onViewCreated first
     * touches it.
     */
    private val stateMachine: StateMachine<PhotoConfirmationState, PhotoConfirmationState.Event> by lazy {
        StateMachine(
            initialState = PhotoConfirmationState(photoFilePath, false, null)
        )
    }

    /**
     * Both must be assigned from outside before onViewCreated runs, or the bitmap load and the
     * upload throw UninitializedPropertyAccessException.
     */
    lateinit var service: UploadService
    lateinit var ioDispatcher: Dispatcher

    override fun onStart() {
        super.onStart()
        // For each mapped value the block returns a disposable that undoes what it showed: it
        // disposes the modal's own disposable and also dismisses by tag, which covers a modal
        // shown earlier.
        stateMachine.observeMapped(PhotoConfirmationState::getShowProgress) { showProgress ->
            var modalDisposable: Disposable? = null
            if (showProgress) {
                // A modal already registered under the tag is reused, so a recreated fragment does
                // not stack a second one.
                val modal = findProgressModal() ?: ProgressModal.create()
                modal.showIfSafe(childFragmentManager, "photo_upload_progress_modal")
                modalDisposable = modal.dismissOnDispose()
            }
            onceDisposable {
                modalDisposable?.dispose()
                childFragmentManager.dismissByTag("photo_upload_progress_modal", null)
            }
        }.disposeOnOwnerEvent(viewLifecycleOwner, Lifecycle.Event.ON_STOP)

        // A missing file, for example one already deleted, leaves nothing to confirm, so the
        // screen leaves once its view is ready.
        if (!photoFile.exists()) {
            postBlockWhenViewReady {
                navigator.goBack()
            }
        }
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        val views = CameraFragmentPhotoConfirmationBinding.bind(v)

        views.run {
            confirmButton.setOnClickListener(::onConfirmClick)
            cancelButton.setOnClickListener(::onRetakeClick)
            navigation.setNavigationOnClickListener {
                deletePhotoFile()
                navigator.goBack()
            }
            // The file is decoded on ioDispatcher. Any decode failure is swallowed and leaves the
            // image empty, and the isActive check skips the update if the scope was cancelled
            // meanwhile.
            lifecycleScope.launchWhenCreated {
                runCatching {
                    val imageBitmap = withContext(ioDispatcher) { photoFile.toBitmap() }
                    if (isActive) {
                        photoImageView.setImageBitmap(imageBitmap)
                    }
                }
            }
        }

        // Only states that carry an effect reach handleState.
        stateMachine.observeWithOwner(viewLifecycleOwner) { _, state ->
            state.effect?.let { handleState(it) }
        }
    }

    private fun deletePhotoFile() {
        // A failed or missing delete is ignored, because the file is only a temporary copy.
        runCatching { photoFile.delete() }
    }

    private fun findProgressModal(): ModalFragment? {
        return childFragmentManager.findFragmentByTag("photo_upload_progress_modal") as? ModalFragment
    }

    private fun handleState(action: PhotoConfirmationState.PhotoEffect) {
        if (action is PhotoConfirmationState.PhotoEffect.UploadPhoto) {
            // The server gets the photo as the multipart field "file" under its own file name,
            // typed as JPEG.
            val multipartBody: MultipartBody.Part = MultipartBody.Part.createFormData(
                name = "file",
                filename = photoFile.name,
                body = photoFile.asRequestBody("image/jpeg".toMediaTypeOrNull())
            )
            // Success and failure both come back through UploadCompleted, and the state machine
            // turns the result into a follow-up effect.
            service.upload(multipartBody).subscribeResult { imageUploadResponse ->
                stateMachine.dispatch(PhotoConfirmationState.Event.UploadCompleted(imageUploadResponse))
            }
        } else if (action is PhotoConfirmationState.PhotoEffect.NotifyPhotoUploadSuccess) {
            deletePhotoFile()
            listener.onPhotoUploaded(StoreFileResponse(action.url))
        } else if (action is PhotoConfirmationState.PhotoEffect.ShowError) {
            ErrorModal.showForStatus(childFragmentManager, context, action.error)
        } else if (action is PhotoConfirmationState.PhotoEffect.Close) {
            deletePhotoFile()
            listener.onCloseRequested()
        }
        // Reset is dispatched after every effect, including effect types not matched above.
        stateMachine.dispatch(PhotoConfirmationState.Event.Reset.INSTANCE)
    }

    private fun onConfirmClick(view: View) {
        Analytics.track(AnalyticsEvents.photoConfirmTap(providerId))
        stateMachine.dispatch(PhotoConfirmationState.Event.UploadRequested.INSTANCE)
    }

    private fun onRetakeClick(view: View) {
        Analytics.track(AnalyticsEvents.photoRetakeTap())
        stateMachine.dispatch(PhotoConfirmationState.Event.Retake.INSTANCE)
    }

    companion object {

        /**
         * The target fragment set here, with request code 0, is the one the lazy listener later
         * casts to Navigation2.Screen.Listener.
         */
        fun newInstance(listener: Fragment, photoFilePath: String, providerId: String): PhotoConfirmationFragment {
            return PhotoConfirmationFragment().also { fragment ->
                fragment.setTargetFragmentWithRequest(listener, 0)
                fragment.photoFilePath = photoFilePath
                fragment.providerId = providerId
            }
        }
    }
}
