package de.rendavia.mticket.response

import com.vallato.core.model.BookingVehicleRequest
import com.vallato.core.model.CancelSharingReservationRequest
import com.vallato.core.model.EndSharingLeaseRequest
import com.vallato.core.model.OnDemandVehicleResponse
import com.vallato.core.model.PauseSharingLeaseRequest
import com.vallato.core.model.ProviderManualsResponse
import com.vallato.core.model.ProviderWithVehiclesAndGroups
import com.vallato.core.model.ResumeSharingLeaseRequest
import com.vallato.core.model.SharingBooking
import com.vallato.core.model.SharingMapRequest
import com.vallato.core.model.SharingMapResponse
import com.vallato.core.model.SharingNearbyResponse
import com.vallato.core.model.SharingProvidersResponse
import com.vallato.core.model.StartSharingLeaseRequest
import com.vallato.core.model.StartSharingReservationRequest
import com.vallato.core.model.VehicleGroupResponse
import com.vallato.core.model.VehicleType
import com.vallato.core.model.WalkPathResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Request declarations for shared vehicles: providers, nearby vehicles, single vehicles and
 * groups, map objects, the walking path to a vehicle, and the reservation and lease steps of a
 * sharing booking. Every booking step answers with the updated booking.
 */
interface SharingApi {
    // Providers

    @GET("v1/ondemand/sharing/providers")
    fun getProviders(): ResponseCall<SharingProvidersResponse>

    @GET("v1/ondemand/sharing/providers")
    fun getSharingProviders(): ResponseCall<SharingProvidersResponse>

    /**
     * Provider ids travel as one comma-separated value; the location is optional.
     */
    /** The providers' manuals (how it works, how to start and end, onboarding) in the app's language. */
    @GET("v1/ondemand/manuals")
    fun getProviderManuals(): ResponseCall<ProviderManualsResponse>

    @GET("v1/ondemand/sharing/providers/vehicles")
    fun getProvidersWithVehicles(
        @Query("providerIds") providerIds: String?,
        @Query("vehicleType") vehicleType: VehicleType?,
        @Query("lat") lat: Double?,
        @Query("lng") lng: Double?
    ): ResponseCall<List<ProviderWithVehiclesAndGroups>>

    @GET("v1/ondemand/sharing/nearby")
    fun nearby(
        @Query("providerIds") providerIds: String?,
        @Query("vehicleType") vehicleType: VehicleType?,
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Query("selectedVehicleId") selectedVehicleId: String?,
        @Query("selectedStationId") selectedStationId: String?
    ): ResponseCall<SharingNearbyResponse>

    // Vehicles

    @GET("v1/ondemand/sharing/vehicle")
    fun getVehicle(
        @Query("providerId") providerId: String,
        @Query("vehicleId") vehicleId: String,
        @Query("lat") lat: Double?,
        @Query("lng") lng: Double?
    ): ResponseCall<OnDemandVehicleResponse>

    @GET("v1/ondemand/sharing/vehicle")
    fun getOnDemandVehicle(
        @Query("providerId") providerId: String,
        @Query("vehicleId") vehicleId: String
    ): ResponseCall<OnDemandVehicleResponse>

    /** Looks a vehicle up by the content of the QR code stuck on it. */
    @GET("v1/ondemand/sharing/vehicle/qr")
    fun getVehicle(
        @Query("qrCode") qrCode: String
    ): ResponseCall<OnDemandVehicleResponse>

    /** Looks a vehicle up by the number printed on it. */
    @GET("v1/ondemand/sharing/vehicle/public")
    fun getVehicleByPublicId(
        @Query("providerId") providerId: String,
        @Query("publicId") publicId: String
    ): ResponseCall<OnDemandVehicleResponse>

    @GET("v1/ondemand/sharing/vehicle/group")
    fun getVehicleGroup(
        @Query("providerId") providerId: String,
        @Query("groupId") groupId: String,
        @Query("lat") lat: Double?,
        @Query("lng") lng: Double?
    ): ResponseCall<VehicleGroupResponse>

    // Map

    @POST("v1/ondemand/sharing/map/objects")
    fun getSharingMapObjects(
        @Body request: SharingMapRequest
    ): PendingCall<SharingMapResponse>

    @GET("v1/directions/walking")
    fun walkPath(
        @Query("start.Lat") startLat: Double,
        @Query("start.Lng") startLng: Double,
        @Query("end.Lat") endLat: Double,
        @Query("end.Lng") endLng: Double
    ): ResponseCall<WalkPathResponse>

    // Booking

    @POST("v1/ondemand/sharing/reservation/start")
    fun startSharingReservation(
        @Body request: StartSharingReservationRequest
    ): ResponseCall<SharingBooking>

    @POST("v1/ondemand/sharing/reservation/cancel")
    fun cancelSharingReservation(
        @Body request: CancelSharingReservationRequest
    ): ResponseCall<SharingBooking>

    /** Starts a booking with a booking action: the server reserves or leases as the action says. */
    @POST("v1/ondemand/sharing/booking/start")
    fun startSharingBooking(
        @Body request: StartSharingReservationRequest
    ): ResponseCall<SharingBooking>

    @POST("v1/ondemand/sharing/lease/start")
    fun startSharingLease(
        @Body request: StartSharingLeaseRequest
    ): ResponseCall<SharingBooking>

    @POST("v1/ondemand/sharing/lease/pause")
    fun pauseSharingLease(
        @Body request: PauseSharingLeaseRequest
    ): ResponseCall<SharingBooking>

    @POST("v1/ondemand/sharing/lease/resume")
    fun resumeSharingLease(
        @Body request: ResumeSharingLeaseRequest
    ): ResponseCall<SharingBooking>

    @POST("v1/ondemand/sharing/lease/end")
    fun endSharingLease(
        @Body request: EndSharingLeaseRequest
    ): ResponseCall<SharingBooking>

    /** The booked vehicle as it is now, with the walk to it from the user's location and its zones. */
    @POST("v1/ondemand/sharing/booking/vehicle")
    fun getBookingVehicle(
        @Body request: BookingVehicleRequest
    ): ResponseCall<OnDemandVehicleResponse>

    @GET("v1/ondemand/sharing/bookings/{bookingId}")
    fun getBooking(
        @Path("bookingId") bookingId: String
    ): ResponseCall<SharingBooking>
}
