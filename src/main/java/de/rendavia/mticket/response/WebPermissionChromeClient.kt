/*
 * Answers a web page's camera and microphone requests with Android runtime permissions. When the
 * app already holds them, onPermissionRequest grants at once. Otherwise it stores one
 * PendingPermissions and asks permissionLauncher, and the listener registered in init either
 * grants the stored request or shows an error modal. Only one pending request is kept, so a newer
 * request replaces an older unanswered one.
 */
package de.rendavia.mticket.response

import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.vallato.account.profile.WebPermissionErrorModal
import com.vallato.core.util.disposeOnLifecycleEvent

internal class WebPermissionChromeClient(
    private val fragment: Fragment,
    private val permissionLauncher: PermissionListeners,
    lifecycle: Lifecycle,
    removeCameraAndMicrophoneFromLifecycleEvent: Lifecycle.Event,
) : WebChromeClient() {

    /**
     * Set only while runtime permission results are awaited; cleared after a grant.
     */
    private var pendingRequest: PendingPermissions? = null

    /**
     * The listener is removed when removeCameraAndMicrophoneFromLifecycleEvent occurs on the given lifecycle.
     */
    init {
        permissionLauncher.addPermissionListener { grantedResults ->
                val allGranted = grantedResults.all { it.value }
                // An empty result map counts as a refusal, because all() is true on an empty map.
                if (!allGranted || grantedResults.isEmpty()) {
                    WebPermissionErrorModal.newInstance()
                        .showIfSafe(fragment.childFragmentManager)
                } else {
                    pendingRequest?.grantPendingRequest()
                }
            }.disposeOnLifecycleEvent(lifecycle, removeCameraAndMicrophoneFromLifecycleEvent)
    }

    private fun PendingPermissions.grantPendingRequest() {
        grant()
        pendingRequest = null
    }

    private fun PendingPermissions.grant() {
        // Grants the web resource identifiers kept in permissions, not Android permission names.
        request.grant(permissions.toTypedArray())
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        // Keeps only the audio and video resources the page asked for; e.g. a request for video
        // alone maps to the camera permission, and any other resource is never granted.
        val requiredPermissions = mapOf(
            PermissionRequest.RESOURCE_AUDIO_CAPTURE to PermissionGroup.RECORD_AUDIO,
            PermissionRequest.RESOURCE_VIDEO_CAPTURE to PermissionGroup.CAMERA,
        ).filter { (resource) -> request.resources.contains(resource) }

        if (requiredPermissions.isEmpty()) {
            request.deny()
            return
        }

        val requestedResources = requiredPermissions.keys
        val requestedPermissions = requiredPermissions.values.toList()

        val allGranted = requestedPermissions.hasPermissions(fragment.requireContext())
        if (allGranted) {
            // Goes through the same grant path, which also clears any request still waiting.
            PendingPermissions(request, requestedResources).grantPendingRequest()
        } else {
            pendingRequest = PendingPermissions(request, requestedResources)
            permissionLauncher.setPermissions(requestedPermissions)
        }
    }
}

/** A web page's permission request that waits for the user's answer, with the resources to grant. */
private class PendingPermissions(val request: PermissionRequest, val permissions: Set<String>)
