/*
 * Runs the camera screen as a state machine. Clicks, permission results, start and stop, camera
 * setup and capture results are dispatched as events. Each new state is rendered as either the
 * permission layout or the camera layout, and its effect is carried out. CameraX is bound when the
 * permission is first seen as granted. takePhoto writes a JPEG to the cache directory and
 * dispatches its path, and an OpenConfirmationScreen effect then pushes the confirmation screen
 * with that path. The listener methods here take the upload result, close requests and exits from
 * the manual.
 */
package com.vallato.ondemand.camera

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.vallato.analytics.Analytics
import com.vallato.core.model.ManualSection
import com.vallato.core.model.StoreFileResponse
import com.vallato.core.state.StateMachine
import com.vallato.core.state.observeWithOwner
import com.vallato.modal.ErrorModal
import com.vallato.navigator.BaseScreenFragment
import com.vallato.networking.Status
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.CameraBinding
import de.rendavia.mticket.response.NavigationScreenKeys
import de.rendavia.mticket.response.Navigation2
import de.rendavia.mticket.response.OnDemandCameraState
import de.rendavia.mticket.response.Result
import de.rendavia.mticket.response.Router
import de.rendavia.mticket.response.ManualNavigationListener
import de.rendavia.mticket.response.argument
import de.rendavia.mticket.response.nullableArgument
import java.io.File
import javax.inject.Inject

/**
 * Takes the photo of the parked vehicle at the end of a ride. The camera preview fills the screen
 * under a frame; the taken photo goes to PhotoConfirmationFragment, which uploads it and reports
 * back here. The uploaded file is handed to the screen that opened the camera as the fragment
 * result under requestKey, with the file's url under RESULT_FILE_URL.
 */
class OnDemandCameraFragment : BaseScreenFragment(layoutRes = R.layout.camera_fragment_camera),
    Navigation2.Screen.Listener, ManualNavigationListener {

    /**
     * Used only to open the provider's manual.
     */
    @Inject
    lateinit var router: Router

    /**
     * providerId goes into the analytics, the confirmation screen and the manual; bookingId is
     * used only in the photo's file name.
     */
    private var providerId: String by argument()
    private var bookingId: String by argument()
    /**
     * When null, the uploaded file's url is handed to no one.
     */
    private var requestKey: String? by nullableArgument()
    private var howToEndSection: ManualSection? by nullableArgument()

    /**
     * Built on first use. Building calls requireContext, so the first use must come after the
     * fragment is attached, as it does in onViewCreated.
     */
    private val stateMachine by lazy {
        // Mask 62: only the permission is given, the rest starts at its defaults.
        StateMachine(OnDemandCameraState(hasCameraPermission(), false, false, false, null, null, 62, null))
    }

    override fun getAnalytics(): Analytics.Event =
        AnalyticsEventFactory.event("on_demand_camera_screen", "provider_id" to providerId)

    /**
     * binding, imageCapture and camera are set in onViewCreated and startCamera, and all three are
     * cleared in onDestroyView.
     */
    private var binding: CameraBinding? = null
    private var imageCapture: ImageCapture? = null
    private var camera: Camera? = null
    /**
     * Flipped by the flashlight button and mirrored into that button's selected state.
     */
    private var torchOn = false

    /**
     * Registered when the fragment is constructed, because activity result callers must be
     * registered before the fragment is created. The grant or refusal is dispatched as an event.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            stateMachine.dispatch(OnDemandCameraState.Event.CameraPermissionResultReturned(granted))
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val views = CameraBinding.bind(view)
        binding = views
        views.navigationClose.setOnClickListener { navigator.goBack() }
        views.navigationInfo.setOnClickListener {
            stateMachine.dispatch(OnDemandCameraState.Event.ManualSectionRequested.INSTANCE)
        }
        views.captureButton.setOnClickListener { takePhoto() }
        views.flashlightButton.setOnClickListener {
            // With no bound camera, only the flag and the button change.
            torchOn = !torchOn
            camera?.cameraControl?.enableTorch(torchOn)
            views.flashlightButton.isSelected = torchOn
        }
        views.permissionButton.setOnClickListener { openAppSettings() }

        // oldState is null on the first emission, so a state that starts with the permission
        // granted starts the camera at once. After that, the camera starts only when the
        // permission changes from refused to granted.
        stateMachine.observeWithOwner(viewLifecycleOwner) { oldState, state ->
            render(state.toPermissionState())
            if (state.cameraPermissionGranted && oldState?.cameraPermissionGranted != true) {
                startCamera()
            }
            handleEffect(state.effect)
        }
    }

    override fun onStart() {
        super.onStart()
        // Checked again on each start, because the user may grant the permission in the app
        // settings that the permission button opens.
        val granted = hasCameraPermission()
        stateMachine.dispatch(OnDemandCameraState.Event.ScreenStarted(granted, howToEndSection))
        // The permission is requested again on every start while it is missing.
        if (!granted) {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onStop() {
        super.onStop()
        stateMachine.dispatch(OnDemandCameraState.Event.ScreenStopped.INSTANCE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        imageCapture = null
        camera = null
    }

    private fun render(permissionState: OnDemandCameraState.PermissionState) {
        // Without a view nothing is drawn.
        val views = binding ?: return
        views.navigationInfo.visibility = if (permissionState.manualInfoAvailable) View.VISIBLE else View.GONE
        when (permissionState) {
            is OnDemandCameraState.PermissionState.Camera2 -> {
                views.permissionGroup.visibility = View.GONE
                views.cameraGroup.visibility = View.VISIBLE
                // Both capture and flashlight follow buttonsEnabled. The flashlight is also hidden
                // when flashlightSupported is false.
                views.captureButton.isEnabled = permissionState.buttonsEnabled
                views.flashlightButton.isEnabled = permissionState.buttonsEnabled
                views.flashlightButton.visibility =
                    if (permissionState.flashlightSupported) View.VISIBLE else View.GONE
                views.captureProgress.visibility =
                    if (permissionState.captureInProgress) View.VISIBLE else View.GONE
            }
            is OnDemandCameraState.PermissionState.NoPermission -> {
                views.cameraGroup.visibility = View.GONE
                views.captureProgress.visibility = View.GONE
                views.permissionGroup.visibility = View.VISIBLE
            }
        }
    }

    private fun handleEffect(effect: OnDemandCameraState.Effect?) {
        when (effect) {
            // Nothing is carried out for these, and no Reset is dispatched.
            null, is OnDemandCameraState.Effect.NoEffect, is OnDemandCameraState.Effect.ClearEffect -> return
            is OnDemandCameraState.Effect.OpenConfirmationScreen ->
                navigator.push(PhotoConfirmationFragment.newInstance(this, effect.photoFilePath, providerId)).execute()
            is OnDemandCameraState.Effect.ShowError ->
                ErrorModal.showForStatus(childFragmentManager, requireContext(), effect.error)
            is OnDemandCameraState.Effect.OpenProviderManuals ->
                router.navigate(NavigationScreenKeys.Manual(this, effect.manualSection, providerId))?.execute()
            is OnDemandCameraState.Effect.CloseScreen -> navigator.goBack()
        }
        // Reached only after an effect was carried out. Each such effect is followed by one Reset
        // event.
        stateMachine.dispatch(OnDemandCameraState.Event.Reset.INSTANCE)
    }

    private fun hasCameraPermission(): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    /** Binds preview and capture to the view lifecycle; reports whether the camera has a flash. */
    private fun startCamera() {
        // Without a view there is nothing to preview on.
        val views = binding ?: return
        val providerFuture = ProcessCameraProvider.getInstance(requireContext())
        // The provider arrives asynchronously; the listener runs on the main executor.
        providerFuture.addListener({
            // The view may have been destroyed while waiting. In that case nothing is bound and no
            // event is dispatched.
            if (binding == null) return@addListener
            val result: Result<Boolean> = try {
                val cameraProvider = providerFuture.get()
                val preview = Preview.Builder().build().also {
                    it.setSurfaceProvider(views.cameraPreview.surfaceProvider)
                }
                val capture = ImageCapture.Builder()
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                    .build()
                // Removes what was bound before, for example for an earlier view, so only this
                // preview and capture are bound.
                cameraProvider.unbindAll()
                // Bound to the view lifecycle, so CameraX closes the camera when the view is
                // destroyed.
                val boundCamera = cameraProvider.bindToLifecycle(
                    viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, capture
                )
                imageCapture = capture
                camera = boundCamera
                // Success carries whether the back camera has a flash unit.
                Result.Success(boundCamera.cameraInfo.hasFlashUnit())
            } catch (e: Exception) {
                // Any failure while getting the provider or binding becomes a Failure result, and
                // the init event is dispatched either way.
                Result.Failure(Status.Failure(e))
            }
            stateMachine.dispatch(OnDemandCameraState.Event.CameraInitResultReturned(result))
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun takePhoto() {
        // Before the camera is bound, or after the view is gone, a tap does nothing.
        val capture = imageCapture ?: return
        stateMachine.dispatch(OnDemandCameraState.Event.PhotoCaptureStarted.INSTANCE)
        // The name is built from bookingId and the current milliseconds, e.g.
        // ride_end_photo_B1_<millis>.jpg, so each capture gets its own file in the cache
        // directory.
        val photoFile = File(requireContext().cacheDir, "ride_end_photo_${bookingId}_${System.currentTimeMillis()}.jpg")
        val options = ImageCapture.OutputFileOptions.Builder(photoFile).build()
        capture.takePicture(options, ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    stateMachine.dispatch(
                        OnDemandCameraState.Event.PhotoCaptureResultReturned(Result.Success(photoFile.absolutePath))
                    )
                }

                override fun onError(exception: ImageCaptureException) {
                    // A failed capture deletes the file it may have started before the failure is
                    // dispatched.
                    photoFile.delete()
                    stateMachine.dispatch(
                        OnDemandCameraState.Event.PhotoCaptureResultReturned(Result.Failure(Status.Failure(exception)))
                    )
                }
            })
    }

    private fun openAppSettings() {
        startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null))
        )
    }

    override fun onPhotoUploaded(result: StoreFileResponse) {
        // With no requestKey, no result is set.
        requestKey?.let { key ->
            parentFragmentManager.setFragmentResult(key, bundleOf(RESULT_FILE_URL to result.url))
        }
        // Leaves the confirmation screen and this one.
        navigator.goBack()
        navigator.goBack()
    }

    override fun onCloseRequested() {
        navigator.goBack()
    }

    /** Leaving the provider's manual, done or back from its first page, returns to the camera. */
    override fun onExit() {
        // Pops back to this camera screen, removing the manual screens above it.
        navigator.popTo(OnDemandCameraFragment::class)
    }

    /**
     * Back from the manual behaves like leaving it.
     */
    override fun onBack() = onExit()

    companion object FACTORY {
        // The bundle key under which the uploaded file's url is returned.
        const val RESULT_FILE_URL = "file_url"

        /** The argument order is the one the camera route passes the key's values in. */
        fun newInstance(
            providerId: String,
            bookingId: String,
            howToEndSection: ManualSection?,
            requestKey: String?,
        ): OnDemandCameraFragment = OnDemandCameraFragment().apply {
            // Each value is stored through an argument delegate.
            this.providerId = providerId
            this.bookingId = bookingId
            this.howToEndSection = howToEndSection
            this.requestKey = requestKey
        }
    }
}
