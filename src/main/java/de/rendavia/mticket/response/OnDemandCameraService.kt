package de.rendavia.mticket.response

import com.vallato.core.model.StoreFileResponse
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Uploads the photo taken at the end of a ride; the answer names the stored file.
 */
interface OnDemandCameraService {

    @Multipart
    @POST("v1/ondemand/files")
    fun upload(@Part file: MultipartBody.Part): ResponseCall<StoreFileResponse>
}

/** The name the photo confirmation screen gives the upload service. */
typealias UploadService = OnDemandCameraService
