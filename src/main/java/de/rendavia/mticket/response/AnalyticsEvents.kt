/*
 * Builds the analytics events that screens pass on for tracking, each function turning its
 * arguments into one call to AnalyticsEventFactory.event. The first argument is always a fixed
 * event name literal, and the rest are key-to-argument pairs listed in parameter order, with each
 * value handed over unchanged as Any?. Most functions default every argument to null so callers
 * can name only what they know, while leaseStarted and reservationStarted have no defaults. The
 * last three functions take Kotlin's masked default-argument shape for Java callers and use given
 * to turn arguments whose mask bit is set into null. The object holds no fields, so calls share no
 * state.
 */
package de.rendavia.mticket.response

import kotlin.Pair

/**
 * More events that screens hand to Analytics.track, built like those of [AnalyticsEventFactory]:
 * named after the function in snake case, with the non-null arguments as attributes.
 */
object AnalyticsEvents {

    /**
     * Functions without parameters pass only the event name, so no attribute pairs reach the
     * factory from this object.
     */
    fun aboutProviderCloseTap() = AnalyticsEventFactory.event("about_provider_close_tap")

    /**
     * With the default, the pair "provider_id" to null is still passed, so the factory alone
     * decides whether a null attribute is kept or dropped.
     */
    fun aboutProviderEvent(providerId: Any? = null) =
        AnalyticsEventFactory.event("about_provider_event", "provider_id" to providerId)

    /**
     * This uses the same provider_id key as aboutProviderEvent but a different event name, so the
     * two differ only by name and not by attributes.
     */
    fun aboutProviderTapped(providerId: Any? = null) =
        AnalyticsEventFactory.event("about_provider_tapped", "provider_id" to providerId)

    fun activationContinueTap() = AnalyticsEventFactory.event("activation_continue_tap")

    fun activeTripCloseClick() = AnalyticsEventFactory.event("active_trip_close_click")

    fun activeTripDeparturesClick() = AnalyticsEventFactory.event("active_trip_departures_click")

    fun activeTripExitClick() = AnalyticsEventFactory.event("active_trip_exit_click")

    fun activeTripFeedbackClick() = AnalyticsEventFactory.event("active_trip_feedback_click")

    fun activeTripRefreshDeparturesClick() = AnalyticsEventFactory.event("active_trip_refresh_departures_click")

    fun activeTripScreen(activeTripId: Any? = null) =
        AnalyticsEventFactory.event("active_trip_screen", "active_trip_id" to activeTripId)

    /**
     * All five values are optional. For example, activeTripStartTapped(routeId = r) sends route_id
     * as r and the other four keys with null.
     */
    fun activeTripStartTapped(activeTripId: Any? = null, routeId: Any? = null, modesText: Any? = null, departureTimeText: Any? = null, arrivalTimeText: Any? = null) =
        AnalyticsEventFactory.event("active_trip_start_tapped", "active_trip_id" to activeTripId, "route_id" to routeId, "modes_text" to modesText, "departure_time_text" to departureTimeText, "arrival_time_text" to arrivalTimeText)

    fun activeTripToggleDisabled() = AnalyticsEventFactory.event("active_trip_toggle_disabled")

    fun activeTripToggleEnabled() = AnalyticsEventFactory.event("active_trip_toggle_enabled")

    fun addMobilityBudgetClick() = AnalyticsEventFactory.event("add_mobility_budget_click")

    fun addVoucherClick() = AnalyticsEventFactory.event("add_voucher_click")

    /**
     * back_tap and back_tapped are separate event names, so moving a screen from one of these
     * functions to the other changes the name it reports under.
     */
    fun backTap() = AnalyticsEventFactory.event("back_tap")

    fun backTapped() = AnalyticsEventFactory.event("back_tapped")

    fun batteryInfoTapped(providerId: Any? = null, vehicleName: Any? = null, vehicleId: Any? = null) =
        AnalyticsEventFactory.event("battery_info_tapped", "provider_id" to providerId, "vehicle_name" to vehicleName, "vehicle_id" to vehicleId)

    /**
     * Parameter order differs between similar functions. bookingScreen starts with providerId,
     * cancelTapped with bookingId, and extendTapped puts vehicleName before vehicleId. Positional
     * calls must follow each signature, and named arguments avoid swapped attributes.
     */
    fun bookingScreen(providerId: Any? = null, vehicleId: Any? = null, vehicleName: Any? = null, bookingId: Any? = null) =
        AnalyticsEventFactory.event("booking_screen", "provider_id" to providerId, "vehicle_id" to vehicleId, "vehicle_name" to vehicleName, "booking_id" to bookingId)

    fun cancelTapped(bookingId: Any? = null, providerId: Any? = null, vehicleId: Any? = null, vehicleName: Any? = null) =
        AnalyticsEventFactory.event("cancel_tapped", "booking_id" to bookingId, "provider_id" to providerId, "vehicle_id" to vehicleId, "vehicle_name" to vehicleName)

    fun closeTap() = AnalyticsEventFactory.event("close_tap")

    fun comingSoonModalShow(providerId: Any? = null) =
        AnalyticsEventFactory.event("coming_soon_modal_show", "provider_id" to providerId)

    fun comingSoonModalTap() = AnalyticsEventFactory.event("coming_soon_modal_tap")

    /**
     * Both values are typed Any?, so a numeric status code goes out as the number itself; nothing
     * here converts it to text.
     */
    fun configError(httpStatusCode: Any? = null, errorCode: Any? = null) =
        AnalyticsEventFactory.event("config_error", "http_status_code" to httpStatusCode, "error_code" to errorCode)

    fun defaultClick() = AnalyticsEventFactory.event("default_click")

    fun disruptionTapped(eventId: Any? = null, trackingKey: Any? = null) =
        AnalyticsEventFactory.event("disruption_tapped", "event_id" to eventId, "tracking_key" to trackingKey)

    /**
     * providerIds goes under one key as whatever object the caller passes, for example a list,
     * with no joining or conversion in this function.
     */
    fun endStationPickerScreen(providerIds: Any? = null) =
        AnalyticsEventFactory.event("end_station_picker_screen", "provider_ids" to providerIds)

    /**
     * endStationSelected and startStationSelected take the same stationId, providerId order and
     * the same keys, and differ only in event name.
     */
    fun endStationSelected(stationId: Any? = null, providerId: Any? = null) =
        AnalyticsEventFactory.event("end_station_selected", "station_id" to stationId, "provider_id" to providerId)

    fun extendTapped(bookingId: Any? = null, providerId: Any? = null, vehicleName: Any? = null, vehicleId: Any? = null) =
        AnalyticsEventFactory.event("extend_tapped", "booking_id" to bookingId, "provider_id" to providerId, "vehicle_name" to vehicleName, "vehicle_id" to vehicleId)

    fun finishTapped(bookingId: Any? = null, providerId: Any? = null, vehicleName: Any? = null, vehicleId: Any? = null) =
        AnalyticsEventFactory.event("finish_tapped", "booking_id" to bookingId, "provider_id" to providerId, "vehicle_name" to vehicleName, "vehicle_id" to vehicleId)

    fun helpTap(providerId: Any? = null) =
        AnalyticsEventFactory.event("help_tap", "provider_id" to providerId)

    /**
     * The keys value2 and value3 repeat the parameter names exactly, so the event carries those
     * literal keys.
     */
    fun historyCallTap(providerId: Any? = null, value2: Any? = null, value3: Any? = null) =
        AnalyticsEventFactory.event("history_call_tap", "provider_id" to providerId, "value2" to value2, "value3" to value3)

    fun historyFaqTap(providerId: Any? = null, value2: Any? = null, value3: Any? = null) =
        AnalyticsEventFactory.event("history_faq_tap", "provider_id" to providerId, "value2" to value2, "value3" to value3)

    fun historyTap() = AnalyticsEventFactory.event("history_tap")

    fun howToFinishTapped(bookingId: Any? = null, providerId: Any? = null, vehicleName: Any? = null, vehicleId: Any? = null) =
        AnalyticsEventFactory.event("how_to_finish_tapped", "booking_id" to bookingId, "provider_id" to providerId, "vehicle_name" to vehicleName, "vehicle_id" to vehicleId)

    fun howToLeaseTapped(bookingId: Any? = null, providerId: Any? = null, vehicleName: Any? = null, vehicleId: Any? = null) =
        AnalyticsEventFactory.event("how_to_lease_tapped", "booking_id" to bookingId, "provider_id" to providerId, "vehicle_name" to vehicleName, "vehicle_id" to vehicleId)

    fun howToUseTapped(providerId: Any? = null, vehicleName: Any? = null, vehicleId: Any? = null) =
        AnalyticsEventFactory.event("how_to_use_tapped", "provider_id" to providerId, "vehicle_name" to vehicleName, "vehicle_id" to vehicleId)

    fun leaseAgainTapped(bookingId: Any? = null, providerId: Any? = null, vehicleId: Any? = null, vehicleName: Any? = null) =
        AnalyticsEventFactory.event("lease_again_tapped", "booking_id" to bookingId, "provider_id" to providerId, "vehicle_id" to vehicleId, "vehicle_name" to vehicleName)

    fun leaseTapped(bookingId: Any? = null, providerId: Any? = null, vehicleId: Any? = null, vehicleName: Any? = null) =
        AnalyticsEventFactory.event("lease_tapped", "booking_id" to bookingId, "provider_id" to providerId, "vehicle_id" to vehicleId, "vehicle_name" to vehicleName)

    fun loginTap(providerId: Any? = null) =
        AnalyticsEventFactory.event("login_tap", "provider_id" to providerId)

    /**
     * productName sits where manualTapped has vehicleName, so these two events carry different
     * third keys for the same argument position.
     */
    fun manualModalEvent(providerId: Any? = null, vehicleId: Any? = null, productName: Any? = null) =
        AnalyticsEventFactory.event("manual_modal_event", "provider_id" to providerId, "vehicle_id" to vehicleId, "product_name" to productName)

    fun manualSectionTapEvent(providerId: Any? = null, analyticsCategory: Any? = null, sectionId: Any? = null) =
        AnalyticsEventFactory.event("manual_section_tap_event", "provider_id" to providerId, "analytics_category" to analyticsCategory, "section_id" to sectionId)

    fun manualSectionsTapped(providerId: Any? = null, vehicleId: Any? = null, vehicleName: Any? = null) =
        AnalyticsEventFactory.event("manual_sections_tapped", "provider_id" to providerId, "vehicle_id" to vehicleId, "vehicle_name" to vehicleName)

    fun manualTapped(providerId: Any? = null, vehicleId: Any? = null, vehicleName: Any? = null) =
        AnalyticsEventFactory.event("manual_tapped", "provider_id" to providerId, "vehicle_id" to vehicleId, "vehicle_name" to vehicleName)

    /**
     * The middle key is the literal "value2", and station_id comes last. A stationId passed
     * positionally as the second argument would be filed under value2.
     */
    fun mapAnnotationTap(providerId: Any? = null, value2: Any? = null, stationId: Any? = null) =
        AnalyticsEventFactory.event("map_annotation_tap", "provider_id" to providerId, "value2" to value2, "station_id" to stationId)

    fun mapPinModalShow(mapPinId: Any? = null) =
        AnalyticsEventFactory.event("map_pin_modal_show", "map_pin_id" to mapPinId)

    fun navigationBackTapped() = AnalyticsEventFactory.event("navigation_back_tapped")

    /**
     * The function name of also gives the event name "of". Its keys match bookingScreen in the
     * same order, with booking_mode added at the end.
     */
    fun of(providerId: Any? = null, vehicleId: Any? = null, vehicleName: Any? = null, bookingId: Any? = null, bookingMode: Any? = null) =
        AnalyticsEventFactory.event("of", "provider_id" to providerId, "vehicle_id" to vehicleId, "vehicle_name" to vehicleName, "booking_id" to bookingId, "booking_mode" to bookingMode)

    fun onLaterTap() = AnalyticsEventFactory.event("on_later_tap")

    fun pauseTapped(bookingId: Any? = null, providerId: Any? = null, vehicleId: Any? = null, vehicleName: Any? = null) =
        AnalyticsEventFactory.event("pause_tapped", "booking_id" to bookingId, "provider_id" to providerId, "vehicle_id" to vehicleId, "vehicle_name" to vehicleName)

    fun paymentMethodClick() = AnalyticsEventFactory.event("payment_method_click")

    fun paymentMethodListScreen() = AnalyticsEventFactory.event("payment_method_list_screen")

    fun photoConfirmTap(providerId: Any? = null) =
        AnalyticsEventFactory.event("photo_confirm_tap", "provider_id" to providerId)

    fun photoConfirmationScreen(providerId: Any? = null) =
        AnalyticsEventFactory.event("photo_confirmation_screen", "provider_id" to providerId)

    fun photoRetakeTap() = AnalyticsEventFactory.event("photo_retake_tap")

    fun providerTapped(providerId: Any? = null) =
        AnalyticsEventFactory.event("provider_tapped", "provider_id" to providerId)

    fun receivedConfig() = AnalyticsEventFactory.event("received_config")

    fun refreshTokenInvalid() = AnalyticsEventFactory.event("refresh_token_invalid")

    fun registrationStepsTrackingData(providerId: Any? = null) =
        AnalyticsEventFactory.event("registration_steps_tracking_data", "provider_id" to providerId)

    fun rentalHistoryScreen(providerId: Any? = null) =
        AnalyticsEventFactory.event("rental_history_screen", "provider_id" to providerId)

    fun reserveTapped(providerId: Any? = null, vehicleId: Any? = null, vehicleName: Any? = null) =
        AnalyticsEventFactory.event("reserve_tapped", "provider_id" to providerId, "vehicle_id" to vehicleId, "vehicle_name" to vehicleName)

    fun resumeTapped(bookingId: Any? = null, providerId: Any? = null, vehicleId: Any? = null, vehicleName: Any? = null) =
        AnalyticsEventFactory.event("resume_tapped", "booking_id" to bookingId, "provider_id" to providerId, "vehicle_id" to vehicleId, "vehicle_name" to vehicleName)

    fun rideHailingStepTapped() = AnalyticsEventFactory.event("ride_hailing_step_tapped")

    fun routeDetailsCloseTapped() = AnalyticsEventFactory.event("route_details_close_tapped")

    /**
     * analyticsModes and labelKey are forwarded as given; no formatting of modes happens here.
     */
    fun routeDetailsScreen(routeId: Any? = null, analyticsModes: Any? = null, labelKey: Any? = null) =
        AnalyticsEventFactory.event("route_details_screen", "route_id" to routeId, "analytics_modes" to analyticsModes, "label_key" to labelKey)

    fun settingsScreenEvent() = AnalyticsEventFactory.event("settings_screen_event")

    fun skipTap(providerId: Any? = null) =
        AnalyticsEventFactory.event("skip_tap", "provider_id" to providerId)

    /**
     * rentalTripModeValue comes before providerIds, unlike endStationPickerScreen, which takes
     * providerIds alone.
     */
    fun startStationPickerScreen(rentalTripModeValue: Any? = null, providerIds: Any? = null) =
        AnalyticsEventFactory.event("start_station_picker_screen", "rental_trip_mode_value" to rentalTripModeValue, "provider_ids" to providerIds)

    fun startStationSelected(stationId: Any? = null, providerId: Any? = null) =
        AnalyticsEventFactory.event("start_station_selected", "station_id" to stationId, "provider_id" to providerId)

    fun stationListRetryTap() = AnalyticsEventFactory.event("station_list_retry_tap")

    /**
     * stationTapped takes providerId first, the reverse of startStationSelected and
     * endStationSelected, which start with stationId.
     */
    fun stationTapped(providerId: Any? = null, stationId: Any? = null) =
        AnalyticsEventFactory.event("station_tapped", "provider_id" to providerId, "station_id" to stationId)

    fun supportTapped() = AnalyticsEventFactory.event("support_tapped")

    fun sustainabilityInfoTapped() = AnalyticsEventFactory.event("sustainability_info_tapped")

    fun trackHelpClick() = AnalyticsEventFactory.event("track_help_click")

    fun trackLocationClick() = AnalyticsEventFactory.event("track_location_click")

    fun trackLogoutClick() = AnalyticsEventFactory.event("track_logout_click")

    fun trackRatingClick() = AnalyticsEventFactory.event("track_rating_click")

    fun trackTermLink(key: Any? = null, value2: Any? = null) =
        AnalyticsEventFactory.event("track_term_link", "key" to key, "value2" to value2)

    /**
     * The parameter named not is sent under the literal key "not", next to key and value3.
     */
    fun trackTermToggle(key: Any? = null, not: Any? = null, value3: Any? = null) =
        AnalyticsEventFactory.event("track_term_toggle", "key" to key, "not" to not, "value3" to value3)

    /**
     * The keys result_id, route_id and analytics_modes follow parameter order. With no arguments,
     * all three pairs still go out holding null.
     */
    fun transitStepTapped(resultId: Any? = null, routeId: Any? = null, analyticsModes: Any? = null) =
        AnalyticsEventFactory.event("transit_step_tapped", "result_id" to resultId, "route_id" to routeId, "analytics_modes" to analyticsModes)

    fun vehicleTapped() = AnalyticsEventFactory.event("vehicle_tapped")

    /**
     * Unlike the functions above, leaseStarted has no defaults. Every caller must pass all four
     * arguments, though each may be null.
     */
    fun leaseStarted(vehicleType: Any?, origin: Any?, providerName: Any?, bookingId: Any?) =
        AnalyticsEventFactory.event("lease_started", "vehicle_type" to vehicleType, "origin" to origin, "provider_name" to providerName, "booking_id" to bookingId)

    /**
     * reservationStarted likewise requires all three arguments, and startTime goes out in whatever
     * form the caller supplies.
     */
    fun reservationStarted(vehicleType: Any?, startTime: Any?, bookingId: Any?) =
        AnalyticsEventFactory.event("reservation_started", "vehicle_type" to vehicleType, "start_time" to startTime, "booking_id" to bookingId)

    // Called from Java with Kotlin's default-argument convention: the factory, the arguments, a
    // mask whose bit i marks argument i as left out, and an unused marker.

    @JvmStatic
    fun checkboxToggled(events: AnalyticsEvents, isChecked: Any?, origin: Any?, mask: Int, marker: Any?) =
        AnalyticsEventFactory.event("checkbox_toggled", "is_checked" to given(isChecked, mask, 0), "origin" to given(origin, mask, 1))

    /**
     * This has the same mask shape as checkboxToggled. Mask 1 sends score as null and keeps
     * origin, and mask 0 keeps both.
     */
    @JvmStatic
    fun createNpsSubmitEvent(events: AnalyticsEvents, score: Any?, origin: Any?, mask: Int, marker: Any?) =
        AnalyticsEventFactory.event("create_nps_submit_event", "score" to given(score, mask, 0), "origin" to given(origin, mask, 1))

    @JvmStatic
    fun sendClicked(events: AnalyticsEvents, label: Any?, origin: Any?, mask: Int, marker: Any?) =
        AnalyticsEventFactory.event("send_clicked", "label" to given(label, mask, 0), "origin" to given(origin, mask, 1))

    /**
     * This returns null when bit index of mask is set and the value otherwise. Kotlin's infix and
     * binds tighter than !=, so the test is (mask and (1 shl index)) != 0. With mask 2 (binary
     * 10), index 0 gives 2 and 1 = 0, so the value is kept, while index 1 gives 2 and 2 = 2, so it
     * becomes null. A set bit yields null rather than a fallback value, and the callers above read
     * only bits 0 and 1.
     */
    private fun given(value: Any?, mask: Int, index: Int): Any? =
        if (mask and (1 shl index) != 0) null else value
}
