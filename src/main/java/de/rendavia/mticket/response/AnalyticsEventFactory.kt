/*
 * Turns named user-interaction events into Analytics.Event values ready for tracking. Every public
 * builder ends in event(), passing a fixed snake_case event name plus key/value pairs. event()
 * drops null values, converts the rest to strings in an insertion-ordered map and wraps them in
 * AnalyticsEvent. Names that begin with batch_ give two different AnalyticsEvent objects, one
 * renamed batch and carrying the original name under an event key; all other names put one
 * instance into both slots. The JvmStatic builders near the end take the factory and a bit mask
 * and null each masked argument before delegating, and the object holds no mutable state of its
 * own, so builders can be called in any order.
 */
package de.rendavia.mticket.response

import com.vallato.analytics.Analytics
import kotlin.Pair

/**
 * Builds the events that screens and flows hand to [Analytics.track]. Each event is named after
 * its function in snake case, and each argument that is not null becomes an attribute named after
 * its parameter. Events whose function starts with "batch" go to the business side under the
 * name "batch" (which the mParticle tracker leaves out) and to the publish side under their own.
 */
object AnalyticsEventFactory {

    /**
     * Used both by the prefix test in event() and as the replacement event name. The test appends
     * an underscore, so only names starting with batch_ match; a name equal to batch, or batch
     * followed directly by a letter, does not.
     */
    private const val BATCH_EVENT_NAME = "batch"

    /**
     * Builds one tracked event from a name and ordered attribute pairs. Keys are used verbatim,
     * with no check or conversion; every caller in this object passes literal snake_case keys.
     * Example: event("city_tap", "city_id" to 12) gives the map {city_id=12}, and because the name
     * lacks the batch_ prefix, an Analytics.Event holding the same AnalyticsEvent twice. With no
     * pairs the map is empty, never null.
     */
    internal fun event(name: String, vararg attributes: Pair<String, Any?>): Analytics.Event {
        // LinkedHashMap keeps attributes in argument order, so a tracker that iterates the map
        // sees keys in the order the builder lists them, e.g. provider_id, then vehicle_name, then
        // vehicle_id for helpTap.
        val values = LinkedHashMap<String, String>()
        // Each Pair is destructured into key and value. If a key appeared twice, it would keep its
        // first position but take the later value, because put on an existing key replaces only
        // the value.
        for ((key, value) in attributes) {
            // Null means not provided: the key is left out entirely rather than sent as the text
            // null, so a builder called with all defaults yields an empty map.
            if (value != null) {
                // Any non-null value is reduced to its toString(). An Int 3 becomes "3", a Boolean
                // false becomes "false", and a List of ids becomes its bracketed form such as "[a,
                // b]". Zero and false are kept, because only null is filtered.
                values[key] = value.toString()
            }
        }
        // The event under its own name with the filtered map. It is the second constructor
        // argument in both branches below, and in the non-batch branch it is the first as well.
        val publish = AnalyticsEvent(name, values)
        // The prefix test runs on the event name, not on the Kotlin function name.
        // createBatchReserveRide passes batch_reserve_ride and takes this branch, while
        // trackBatchActivateTicket passes track_batch_activate_ticket and does not.
        if (name.startsWith(BATCH_EVENT_NAME + "_")) {
            // Map.plus copies values into a new map and puts event at the end, so publish keeps
            // its attributes unchanged. Example: batchPurchaseTicketEvents(ticketId = 7) gives a
            // first event AnalyticsEvent("batch", {ticket_id=7,
            // event=batch_purchase_ticket_events}) and a second event
            // AnalyticsEvent("batch_purchase_ticket_events", {ticket_id=7}). An attribute already
            // named event would have its value replaced by the name.
            return Analytics.Event(AnalyticsEvent(BATCH_EVENT_NAME, values + ("event" to name)), publish)
        }
        // For every other name, both slots receive the very same AnalyticsEvent object, so the two
        // are identical as well as equal.
        return Analytics.Event(publish, publish)
    }

    /**
     * Each builder in this group defaults every parameter to null, so any argument can be omitted,
     * and an omitted or null argument adds no attribute. aboutProviderTap() yields
     * about_provider_tap with an empty map; aboutProviderTap(5) adds provider_id=5.
     */
    fun aboutProviderTap(providerId: Any? = null) =
        event("about_provider_tap", "provider_id" to providerId)

    /**
     * isChecked is typed Any?, so nothing limits it to Boolean. Passing true records is_checked
     * with the string "true", and passing false still records "false".
     */
    fun accessibilitySwitchToggled(isChecked: Any? = null) =
        event("accessibility_switch_toggled", "is_checked" to isChecked)

    /**
     * Has no parameters, so the attribute map is always empty. The name lacks the batch_ prefix,
     * so both slots get that one instance.
     */
    fun accountDeactivatedScreen() = event("account_deactivated_screen")

    fun accountForbiddenCloseButton() = event("account_forbidden_close_button")

    fun accountForbiddenLoginButton() = event("account_forbidden_login_button")

    fun accountScreen() = event("account_screen")

    fun accountSuspendedScreen() = event("account_suspended_screen")

    /**
     * Attributes appear in parameter order, ticket_name then product_id. A call that names only
     * productId yields just product_id.
     */
    fun activateButtonClick(ticketName: Any? = null, productId: Any? = null) =
        event("activate_button_click", "ticket_name" to ticketName, "product_id" to productId)

    /**
     * reminderType goes through toString, so an enum passed here is recorded under whatever its
     * toString returns, which by default is its constant name.
     */
    fun activateNotification(reminderType: Any? = null) =
        event("activate_notification", "reminder_type" to reminderType)

    fun activateNotificationShow(reminderType: Any? = null) =
        event("activate_notification_show", "reminder_type" to reminderType)

    fun activateTap(providerId: Any? = null) =
        event("activate_tap", "provider_id" to providerId)

    /**
     * Same two keys in the same order as activateButtonClick, so both builders accept the same
     * arguments positionally.
     */
    fun activateTicketScreen(ticketName: Any? = null, productId: Any? = null) =
        event("activate_ticket_screen", "ticket_name" to ticketName, "product_id" to productId)

    fun addDestinationTap() = event("add_destination_tap")

    fun addPaymentMethodTap() = event("add_payment_method_tap")

    fun addPaymentSuccessScreen() = event("add_payment_success_screen")

    fun addPhoneNumberScreen() = event("add_phone_number_screen")

    fun addRecentToFavoritesTapped() = event("add_recent_to_favorites_tapped")

    fun analyticTermsAdjustClick() = event("analytic_terms_adjust_click")

    fun analyticTermsAllowAllClick() = event("analytic_terms_allow_all_click")

    fun analyticTermsAllowEssentialClick() = event("analytic_terms_allow_essential_click")

    fun analyticTermsScreen() = event("analytic_terms_screen")

    /**
     * Passing Int codes 100 and 101 records app_version_code=100 and available_version_code=101 as
     * strings; omitting either leaves that key out.
     */
    fun appUpdateFlexibleStarted(appVersionCode: Any? = null, availableVersionCode: Any? = null) =
        event("app_update_flexible_started", "app_version_code" to appVersionCode, "available_version_code" to availableVersionCode)

    /**
     * Same parameter list and keys as appUpdateFlexibleStarted; only the event name differs.
     */
    fun appUpdateImmediateStarted(appVersionCode: Any? = null, availableVersionCode: Any? = null) =
        event("app_update_immediate_started", "app_version_code" to appVersionCode, "available_version_code" to availableVersionCode)

    fun appUpdateRestartClicked() = event("app_update_restart_clicked")

    fun authWebViewScreen() = event("auth_web_view_screen")

    /**
     * The key to_analytics_origin is the parameter name converted to snake_case as written.
     */
    fun autocompleteLocationTap(toAnalyticsOrigin: Any? = null) =
        event("autocomplete_location_tap", "to_analytics_origin" to toAnalyticsOrigin)

    /**
     * Each back variant has its own event name. back_button_tap, back_click, back_clicked,
     * back_pressed, back_tap and back_tapped are never merged by this factory.
     */
    fun backButtonTap() = event("back_button_tap")

    fun backClick() = event("back_click")

    fun backClicked() = event("back_clicked")

    fun backPressed() = event("back_pressed")

    fun backTap() = event("back_tap")

    fun backTapped() = event("back_tapped")

    /**
     * The name starts with batch_, so event() also builds a batch-named copy. With no parameters,
     * that copy's map holds only event=batch_add_id, while the second event's map is empty.
     */
    fun batchAddId() = event("batch_add_id")

    /**
     * Also prefixed with batch_: the renamed copy's only attribute is
     * event=batch_driving_license_add_events.
     */
    fun batchDrivingLicenseAddEvents() = event("batch_driving_license_add_events")

    /**
     * Batch path with no attributes of its own; only the renamed copy carries the event key.
     */
    fun batchOnboardingCompleteEvents() = event("batch_onboarding_complete_events")

    /**
     * Batch path again; the second event keeps the name batch_payment_add_events with an empty
     * map.
     */
    fun batchPaymentAddEvents() = event("batch_payment_add_events")

    /**
     * Batch event with attributes. Both events carry ticket_id and provider_id when given, and
     * only the batch-named copy adds the event key after them.
     */
    fun batchPurchaseTicketEvents(ticketId: Any? = null, providerId: Any? = null) =
        event("batch_purchase_ticket_events", "ticket_id" to ticketId, "provider_id" to providerId)

    fun birthDateChosen() = event("birth_date_chosen")

    fun birthDateSelectionModal() = event("birth_date_selection_modal")

    fun birthdayPickerScreenEvent() = event("birthday_picker_screen_event")

    fun birthdaySaveTap() = event("birthday_save_tap")

    /**
     * vehicleName comes before vehicleId here, while bookingInfoScreen has the reverse order.
     * Positional callers must follow each builder's own order, and the attribute order follows it
     * too.
     */
    fun bookingInfoHelpTapped(providerId: Any? = null, vehicleName: Any? = null, vehicleId: Any? = null) =
        event("booking_info_help_tapped", "provider_id" to providerId, "vehicle_name" to vehicleName, "vehicle_id" to vehicleId)

    fun bookingInfoScreen(providerId: Any? = null, vehicleId: Any? = null, vehicleName: Any? = null) =
        event("booking_info_screen", "provider_id" to providerId, "vehicle_id" to vehicleId, "vehicle_name" to vehicleName)

    /**
     * The word build is part of the event name itself, giving build_call_driver_tap_event.
     */
    fun buildCallDriverTapEvent(providerId: Any? = null) =
        event("build_call_driver_tap_event", "provider_id" to providerId)

    fun buildContactDriverModalShowEvent(providerId: Any? = null) =
        event("build_contact_driver_modal_show_event", "provider_id" to providerId)

    fun buildMessageDriverTapEvent() = event("build_message_driver_tap_event")

    fun buildOfferExpiredModalShowEvent() = event("build_offer_expired_modal_show_event")

    /**
     * The key is the bare id, with no prefix; buildRequirementConfirmationTapEvent uses the same
     * key.
     */
    fun buildRequirementConfirmationModalShowEvent(id: Any? = null) =
        event("build_requirement_confirmation_modal_show_event", "id" to id)

    fun buildRequirementConfirmationTapEvent(id: Any? = null) =
        event("build_requirement_confirmation_tap_event", "id" to id)

    fun buildSplashScreenOpenEvent() = event("build_splash_screen_open_event")

    fun buildSurgeConfirmationScreenShowEvent() = event("build_surge_confirmation_screen_show_event")

    fun buyTicketsSegmentTap() = event("buy_tickets_segment_tap")

    fun cancelProviderRegistrationConfirmTap(vehicleType: Any? = null, providerId: Any? = null) =
        event("cancel_provider_registration_confirm_tap", "vehicle_type" to vehicleType, "provider_id" to providerId)

    fun cancelProviderRegistrationModalShow(vehicleType: Any? = null, providerId: Any? = null) =
        event("cancel_provider_registration_modal_show", "vehicle_type" to vehicleType, "provider_id" to providerId)

    /**
     * Five attributes in the order booking_id, provider_id, vehicle_id, product_name,
     * rental_trip_mode. Any subset can be supplied by name.
     */
    fun cancelReservationScreen(bookingId: Any? = null, providerId: Any? = null, vehicleId: Any? = null, productName: Any? = null, rentalTripMode: Any? = null) =
        event("cancel_reservation_screen", "booking_id" to bookingId, "provider_id" to providerId, "vehicle_id" to vehicleId, "product_name" to productName, "rental_trip_mode" to rentalTripMode)

    fun categorySelectTap(categoryId: Any? = null) =
        event("category_select_tap", "category_id" to categoryId)

    /**
     * The key original_name is taken from the parameter name as written.
     */
    fun categoryTap(originalName: Any? = null) =
        event("category_tap", "original_name" to originalName)

    fun categoryTapEvent() = event("category_tap_event")

    /**
     * item goes through toString, so the attribute holds that object's text form rather than any
     * field of it.
     */
    fun changePaymentMethodTapped(item: Any? = null) =
        event("change_payment_method_tapped", "item" to item)

    fun changePaymentSuccessScreen() = event("change_payment_success_screen")

    /**
     * schedule_id alone; changeTrackDirectionScreen uses the same key.
     */
    fun changeTrackClick(scheduleId: Any? = null) =
        event("change_track_click", "schedule_id" to scheduleId)

    fun changeTrackDirectionScreen(scheduleId: Any? = null) =
        event("change_track_direction_screen", "schedule_id" to scheduleId)

    fun cityTap(cityId: Any? = null) =
        event("city_tap", "city_id" to cityId)

    fun clearRecentLocationsTapped() = event("clear_recent_locations_tapped")

    fun closeButtonClick() = event("close_button_click")

    fun closeClicked() = event("close_clicked")

    fun closeTap() = event("close_tap")

    fun closeTapped() = event("close_tapped")

    fun closedEvent() = event("closed_event")

    fun commentFeedbackSubmitted() = event("comment_feedback_submitted")

    fun commentFeedbackTrackingData() = event("comment_feedback_tracking_data")

    fun commentSendTap() = event("comment_send_tap")

    fun confirmScreen(providerId: Any? = null, productId: Any? = null, displayName: Any? = null) =
        event("confirm_screen", "provider_id" to providerId, "product_id" to productId, "display_name" to displayName)

    fun confirmTap() = event("confirm_tap")

    fun contactClicked() = event("contact_clicked")

    fun continueTapEvent() = event("continue_tap_event")

    /**
     * code is stored under the key code as its toString value.
     */
    fun countrySelected(code: Any? = null) =
        event("country_selected", "code" to code)

    fun countrySelectionModal() = event("country_selection_modal")

    fun countrySelectionScreen() = event("country_selection_screen")

    fun createDeleteAccountConfirmationCancelTap() = event("create_delete_account_confirmation_cancel_tap")

    fun createDeleteAccountConfirmationDeleteTap() = event("create_delete_account_confirmation_delete_tap")

    fun createDeleteAccountModalShow() = event("create_delete_account_modal_show")

    /**
     * severity is converted like any other value, so a numeric severity 2 becomes "2" and loses
     * its numeric type.
     */
    fun createDisruptionModalShowEvent(eventId: Any? = null, severity: Any? = null) =
        event("create_disruption_modal_show_event", "event_id" to eventId, "severity" to severity)

    fun createProviderAccountEvent(providerId: Any? = null, vehicleType: Any? = null) =
        event("create_provider_account_event", "provider_id" to providerId, "vehicle_type" to vehicleType)

    fun createRegisterCancelTap() = event("create_register_cancel_tap")

    fun createRegisterConfirmTap(providerId: Any? = null, vehicleType: Any? = null) =
        event("create_register_confirm_tap", "provider_id" to providerId, "vehicle_type" to vehicleType)

    /**
     * Each of the three ids becomes its own attribute. Passing only stopId by name records just
     * stop_id.
     */
    fun createStopOpenEvent(stopId: Any? = null, scheduleId: Any? = null, trackId: Any? = null) =
        event("create_stop_open_event", "stop_id" to stopId, "schedule_id" to scheduleId, "track_id" to trackId)

    fun createTrackOpenEvent(scheduleId: Any? = null, trackId: Any? = null) =
        event("create_track_open_event", "schedule_id" to scheduleId, "track_id" to trackId)

    fun createTrackingData() = event("create_tracking_data")

    /**
     * The key realtime_response_id is written as one word here, while segmentDeparturesShown uses
     * real_time_response_id; the two are different map keys.
     */
    fun createTripRealtimeLoadedEvent(scheduleId: Any? = null, trackId: Any? = null, realtimeResponseId: Any? = null) =
        event("create_trip_realtime_loaded_event", "schedule_id" to scheduleId, "track_id" to trackId, "realtime_response_id" to realtimeResponseId)

    /**
     * Four ids in the order stop_id, schedule_id, track_id, trip_id, the same as
     * departureTimeClicked and timeClicked.
     */
    fun createTripScreenEvent(stopId: Any? = null, scheduleId: Any? = null, trackId: Any? = null, tripId: Any? = null) =
        event("create_trip_screen_event", "stop_id" to stopId, "schedule_id" to scheduleId, "track_id" to trackId, "trip_id" to tripId)

    fun createUnlockConfirmationModalShow(bookingId: Any? = null, providerId: Any? = null, vehicleId: Any? = null, productName: Any? = null) =
        event("create_unlock_confirmation_modal_show", "booking_id" to bookingId, "provider_id" to providerId, "vehicle_id" to vehicleId, "product_name" to productName)

    fun createUnlockConfirmationPrimaryTap(bookingId: Any? = null, providerId: Any? = null, vehicleId: Any? = null, productName: Any? = null) =
        event("create_unlock_confirmation_primary_tap", "booking_id" to bookingId, "provider_id" to providerId, "vehicle_id" to vehicleId, "product_name" to productName)

    /**
     * input is stored under the key input via toString.
     */
    fun currentLocationTapped(input: Any? = null) =
        event("current_location_tapped", "input" to input)

    fun declinedModalTap() = event("declined_modal_tap")

    fun declinedVerificationScreen() = event("declined_verification_screen")

    fun defaultTrackingEvent() = event("default_tracking_event")

    fun deleteAccountCancelTap() = event("delete_account_cancel_tap")

    /**
     * The parameter name value1 becomes the attribute key value1 unchanged.
     */
    fun deleteRecentLocationTapped(value1: Any? = null) =
        event("delete_recent_location_tapped", "value1" to value1)

    fun departureClicked(scheduleId: Any? = null, trackId: Any? = null, stopId: Any? = null) =
        event("departure_clicked", "schedule_id" to scheduleId, "track_id" to trackId, "stop_id" to stopId)

    /**
     * line_id here, where other departure builders use schedule_id.
     */
    fun departureSelected(lineId: Any? = null, trackId: Any? = null, stopId: Any? = null) =
        event("departure_selected", "line_id" to lineId, "track_id" to trackId, "stop_id" to stopId)

    fun departureStopClick() = event("departure_stop_click")

    /**
     * The key here is clicked_schedule_id, not schedule_id.
     */
    fun departureTapped(stopId: Any? = null, clickedScheduleId: Any? = null, trackId: Any? = null) =
        event("departure_tapped", "stop_id" to stopId, "clicked_schedule_id" to clickedScheduleId, "track_id" to trackId)

    fun departureTimeClicked(stopId: Any? = null, scheduleId: Any? = null, trackId: Any? = null, tripId: Any? = null) =
        event("departure_time_clicked", "stop_id" to stopId, "schedule_id" to scheduleId, "track_id" to trackId, "trip_id" to tripId)

    fun departuresTabSelected() = event("departures_tab_selected")

    fun destinationTap() = event("destination_tap")

    fun disruptionModalClosed() = event("disruption_modal_closed")

    fun disruptionScreen(eventId: Any? = null, severity: Any? = null) =
        event("disruption_screen", "event_id" to eventId, "severity" to severity)

    fun editCloseEvent() = event("edit_close_event")

    fun editFinishEvent() = event("edit_finish_event")

    fun editHomeTapped() = event("edit_home_tapped")

    fun editWorkTapped() = event("edit_work_tapped")

    /**
     * enableLocationTapped has the same parameter list and key order, so the same arguments can be
     * passed positionally to both.
     */
    fun enableLocationScreen(providerId: Any? = null, vehicleId: Any? = null, productName: Any? = null, bookingId: Any? = null) =
        event("enable_location_screen", "provider_id" to providerId, "vehicle_id" to vehicleId, "product_name" to productName, "booking_id" to bookingId)

    fun enableLocationTapped(providerId: Any? = null, vehicleId: Any? = null, productName: Any? = null, bookingId: Any? = null) =
        event("enable_location_tapped", "provider_id" to providerId, "vehicle_id" to vehicleId, "product_name" to productName, "booking_id" to bookingId)

    fun endDateWarningScreen() = event("end_date_warning_screen")

    fun enterLocationManuallyClicked() = event("enter_location_manually_clicked")

    fun enterLocationPromptClicked() = event("enter_location_prompt_clicked")

    fun enterNumberTap() = event("enter_number_tap")

    fun errorGotItClicked() = event("error_got_it_clicked")

    /**
     * errorHttpCode may be an Int, so 404 is stored as "404". A missing trace id leaves
     * error_trace_id out rather than storing an empty value.
     */
    fun errorModalShown(errorMessageId: Any? = null, errorTraceId: Any? = null, errorHttpCode: Any? = null) =
        event("error_modal_shown", "error_message_id" to errorMessageId, "error_trace_id" to errorTraceId, "error_http_code" to errorHttpCode)

    fun errorOkTap() = event("error_ok_tap")

    fun errorRetryTap() = event("error_retry_tap")

    fun faqButtonTap(providerId: Any? = null, vehicleId: Any? = null, productName: Any? = null) =
        event("faq_button_tap", "provider_id" to providerId, "vehicle_id" to vehicleId, "product_name" to productName)

    /**
     * value2 and value3 are used as keys as written, so the map holds value2 and value3 alongside
     * provider_id.
     */
    fun faqClick(providerId: Any? = null, value2: Any? = null, value3: Any? = null) =
        event("faq_click", "provider_id" to providerId, "value2" to value2, "value3" to value3)

    /**
     * The key url holds whatever toString gives for the value passed.
     */
    fun faqClicked(providerId: Any? = null, url: Any? = null, productName: Any? = null) =
        event("faq_clicked", "provider_id" to providerId, "url" to url, "product_name" to productName)

    /**
     * The keys here are provider, product and category, without the _id suffix used elsewhere.
     */
    fun faqTap(provider: Any? = null, product: Any? = null, category: Any? = null) =
        event("faq_tap", "provider" to provider, "product" to product, "category" to category)

    /**
     * Same three keys as faqClick under a different event name.
     */
    fun faqTapped(providerId: Any? = null, value2: Any? = null, value3: Any? = null) =
        event("faq_tapped", "provider_id" to providerId, "value2" to value2, "value3" to value3)

    fun favoriteLocationTapped(value1: Any? = null) =
        event("favorite_location_tapped", "value1" to value1)

    fun favoriteMenuOpened() = event("favorite_menu_opened")

    fun favoriteTap(toAnalyticsOrigin: Any? = null) =
        event("favorite_tap", "to_analytics_origin" to toAnalyticsOrigin)

    fun favoritesClicked() = event("favorites_clicked")

    fun feedbackCategoriesScreen() = event("feedback_categories_screen")

    fun feedbackCategoryTap(categoryId: Any? = null) =
        event("feedback_category_tap", "category_id" to categoryId)

    fun feedbackClicked() = event("feedback_clicked")

    fun feedbackCommentScreen() = event("feedback_comment_screen")

    fun feedbackThumbDownClicked() = event("feedback_thumb_down_clicked")

    fun feedbackThumbUpClicked() = event("feedback_thumb_up_clicked")

    fun feedbackTrackingData() = event("feedback_tracking_data")

    /**
     * transportFilters goes through toString, so a collection is flattened to one string by its
     * own toString.
     */
    fun filterChanged(transportFilters: Any? = null, stopId: Any? = null) =
        event("filter_changed", "transport_filters" to transportFilters, "stop_id" to stopId)

    fun flashlightTap() = event("flashlight_tap")

    fun fromClicked() = event("from_clicked")

    fun fromStopTap() = event("from_stop_tap")

    /**
     * to_analytics_gender is the parameter name converted to snake_case.
     */
    fun genderSelected(toAnalyticsGender: Any? = null) =
        event("gender_selected", "to_analytics_gender" to toAnalyticsGender)

    fun genderSelectionModal() = event("gender_selection_modal")

    fun gotItButtonTapped() = event("got_it_button_tapped")

    fun gotItModalTap() = event("got_it_modal_tap")

    fun gotItTap() = event("got_it_tap")

    fun grantPermissionTap() = event("grant_permission_tap")

    fun greetingLaterClicked() = event("greeting_later_clicked")

    fun greetingLoginClicked() = event("greeting_login_clicked")

    fun greetingScreen() = event("greeting_screen")

    /**
     * original_name and then id, following argument order. groupTapEvent below takes no arguments
     * and sends a different name.
     */
    fun groupTap(originalName: Any? = null, id: Any? = null) =
        event("group_tap", "original_name" to originalName, "id" to id)

    fun groupTapEvent() = event("group_tap_event")

    fun helpClicked() = event("help_clicked")

    fun helpModalCallClick() = event("help_modal_call_click")

    fun helpModalEmailClick() = event("help_modal_email_click")

    fun helpModalScreen() = event("help_modal_screen")

    fun helpModalUrlClick() = event("help_modal_url_click")

    fun helpTap(providerId: Any? = null, vehicleName: Any? = null, vehicleId: Any? = null) =
        event("help_tap", "provider_id" to providerId, "vehicle_name" to vehicleName, "vehicle_id" to vehicleId)

    fun helpTappedEvent() = event("help_tapped_event")

    fun historyActivationContinueTap() = event("history_activation_continue_tap")

    fun historyActivationLaterTap() = event("history_activation_later_tap")

    fun historyActivationScreen() = event("history_activation_screen")

    fun historyLinkClick() = event("history_link_click")

    /**
     * Builders that pair providerId with tripId record both keys in that order.
     */
    fun historyRentalTapped(providerId: Any? = null, tripId: Any? = null) =
        event("history_rental_tapped", "provider_id" to providerId, "trip_id" to tripId)

    fun historyRetryTapped() = event("history_retry_tapped")

    fun historyRideHailingTapped(providerId: Any? = null, tripId: Any? = null) =
        event("history_ride_hailing_tapped", "provider_id" to providerId, "trip_id" to tripId)

    /**
     * provider_id is the only attribute and may be absent.
     */
    fun historyScreen(providerId: Any? = null) =
        event("history_screen", "provider_id" to providerId)

    fun historySubscriptionTapped() = event("history_subscription_tapped")

    fun historyTicketActivationTapped(providerId: Any? = null) =
        event("history_ticket_activation_tapped", "provider_id" to providerId)

    fun historyTicketTapped(providerId: Any? = null) =
        event("history_ticket_tapped", "provider_id" to providerId)

    fun historyVehicleSharingTapped(providerId: Any? = null, tripId: Any? = null) =
        event("history_vehicle_sharing_tapped", "provider_id" to providerId, "trip_id" to tripId)

    fun homeMenuOpened() = event("home_menu_opened")

    fun homeTap(toAnalyticsOrigin: Any? = null) =
        event("home_tap", "to_analytics_origin" to toAnalyticsOrigin)

    fun homeTapped(value1: Any? = null) =
        event("home_tapped", "value1" to value1)

    fun howItWorksTap(providerId: Any? = null, vehicleId: Any? = null, vehicleName: Any? = null) =
        event("how_it_works_tap", "provider_id" to providerId, "vehicle_id" to vehicleId, "vehicle_name" to vehicleName)

    fun howItWorksTapped(providerId: Any? = null, vehicleId: Any? = null, vehicleName: Any? = null) =
        event("how_it_works_tapped", "provider_id" to providerId, "vehicle_id" to vehicleId, "vehicle_name" to vehicleName)

    /**
     * provider is recorded without the _id suffix, unlike provider_id in most builders in this
     * object.
     */
    fun howToStartTap(bookingId: Any? = null, provider: Any? = null, vehicleName: Any? = null, vehicleId: Any? = null) =
        event("how_to_start_tap", "booking_id" to bookingId, "provider" to provider, "vehicle_name" to vehicleName, "vehicle_id" to vehicleId)

    fun idCardOptionSelected() = event("id_card_option_selected")

    fun identityScreen() = event("identity_screen")

    fun imprintClicked() = event("imprint_clicked")

    fun imprintScreen() = event("imprint_screen")

    fun invoiceCompanyTap() = event("invoice_company_tap")

    fun killSwitchDoneClicked() = event("kill_switch_done_clicked")

    fun killSwitchScreen() = event("kill_switch_screen")

    fun killSwitchUpdateClicked() = event("kill_switch_update_clicked")

    fun legalClicked() = event("legal_clicked")

    /**
     * provider_id alone, under the legal_item_clicked name.
     */
    fun legalItemClicked(providerId: Any? = null) =
        event("legal_item_clicked", "provider_id" to providerId)

    fun legalRetryClicked() = event("legal_retry_clicked")

    fun legalScreen() = event("legal_screen")

    fun linkAccountLaterClicked() = event("link_account_later_clicked")

    /**
     * linkAccountRegisterClicked and linkAccountScreen share this parameter list and key order.
     */
    fun linkAccountLinkClicked(providerId: Any? = null, vehicleType: Any? = null) =
        event("link_account_link_clicked", "provider_id" to providerId, "vehicle_type" to vehicleType)

    fun linkAccountRegisterClicked(providerId: Any? = null, vehicleType: Any? = null) =
        event("link_account_register_clicked", "provider_id" to providerId, "vehicle_type" to vehicleType)

    fun linkAccountScreen(providerId: Any? = null, vehicleType: Any? = null) =
        event("link_account_screen", "provider_id" to providerId, "vehicle_type" to vehicleType)

    fun linkAccountTapped(providerId: Any? = null, vehicleId: Any? = null, vehicleName: Any? = null) =
        event("link_account_tapped", "provider_id" to providerId, "vehicle_id" to vehicleId, "vehicle_name" to vehicleName)

    fun linkProviderAccountScreen(providerId: Any? = null, vehicleType: Any? = null) =
        event("link_provider_account_screen", "provider_id" to providerId, "vehicle_type" to vehicleType)

    fun linkTapped() = event("link_tapped")

    fun locationFromMapScreen() = event("location_from_map_screen")

    fun locationSearchScreen(toAnalyticsOrigin: Any? = null) =
        event("location_search_screen", "to_analytics_origin" to toAnalyticsOrigin)

    fun loginClicked() = event("login_clicked")

    fun loginDetailsClicked(providerId: Any? = null) =
        event("login_details_clicked", "provider_id" to providerId)

    fun loginDetailsClose() = event("login_details_close")

    fun loginDetailsScreen(providerId: Any? = null) =
        event("login_details_screen", "provider_id" to providerId)

    fun loginTapped() = event("login_tapped")

    fun manualSectionsScreen(providerId: Any? = null, vehicleType: Any? = null) =
        event("manual_sections_screen", "provider_id" to providerId, "vehicle_type" to vehicleType)

    /**
     * stepNumber goes through toString, so step 1 is sent as "1" and step 0 as "0".
     */
    fun manualStepOpen(providerId: Any? = null, stepNumber: Any? = null, sectionType: Any? = null, sectionId: Any? = null) =
        event("manual_step_open", "provider_id" to providerId, "step_number" to stepNumber, "section_type" to sectionType, "section_id" to sectionId)

    fun manualsTap(providerId: Any? = null, vehicleId: Any? = null, vehicleName: Any? = null) =
        event("manuals_tap", "provider_id" to providerId, "vehicle_id" to vehicleId, "vehicle_name" to vehicleName)

    /**
     * instance becomes the key instance, holding the toString of whatever object is passed.
     */
    fun mapLayersShown(instance: Any? = null) =
        event("map_layers_shown", "instance" to instance)

    fun mapLocationTapped(value1: Any? = null) =
        event("map_location_tapped", "value1" to value1)

    fun mapObjectTap(providerId: Any? = null, value2: Any? = null, vehicleId: Any? = null) =
        event("map_object_tap", "provider_id" to providerId, "value2" to value2, "vehicle_id" to vehicleId)

    /**
     * providerIds is stored under provider_ids as a single string. A List becomes one bracketed
     * string, not several attributes.
     */
    fun microMobilityScreen(providerIds: Any? = null, vehicleType: Any? = null) =
        event("micro_mobility_screen", "provider_ids" to providerIds, "vehicle_type" to vehicleType)

    fun migrationLogoutScreen() = event("migration_logout_screen")

    fun migrationLogoutSkipTap() = event("migration_logout_skip_tap")

    fun migrationLogoutTap() = event("migration_logout_tap")

    fun modalCancelClick() = event("modal_cancel_click")

    fun modalCancelled() = event("modal_cancelled")

    fun modalOkButtonClicked() = event("modal_ok_button_clicked")

    fun modalTrackingData() = event("modal_tracking_data")

    fun myLocationTap(toAnalyticsOrigin: Any? = null) =
        event("my_location_tap", "to_analytics_origin" to toAnalyticsOrigin)

    fun navigationTapEvent() = event("navigation_tap_event")

    /**
     * analytics_value is the key for analyticsValue.
     */
    fun nearbyStopsLoaded(analyticsValue: Any? = null) =
        event("nearby_stops_loaded", "analytics_value" to analyticsValue)

    fun notificationSettingsModalClick() = event("notification_settings_modal_click")

    fun notificationSettingsModalScreen() = event("notification_settings_modal_screen")

    fun npsCommentScreenOpen() = event("nps_comment_screen_open")

    fun npsSelectionScreenOpen() = event("nps_selection_screen_open")

    fun npsSummaryCloseTap() = event("nps_summary_close_tap")

    fun npsSummaryScreenOpen() = event("nps_summary_screen_open")

    /**
     * currentStep is the only attribute; onboardingNext uses the same key.
     */
    fun onboardingBack(currentStep: Any? = null) =
        event("onboarding_back", "current_step" to currentStep)

    fun onboardingNext(currentStep: Any? = null) =
        event("onboarding_next", "current_step" to currentStep)

    /**
     * currentStep and previousStep are converted independently. Omitting previousStep leaves only
     * current_step.
     */
    fun onboardingScreen(currentStep: Any? = null, previousStep: Any? = null) =
        event("onboarding_screen", "current_step" to currentStep, "previous_step" to previousStep)

    fun onboardingSkip() = event("onboarding_skip")

    fun openSourceClicked() = event("open_source_clicked")

    fun openedEvent() = event("opened_event")

    fun outdatedPromptClicked() = event("outdated_prompt_clicked")

    fun overtimeDoneTap() = event("overtime_done_tap")

    fun passportOptionSelected() = event("passport_option_selected")

    fun paymentMethodModalScreen() = event("payment_method_modal_screen")

    fun paymentMethodTap() = event("payment_method_tap")

    fun paymentSuccessGotItTap() = event("payment_success_got_it_tap")

    fun pendingModalTap() = event("pending_modal_tap")

    fun pendingVerificationScreen() = event("pending_verification_screen")

    /**
     * Same three-key shape as faqTapped and supportCallClick: provider_id, value2, value3.
     */
    fun phoneCallTap(providerId: Any? = null, value2: Any? = null, value3: Any? = null) =
        event("phone_call_tap", "provider_id" to providerId, "value2" to value2, "value3" to value3)

    fun phoneTapped(providerId: Any? = null, value2: Any? = null, value3: Any? = null) =
        event("phone_tapped", "provider_id" to providerId, "value2" to value2, "value3" to value3)

    fun phoneVerificationResendTap() = event("phone_verification_resend_tap")

    fun phoneVerificationScreen() = event("phone_verification_screen")

    /**
     * provider without the _id suffix, followed by vehicle_id and vehicle_name.
     */
    fun pinModalShow(provider: Any? = null, vehicleId: Any? = null, vehicleName: Any? = null) =
        event("pin_modal_show", "provider" to provider, "vehicle_id" to vehicleId, "vehicle_name" to vehicleName)

    fun primaryButtonClick() = event("primary_button_click")

    fun productDetailsButtonTap() = event("product_details_button_tap")

    fun productDetailsScreen(provider: Any? = null, product: Any? = null, category: Any? = null) =
        event("product_details_screen", "provider" to provider, "product" to product, "category" to category)

    fun productGroupTap(originalName: Any? = null, groupId: Any? = null) =
        event("product_group_tap", "original_name" to originalName, "group_id" to groupId)

    fun productsTabSelected() = event("products_tab_selected")

    fun profileClicked() = event("profile_clicked")

    fun progressModalScreen() = event("progress_modal_screen")

    /**
     * provider_event with no attributes, kept separate from the provider builders that take ids.
     */
    fun providerEvent() = event("provider_event")

    fun providerHelpScreen(providerId: Any? = null, vehicleId: Any? = null, productName: Any? = null) =
        event("provider_help_screen", "provider_id" to providerId, "vehicle_id" to vehicleId, "product_name" to productName)

    fun providerHelpTap() = event("provider_help_tap")

    fun providerInputTapped() = event("provider_input_tapped")

    fun providerPaymentMethodModalScreen() = event("provider_payment_method_modal_screen")

    /**
     * position and position_id both go through toString. A position of 0 is recorded as "0", not
     * dropped, because only null values are filtered.
     */
    fun providerPaymentMethodSelected(positionId: Any? = null, position: Any? = null) =
        event("provider_payment_method_selected", "position_id" to positionId, "position" to position)

    /**
     * The key join_to_string comes straight from the parameter name.
     */
    fun providerTermsScreenOpen(joinToString: Any? = null) =
        event("provider_terms_screen_open", "join_to_string" to joinToString)

    fun publicTransportScreen() = event("public_transport_screen")

    fun pulledToRefresh() = event("pulled_to_refresh")

    fun qrCodeScreenView() = event("qr_code_screen_view")

    fun qrScanClicked() = event("qr_scan_clicked")

    /**
     * Four attributes; realtime_response_id here matches the key used by
     * createTripRealtimeLoadedEvent.
     */
    fun realtimeDeparturesLoaded(scheduleId: Any? = null, trackId: Any? = null, stopId: Any? = null, realtimeResponseId: Any? = null) =
        event("realtime_departures_loaded", "schedule_id" to scheduleId, "track_id" to trackId, "stop_id" to stopId, "realtime_response_id" to realtimeResponseId)

    fun recentLocationTap(toAnalyticsOrigin: Any? = null) =
        event("recent_location_tap", "to_analytics_origin" to toAnalyticsOrigin)

    fun recentMenuOpened() = event("recent_menu_opened")

    fun regionSelectionScreenOpen() = event("region_selection_screen_open")

    fun remindShortlyTap() = event("remind_shortly_tap")

    fun remindTomorrowTap() = event("remind_tomorrow_tap")

    fun reminderCancelTap() = event("reminder_cancel_tap")

    fun reminderScreenEvent() = event("reminder_screen_event")

    fun reminderSetSuccessModalScreen() = event("reminder_set_success_modal_screen")

    fun removeFavoriteTapped() = event("remove_favorite_tapped")

    fun removeHomeTapped() = event("remove_home_tapped")

    fun removePaymentConfirmTap() = event("remove_payment_confirm_tap")

    fun removePaymentScreen() = event("remove_payment_screen")

    fun removeRecentTapped() = event("remove_recent_tapped")

    fun removeWorkTapped() = event("remove_work_tapped")

    fun renameFavoriteTapped() = event("rename_favorite_tapped")

    /**
     * separator becomes the key separator and holds whatever value the caller passes.
     */
    fun rentalBookingListScreen(separator: Any? = null, vehicleType: Any? = null) =
        event("rental_booking_list_screen", "separator" to separator, "vehicle_type" to vehicleType)

    /**
     * id comes first in this builder's key order, before provider_id.
     */
    fun rentalBookingTap(id: Any? = null, providerId: Any? = null, vehicleName: Any? = null, vehicleId: Any? = null, modeValue: Any? = null) =
        event("rental_booking_tap", "id" to id, "provider_id" to providerId, "vehicle_name" to vehicleName, "vehicle_id" to vehicleId, "mode_value" to modeValue)

    /**
     * The rental date builders all record rental_trip_mode_value only.
     */
    fun rentalDateEndScreen(rentalTripModeValue: Any? = null) =
        event("rental_date_end_screen", "rental_trip_mode_value" to rentalTripModeValue)

    fun rentalDateEndTap(rentalTripModeValue: Any? = null) =
        event("rental_date_end_tap", "rental_trip_mode_value" to rentalTripModeValue)

    fun rentalDateStartScreen(rentalTripModeValue: Any? = null) =
        event("rental_date_start_screen", "rental_trip_mode_value" to rentalTripModeValue)

    fun rentalDateStartTap(rentalTripModeValue: Any? = null) =
        event("rental_date_start_tap", "rental_trip_mode_value" to rentalTripModeValue)

    /**
     * modeValue goes under mode_value, a different key from the rental_trip_mode_value used by the
     * rental date builders.
     */
    fun rentalOvertimeModal(providerId: Any? = null, bookingId: Any? = null, vehicleId: Any? = null, vehicleName: Any? = null, modeValue: Any? = null) =
        event("rental_overtime_modal", "provider_id" to providerId, "booking_id" to bookingId, "vehicle_id" to vehicleId, "vehicle_name" to vehicleName, "mode_value" to modeValue)

    fun rentalResultsButtonTap() = event("rental_results_button_tap")

    fun rentalResultsScreenEvent(rentalTripModeValue: Any? = null, providerId: Any? = null) =
        event("rental_results_screen_event", "rental_trip_mode_value" to rentalTripModeValue, "provider_id" to providerId)

    fun rentalStationInfoTapped(providerId: Any? = null, stationId: Any? = null) =
        event("rental_station_info_tapped", "provider_id" to providerId, "station_id" to stationId)

    fun rentalSummaryCloseTapped() = event("rental_summary_close_tapped")

    fun rentalSummaryDoneTapped() = event("rental_summary_done_tapped")

    fun rentalSummaryHelpTapped(providerId: Any? = null, vehicleName: Any? = null, vehicleId: Any? = null) =
        event("rental_summary_help_tapped", "provider_id" to providerId, "vehicle_name" to vehicleName, "vehicle_id" to vehicleId)

    fun rentalSummaryManualsTapped(providerId: Any? = null, vehicleId: Any? = null, vehicleName: Any? = null) =
        event("rental_summary_manuals_tapped", "provider_id" to providerId, "vehicle_id" to vehicleId, "vehicle_name" to vehicleName)

    /**
     * Same five keys as rentalOvertimeModal but with booking_id first.
     */
    fun rentalSummaryScreen(bookingId: Any? = null, providerId: Any? = null, vehicleId: Any? = null, vehicleName: Any? = null, modeValue: Any? = null) =
        event("rental_summary_screen", "booking_id" to bookingId, "provider_id" to providerId, "vehicle_id" to vehicleId, "vehicle_name" to vehicleName, "mode_value" to modeValue)

    fun rentalVehicleCancelled(providerId: Any? = null, vehicleName: Any? = null, vehicleId: Any? = null) =
        event("rental_vehicle_cancelled", "provider_id" to providerId, "vehicle_name" to vehicleName, "vehicle_id" to vehicleId)

    fun rentalVehicleDismissed() = event("rental_vehicle_dismissed")

    fun rentalVehicleRefreshed() = event("rental_vehicle_refreshed")

    /**
     * The trip mode goes under trip_mode here, a third spelling besides mode_value and
     * rental_trip_mode_value.
     */
    fun rentalVehicleScreen(tripMode: Any? = null, stationId: Any? = null, categoryName: Any? = null, providerId: Any? = null) =
        event("rental_vehicle_screen", "trip_mode" to tripMode, "station_id" to stationId, "category_name" to categoryName, "provider_id" to providerId)

    fun requestRideTap(providerId: Any? = null, productId: Any? = null, displayName: Any? = null) =
        event("request_ride_tap", "provider_id" to providerId, "product_id" to productId, "display_name" to displayName)

    fun requirementIntroButton() = event("requirement_intro_button")

    fun requirementIntroScreen() = event("requirement_intro_screen")

    /**
     * primaryButtonData goes through toString; an object without its own toString yields the
     * default class name and hash text.
     */
    fun requirementOutroPrimaryButton(primaryButtonData: Any? = null) =
        event("requirement_outro_primary_button", "primary_button_data" to primaryButtonData)

    fun requirementOutroScreen() = event("requirement_outro_screen")

    fun requirementOutroSecondaryButton() = event("requirement_outro_secondary_button")

    fun reservationConfirmationScreen(providerId: Any? = null, vehicleId: Any? = null, vehicleName: Any? = null) =
        event("reservation_confirmation_screen", "provider_id" to providerId, "vehicle_id" to vehicleId, "vehicle_name" to vehicleName)

    fun reservationPrimaryButtonTap(providerId: Any? = null, vehicleId: Any? = null, vehicleName: Any? = null) =
        event("reservation_primary_button_tap", "provider_id" to providerId, "vehicle_id" to vehicleId, "vehicle_name" to vehicleName)

    fun resolveErrorTap() = event("resolve_error_tap")

    fun retryNearbyTap() = event("retry_nearby_tap")

    fun retryTap() = event("retry_tap")

    fun retryTapped() = event("retry_tapped")

    fun rideHailingBookingBackClicked() = event("ride_hailing_booking_back_clicked")

    /**
     * product_display_name, not product_name, for this ride-hailing screen.
     */
    fun rideHailingBookingScreen(providerId: Any? = null, bookingId: Any? = null, productDisplayName: Any? = null) =
        event("ride_hailing_booking_screen", "provider_id" to providerId, "booking_id" to bookingId, "product_display_name" to productDisplayName)

    fun rideHailingCancelClicked() = event("ride_hailing_cancel_clicked")

    fun rideHailingContactDriverClicked(providerId: Any? = null) =
        event("ride_hailing_contact_driver_clicked", "provider_id" to providerId)

    fun rideHailingFaqClicked(providerId: Any? = null, value2: Any? = null, productDisplayName: Any? = null) =
        event("ride_hailing_faq_clicked", "provider_id" to providerId, "value2" to value2, "product_display_name" to productDisplayName)

    fun rideHailingHistoryScreen(providerId: Any? = null) =
        event("ride_hailing_history_screen", "provider_id" to providerId)

    /**
     * request_id sits between provider_id and product_name; rideHailingPriceScreen uses the same
     * order.
     */
    fun rideHailingPayButton(providerId: Any? = null, requestId: Any? = null, productName: Any? = null) =
        event("ride_hailing_pay_button", "provider_id" to providerId, "request_id" to requestId, "product_name" to productName)

    /**
     * The five ride-hailing pickup builders each take only joinProviderIds and store it under
     * join_provider_ids.
     */
    fun rideHailingPickupConfirmTap(joinProviderIds: Any? = null) =
        event("ride_hailing_pickup_confirm_tap", "join_provider_ids" to joinProviderIds)

    fun rideHailingPickupEnterFromTap(joinProviderIds: Any? = null) =
        event("ride_hailing_pickup_enter_from_tap", "join_provider_ids" to joinProviderIds)

    fun rideHailingPickupPassengerMinusTap(joinProviderIds: Any? = null) =
        event("ride_hailing_pickup_passenger_minus_tap", "join_provider_ids" to joinProviderIds)

    fun rideHailingPickupPassengerPlusTap(joinProviderIds: Any? = null) =
        event("ride_hailing_pickup_passenger_plus_tap", "join_provider_ids" to joinProviderIds)

    fun rideHailingPickupScreen(joinProviderIds: Any? = null) =
        event("ride_hailing_pickup_screen", "join_provider_ids" to joinProviderIds)

    fun rideHailingPriceScreen(providerId: Any? = null, requestId: Any? = null, productName: Any? = null) =
        event("ride_hailing_price_screen", "provider_id" to providerId, "request_id" to requestId, "product_name" to productName)

    /**
     * Six parameters, recorded as route_id, build_title, result_id, event_id, to_color, tab_id.
     * event_id is an ordinary attribute and unrelated to the event key that event() adds on the
     * batch path.
     */
    fun routeClicked(routeId: Any? = null, buildTitle: Any? = null, resultId: Any? = null, eventId: Any? = null, toColor: Any? = null, tabId: Any? = null) =
        event("route_clicked", "route_id" to routeId, "build_title" to buildTitle, "result_id" to resultId, "event_id" to eventId, "to_color" to toColor, "tab_id" to tabId)

    fun routeDetailsEvent() = event("route_details_event")

    fun routeSearchScreen() = event("route_search_screen")

    fun routeSearchTimePickerChooseTime() = event("route_search_time_picker_choose_time")

    fun routeSearchTimePickerScreen() = event("route_search_time_picker_screen")

    fun routeSegmentEvent() = event("route_segment_event")

    fun routeStepEvent() = event("route_step_event")

    fun saveTermsEvent() = event("save_terms_event")

    /**
     * screen_event, screen_open, screen_open_event and screen_tracking_data are four separate
     * event names.
     */
    fun screenEvent() = event("screen_event")

    fun screenOpen() = event("screen_open")

    fun screenOpenEvent() = event("screen_open_event")

    fun screenTrackingData() = event("screen_tracking_data")

    /**
     * Only value1, under the key value1.
     */
    fun screenTrackingEvent(value1: Any? = null) =
        event("screen_tracking_event", "value1" to value1)

    fun searchResultTapped(input: Any? = null) =
        event("search_result_tapped", "input" to input)

    fun searchTapped() = event("search_tapped")

    /**
     * from_id and to_id here, while segmentDeparturesShown uses from_stop_id and to_stop_id.
     */
    fun segmentDeparturesScreen(fromId: Any? = null, toId: Any? = null) =
        event("segment_departures_screen", "from_id" to fromId, "to_id" to toId)

    /**
     * real_time_response_id with underscores between all three words.
     */
    fun segmentDeparturesShown(fromStopId: Any? = null, toStopId: Any? = null, realTimeResponseId: Any? = null) =
        event("segment_departures_shown", "from_stop_id" to fromStopId, "to_stop_id" to toStopId, "real_time_response_id" to realTimeResponseId)

    fun setDepartureLocation() = event("set_departure_location")

    fun setDestinationLocation() = event("set_destination_location")

    fun setFavoriteLocation() = event("set_favorite_location")

    fun setHomeLocation() = event("set_home_location")

    fun setHomeTapped() = event("set_home_tapped")

    fun setWorkLocation() = event("set_work_location")

    fun setWorkTapped() = event("set_work_tapped")

    fun settingsClicked() = event("settings_clicked")

    fun sharedVehicleScreen(providerId: Any? = null, vehicleId: Any? = null, vehicleName: Any? = null) =
        event("shared_vehicle_screen", "provider_id" to providerId, "vehicle_id" to vehicleId, "vehicle_name" to vehicleName)

    fun sharingStepEvent() = event("sharing_step_event")

    fun sourceModalCloseTap() = event("source_modal_close_tap")

    fun sourceModalShow() = event("source_modal_show")

    fun specifyOnMapTap(toAnalyticsOrigin: Any? = null) =
        event("specify_on_map_tap", "to_analytics_origin" to toAnalyticsOrigin)

    /**
     * value1 leads the four keys, followed by provider_id, vehicle_id and vehicle_name.
     */
    fun startBookingTapped(value1: Any? = null, providerId: Any? = null, vehicleId: Any? = null, vehicleName: Any? = null) =
        event("start_booking_tapped", "value1" to value1, "provider_id" to providerId, "vehicle_id" to vehicleId, "vehicle_name" to vehicleName)

    /**
     * join_to_string, then vehicle_type.
     */
    fun startNewRentalTap(joinToString: Any? = null, vehicleType: Any? = null) =
        event("start_new_rental_tap", "join_to_string" to joinToString, "vehicle_type" to vehicleType)

    /**
     * rental_station_id here, while rentalStationInfoTapped uses station_id.
     */
    fun stationInfoScreen(providerId: Any? = null, rentalStationId: Any? = null) =
        event("station_info_screen", "provider_id" to providerId, "rental_station_id" to rentalStationId)

    fun stopButtonTap(stopId: Any? = null, scheduleId: Any? = null, trackId: Any? = null) =
        event("stop_button_tap", "stop_id" to stopId, "schedule_id" to scheduleId, "track_id" to trackId)

    /**
     * Same three keys and order as stopButtonTap.
     */
    fun stopClick(stopId: Any? = null, scheduleId: Any? = null, trackId: Any? = null) =
        event("stop_click", "stop_id" to stopId, "schedule_id" to scheduleId, "track_id" to trackId)

    fun stopDeparturesScreen(stopId: Any? = null) =
        event("stop_departures_screen", "stop_id" to stopId)

    fun stopTapped(stopId: Any? = null) =
        event("stop_tapped", "stop_id" to stopId)

    fun stopTrackClicked(scheduleId: Any? = null, trackId: Any? = null) =
        event("stop_track_clicked", "schedule_id" to scheduleId, "track_id" to trackId)

    fun subscriptionHistoryScreen() = event("subscription_history_screen")

    fun suggestedLocationTapped(value1: Any? = null) =
        event("suggested_location_tapped", "value1" to value1)

    fun summaryButtonClicked() = event("summary_button_clicked")

    fun summaryScreen(providerId: Any? = null, bookingId: Any? = null, productName: Any? = null) =
        event("summary_screen", "provider_id" to providerId, "booking_id" to bookingId, "product_name" to productName)

    fun supportButtonTap(providerId: Any? = null) =
        event("support_button_tap", "provider_id" to providerId)

    /**
     * provider_id with the generic value2 and value3 keys.
     */
    fun supportCallClick(providerId: Any? = null, value2: Any? = null, value3: Any? = null) =
        event("support_call_click", "provider_id" to providerId, "value2" to value2, "value3" to value3)

    fun supportContactsTap() = event("support_contacts_tap")

    fun supportGroupTapEvent() = event("support_group_tap_event")

    fun supportTap() = event("support_tap")

    fun sustainabilityInfoTap() = event("sustainability_info_tap")

    fun sustainabilityInfoTapped() = event("sustainability_info_tapped")

    fun sustainabilitySourceEvent() = event("sustainability_source_event")

    fun sustainabilitySourceTap() = event("sustainability_source_tap")

    fun swapClicked() = event("swap_clicked")

    fun swapStopsTap() = event("swap_stops_tap")

    fun tabClicked(tabId: Any? = null) =
        event("tab_clicked", "tab_id" to tabId)

    /**
     * result_ids comes first; a list of result ids is sent as one string.
     */
    fun tabResultsReceived(resultIds: Any? = null, tabId: Any? = null) =
        event("tab_results_received", "result_ids" to resultIds, "tab_id" to tabId)

    fun tabShown(tabId: Any? = null) =
        event("tab_shown", "tab_id" to tabId)

    /**
     * termLinkClickEvent uses the key key, while termLinkClicked below uses term_key.
     */
    fun termLinkClickEvent(key: Any? = null, providerId: Any? = null) =
        event("term_link_click_event", "key" to key, "provider_id" to providerId)

    fun termLinkClicked(termKey: Any? = null, providerId: Any? = null) =
        event("term_link_clicked", "term_key" to termKey, "provider_id" to providerId)

    /**
     * isAccepted false is kept and sent as "false", because only null is dropped.
     */
    fun termToggleTapEvent(key: Any? = null, isAccepted: Any? = null, providerId: Any? = null) =
        event("term_toggle_tap_event", "key" to key, "is_accepted" to isAccepted, "provider_id" to providerId)

    /**
     * accepted here, where termToggleTapEvent uses is_accepted.
     */
    fun termToggled(key: Any? = null, accepted: Any? = null, providerId: Any? = null) =
        event("term_toggled", "key" to key, "accepted" to accepted, "provider_id" to providerId)

    fun ticketActivationHistoryScreen() = event("ticket_activation_history_screen")

    fun ticketBackgroundClick(originalTitle: Any? = null, productId: Any? = null) =
        event("ticket_background_click", "original_title" to originalTitle, "product_id" to productId)

    /**
     * product_id, original_title and status; ticketScreen uses ticket_status instead.
     */
    fun ticketClicked(productId: Any? = null, originalTitle: Any? = null, status: Any? = null) =
        event("ticket_clicked", "product_id" to productId, "original_title" to originalTitle, "status" to status)

    fun ticketCountDecrease(originalTitle: Any? = null, productId: Any? = null) =
        event("ticket_count_decrease", "original_title" to originalTitle, "product_id" to productId)

    fun ticketCountIncrease(originalTitle: Any? = null, productId: Any? = null) =
        event("ticket_count_increase", "original_title" to originalTitle, "product_id" to productId)

    fun ticketGroupTap(originalName: Any? = null, groupId: Any? = null) =
        event("ticket_group_tap", "original_name" to originalName, "group_id" to groupId)

    fun ticketHelpFaqClicked() = event("ticket_help_faq_clicked")

    fun ticketHelpPhoneClicked() = event("ticket_help_phone_clicked")

    fun ticketHelpScreen() = event("ticket_help_screen")

    fun ticketHistoryScreen() = event("ticket_history_screen")

    /**
     * ticket_original_title rather than the original_title used by the ticket count builders.
     */
    fun ticketInfoScreenOpen(ticketOriginalTitle: Any? = null, productId: Any? = null) =
        event("ticket_info_screen_open", "ticket_original_title" to ticketOriginalTitle, "product_id" to productId)

    fun ticketProductCategoryScreenOpen(originalCategoryName: Any? = null) =
        event("ticket_product_category_screen_open", "original_category_name" to originalCategoryName)

    fun ticketPropertyIntroScreen(propertyId: Any? = null) =
        event("ticket_property_intro_screen", "property_id" to propertyId)

    /**
     * property_id and value_id, each converted separately.
     */
    fun ticketPropertyOutcomeScreen(propertyId: Any? = null, valueId: Any? = null) =
        event("ticket_property_outcome_screen", "property_id" to propertyId, "value_id" to valueId)

    fun ticketRouteClicked(routeId: Any? = null, ticketId: Any? = null, productId: Any? = null) =
        event("ticket_route_clicked", "route_id" to routeId, "ticket_id" to ticketId, "product_id" to productId)

    fun ticketScanClicked() = event("ticket_scan_clicked")

    /**
     * ticket_status rather than status, unlike ticketClicked.
     */
    fun ticketScreen(productId: Any? = null, productName: Any? = null, ticketStatus: Any? = null) =
        event("ticket_screen", "product_id" to productId, "product_name" to productName, "ticket_status" to ticketStatus)

    fun ticketSearchScreenOpen() = event("ticket_search_screen_open")

    fun ticketTap(originalName: Any? = null, productId: Any? = null) =
        event("ticket_tap", "original_name" to originalName, "product_id" to productId)

    /**
     * property_id, group_name and then product_id.
     */
    fun ticketPropertyTap(propertyId: Any? = null, groupName: Any? = null, productId: Any? = null) =
        event("ticket_property_tap", "property_id" to propertyId, "group_name" to groupName, "product_id" to productId)

    fun ticketPayTap(originalName: Any? = null, productId: Any? = null) =
        event("ticket_pay_tap", "original_name" to originalName, "product_id" to productId)

    fun ticketLoginAndPayTap() = event("ticket_login_and_pay_tap")

    fun ticketsByRouteSearchScreen() = event("tickets_by_route_search_screen")

    fun ticketsHelpClicked() = event("tickets_help_clicked")

    fun ticketsScreen() = event("tickets_screen")

    fun ticketsTabSelected() = event("tickets_tab_selected")

    fun timeButtonClicked() = event("time_button_clicked")

    fun timeClicked(stopId: Any? = null, scheduleId: Any? = null, trackId: Any? = null, tripId: Any? = null) =
        event("time_clicked", "stop_id" to stopId, "schedule_id" to scheduleId, "track_id" to trackId, "trip_id" to tripId)

    fun timesScreen(stopId: Any? = null, scheduleId: Any? = null, trackId: Any? = null) =
        event("times_screen", "stop_id" to stopId, "schedule_id" to scheduleId, "track_id" to trackId)

    fun timetablesTabSelected() = event("timetables_tab_selected")

    fun toClicked() = event("to_clicked")

    fun toStopTap() = event("to_stop_tap")

    /**
     * join_to_string and status, in that order.
     */
    fun trackAcceptedChangeTap(joinToString: Any? = null, status: Any? = null) =
        event("track_accepted_change_tap", "join_to_string" to joinToString, "status" to status)

    fun trackActivateErrorScreen(originalProductName: Any? = null, productId: Any? = null) =
        event("track_activate_error_screen", "original_product_name" to originalProductName, "product_id" to productId)

    fun trackActivateSuccessScreen(originalProductName: Any? = null, productId: Any? = null) =
        event("track_activate_success_screen", "original_product_name" to originalProductName, "product_id" to productId)

    fun trackActivationUnconfirmedScreen() = event("track_activation_unconfirmed_screen")

    /**
     * The name starts with track_, not batch_, so despite Batch in the function name it takes
     * event()'s single-instance path.
     */
    fun trackBatchActivateTicket(ticketId: Any? = null, providerId: Any? = null) =
        event("track_batch_activate_ticket", "ticket_id" to ticketId, "provider_id" to providerId)

    fun trackButtonTap(scheduleId: Any? = null, trackId: Any? = null) =
        event("track_button_tap", "schedule_id" to scheduleId, "track_id" to trackId)

    fun trackBuyErrorScreen(originalProductName: Any? = null, productId: Any? = null) =
        event("track_buy_error_screen", "original_product_name" to originalProductName, "product_id" to productId)

    fun trackBuySuccessScreen(originalProductName: Any? = null, productId: Any? = null) =
        event("track_buy_success_screen", "original_product_name" to originalProductName, "product_id" to productId)

    fun trackCancelBookingTap() = event("track_cancel_booking_tap")

    fun trackCategoriesDoneTap() = event("track_categories_done_tap")

    /**
     * feedback_id follows provider_id.
     */
    fun trackCategoryPickerShow(providerId: Any? = null, feedbackId: Any? = null) =
        event("track_category_picker_show", "provider_id" to providerId, "feedback_id" to feedbackId)

    fun trackChangeInfoGotItClicked() = event("track_change_info_got_it_clicked")

    fun trackChangeInfoScreen(scheduleId: Any? = null, trackId: Any? = null) =
        event("track_change_info_screen", "schedule_id" to scheduleId, "track_id" to trackId)

    fun trackChangeTripPurposeTap() = event("track_change_trip_purpose_tap")

    fun trackChangeVerificationScreen() = event("track_change_verification_screen")

    fun trackContinueTap() = event("track_continue_tap")

    fun trackDeleteAccountDeleteTap() = event("track_delete_account_delete_tap")

    fun trackDeleteAccountScreenOpen() = event("track_delete_account_screen_open")

    fun trackDirectionSelected(scheduleId: Any? = null, trackId: Any? = null) =
        event("track_direction_selected", "schedule_id" to scheduleId, "track_id" to trackId)

    fun trackDismissTap() = event("track_dismiss_tap")

    /**
     * Three generic keys value1, value2, value3; all-null arguments give an empty map.
     */
    fun trackErrorScreen(value1: Any? = null, value2: Any? = null, value3: Any? = null) =
        event("track_error_screen", "value1" to value1, "value2" to value2, "value3" to value3)

    fun trackGotItTap() = event("track_got_it_tap")

    fun trackGroupedTermsScreenOpen() = event("track_grouped_terms_screen_open")

    fun trackHowToStartTap(value1: Any? = null, value2: Any? = null, value3: Any? = null) =
        event("track_how_to_start_tap", "value1" to value1, "value2" to value2, "value3" to value3)

    fun trackIdentityChangeTap() = event("track_identity_change_tap")

    fun trackLicenceChangeTap() = event("track_licence_change_tap")

    fun trackLocateTap() = event("track_locate_tap")

    /**
     * The five manual tap builders share provider_id, page, category and section_id in that order
     * and differ only by event name.
     */
    fun trackManualBackTap(providerId: Any? = null, page: Any? = null, category: Any? = null, sectionId: Any? = null) =
        event("track_manual_back_tap", "provider_id" to providerId, "page" to page, "category" to category, "section_id" to sectionId)

    fun trackManualExitTap(providerId: Any? = null, page: Any? = null, category: Any? = null, sectionId: Any? = null) =
        event("track_manual_exit_tap", "provider_id" to providerId, "page" to page, "category" to category, "section_id" to sectionId)

    fun trackManualGotItTap(providerId: Any? = null, page: Any? = null, category: Any? = null, sectionId: Any? = null) =
        event("track_manual_got_it_tap", "provider_id" to providerId, "page" to page, "category" to category, "section_id" to sectionId)

    fun trackManualNextTap(providerId: Any? = null, page: Any? = null, category: Any? = null, sectionId: Any? = null) =
        event("track_manual_next_tap", "provider_id" to providerId, "page" to page, "category" to category, "section_id" to sectionId)

    fun trackManualSkipTap(providerId: Any? = null, page: Any? = null, category: Any? = null, sectionId: Any? = null) =
        event("track_manual_skip_tap", "provider_id" to providerId, "page" to page, "category" to category, "section_id" to sectionId)

    /**
     * ui_id is the key for uiId.
     */
    fun trackNearbyStopsLoaded(uiId: Any? = null) =
        event("track_nearby_stops_loaded", "ui_id" to uiId)

    fun trackNearbyStopsScreen() = event("track_nearby_stops_screen")

    fun trackNearbyStopsSearch() = event("track_nearby_stops_search")

    fun trackNearbyStopsStop(stopId: Any? = null) =
        event("track_nearby_stops_stop", "stop_id" to stopId)

    fun trackOfferExpiredRequestAgainTap() = event("track_offer_expired_request_again_tap")

    /**
     * providers_list holds the whole list as one string.
     */
    fun trackProviderListShow(providersList: Any? = null) =
        event("track_provider_list_show", "providers_list" to providersList)

    fun trackProviderTap(providerId: Any? = null) =
        event("track_provider_tap", "provider_id" to providerId)

    fun trackRateSelectionScreen(providerId: Any? = null) =
        event("track_rate_selection_screen", "provider_id" to providerId)

    /**
     * A rating of 0 is kept as "0"; only null removes selected_rating_value.
     */
    fun trackRatingSelectedTap(selectedRatingValue: Any? = null) =
        event("track_rating_selected_tap", "selected_rating_value" to selectedRatingValue)

    fun trackRentalTripModeScreen(rentalTripModeValue: Any? = null) =
        event("track_rental_trip_mode_screen", "rental_trip_mode_value" to rentalTripModeValue)

    fun trackRetryTap() = event("track_retry_tap")

    /**
     * transport_id, then schedule_id; trackScreen adds track_id after them.
     */
    fun trackScheduleTap(transportId: Any? = null, scheduleId: Any? = null) =
        event("track_schedule_tap", "transport_id" to transportId, "schedule_id" to scheduleId)

    fun trackSchedulesScreen(joinToString: Any? = null) =
        event("track_schedules_screen", "join_to_string" to joinToString)

    fun trackScreen(transportId: Any? = null, scheduleId: Any? = null, trackId: Any? = null) =
        event("track_screen", "transport_id" to transportId, "schedule_id" to scheduleId, "track_id" to trackId)

    /**
     * The uuid value is sent as whatever toString returns.
     */
    fun trackScreenPc(stopId: Any? = null, uuid: Any? = null) =
        event("track_screen_pc", "stop_id" to stopId, "uuid" to uuid)

    fun trackScreenPgDefault(vehicleType: Any? = null) =
        event("track_screen_pg_default", "vehicle_type" to vehicleType)

    /**
     * trip_mode_value, yet another mode key besides the rental ones.
     */
    fun trackScreenSgDefault(tripModeValue: Any? = null, providerIds: Any? = null) =
        event("track_screen_sg_default", "trip_mode_value" to tripModeValue, "provider_ids" to providerIds)

    fun trackSearchTap() = event("track_search_tap")

    fun trackSourceDetailsTap() = event("track_source_details_tap")

    fun trackStationScheduleTrack(stopId: Any? = null, scheduleId: Any? = null, trackId: Any? = null) =
        event("track_station_schedule_track", "stop_id" to stopId, "schedule_id" to scheduleId, "track_id" to trackId)

    fun trackStringEvent(value1: Any? = null) =
        event("track_string_event", "value1" to value1)

    fun trackSupportCategoryScreenOpen() = event("track_support_category_screen_open")

    /**
     * termKeys and isAccepted each become one string; a list of keys is not split into several
     * attributes.
     */
    fun trackTermKeysDefaultScreen(termKeys: Any? = null, isAccepted: Any? = null, companyTag: Any? = null) =
        event("track_term_keys_default_screen", "term_keys" to termKeys, "is_accepted" to isAccepted, "company_tag" to companyTag)

    fun trackTermLinkTap(termKey: Any? = null, value2: Any? = null) =
        event("track_term_link_tap", "term_key" to termKey, "value2" to value2)

    /**
     * The parameter not supplies the attribute key not as written, followed by value3.
     */
    fun trackTermTap(key: Any? = null, not: Any? = null, value3: Any? = null) =
        event("track_term_tap", "key" to key, "not" to not, "value3" to value3)

    fun trackThanksScreen() = event("track_thanks_screen")

    fun trackVehicleGroupTap(providerId: Any? = null, groupId: Any? = null) =
        event("track_vehicle_group_tap", "provider_id" to providerId, "group_id" to groupId)

    /**
     * The keys join_to_string_id, or_empty and join_to_string_name come from the parameter names
     * as written.
     */
    fun trackVehicleListShown(joinToStringId: Any? = null, orEmpty: Any? = null, joinToStringName: Any? = null) =
        event("track_vehicle_list_shown", "join_to_string_id" to joinToStringId, "or_empty" to orEmpty, "join_to_string_name" to joinToStringName)

    fun trackVehicleSharingScreen(providerIds: Any? = null) =
        event("track_vehicle_sharing_screen", "provider_ids" to providerIds)

    /**
     * Six attributes, from rental_trip_mode_value to subcategory. Naming arguments avoids
     * depending on this order.
     */
    fun trackVehicleTap(rentalTripModeValue: Any? = null, stationId: Any? = null, vehicleType: Any? = null, providerId: Any? = null, vehicleId: Any? = null, subcategory: Any? = null) =
        event("track_vehicle_tap", "rental_trip_mode_value" to rentalTripModeValue, "station_id" to stationId, "vehicle_type" to vehicleType, "provider_id" to providerId, "vehicle_id" to vehicleId, "subcategory" to subcategory)

    fun trackWebPermissionErrorDismiss() = event("track_web_permission_error_dismiss")

    fun trackWebViewProfileScreen() = event("track_web_view_profile_screen")

    fun tripPurposeScreen() = event("trip_purpose_screen")

    fun tripPurposeTap(choiceId: Any? = null) =
        event("trip_purpose_tap", "choice_id" to choiceId)

    fun tripSummaryCloseTap() = event("trip_summary_close_tap")

    fun tripSummaryDoneTap() = event("trip_summary_done_tap")

    fun tripSummaryHelpTap(providerId: Any? = null, vehicleName: Any? = null, vehicleId: Any? = null) =
        event("trip_summary_help_tap", "provider_id" to providerId, "vehicle_name" to vehicleName, "vehicle_id" to vehicleId)

    fun tripSummaryManualsTap(providerId: Any? = null, vehicleId: Any? = null, vehicleName: Any? = null) =
        event("trip_summary_manuals_tap", "provider_id" to providerId, "vehicle_id" to vehicleId, "vehicle_name" to vehicleName)

    /**
     * booking_id first, then provider_id, vehicle_id and vehicle_name.
     */
    fun tripSummaryScreen(bookingId: Any? = null, providerId: Any? = null, vehicleId: Any? = null, vehicleName: Any? = null) =
        event("trip_summary_screen", "booking_id" to bookingId, "provider_id" to providerId, "vehicle_id" to vehicleId, "vehicle_name" to vehicleName)

    fun unexpectedRequirementScreenEvent() = event("unexpected_requirement_screen_event")

    fun unknownRequirementTap() = event("unknown_requirement_tap")

    fun validFromDatePickerScreen() = event("valid_from_date_picker_screen")

    fun validFromTimePickerScreen() = event("valid_from_time_picker_screen")

    fun vehicleGroupBackTap() = event("vehicle_group_back_tap")

    fun vehicleGroupScanTap() = event("vehicle_group_scan_tap")

    /**
     * vehicle_group_id, while trackVehicleGroupTap uses group_id.
     */
    fun vehicleGroupScreen(providerId: Any? = null, vehicleGroupId: Any? = null) =
        event("vehicle_group_screen", "provider_id" to providerId, "vehicle_group_id" to vehicleGroupId)

    fun vehicleLinkTap(providerId: Any? = null, vehicleName: Any? = null, vehicleId: Any? = null) =
        event("vehicle_link_tap", "provider_id" to providerId, "vehicle_name" to vehicleName, "vehicle_id" to vehicleId)

    /**
     * The provider key here is prov_id, so a consumer reading provider_id will not find it on this
     * event.
     */
    fun vehicleNotAvailableModalShow(vehicleType: Any? = null, provId: Any? = null) =
        event("vehicle_not_available_modal_show", "vehicle_type" to vehicleType, "prov_id" to provId)

    fun vehicleNumberInputScreen() = event("vehicle_number_input_screen")

    fun vehicleNumberSubmitTapped() = event("vehicle_number_submit_tapped")

    /**
     * analytics_name is taken from the parameter name.
     */
    fun webViewScreen(analyticsName: Any? = null) =
        event("web_view_screen", "analytics_name" to analyticsName)

    fun workMenuOpened() = event("work_menu_opened")

    fun workTap(toAnalyticsOrigin: Any? = null) =
        event("work_tap", "to_analytics_origin" to toAnalyticsOrigin)

    /**
     * The last of the default-parameter builders; like homeTapped, it records only value1.
     */
    fun workTapped(value1: Any? = null) =
        event("work_tapped", "value1" to value1)


    // Called from Java with Kotlin's default-argument convention: the factory, the arguments, a
    // mask whose bit i marks argument i as left out, and an unused marker.

    private fun given(value: Any?, mask: Int, index: Int): Any? =
        if (mask and (1 shl index) != 0) null else value

    /**
     * Bit 0 of mask controls origin: given returns null when the bit is set, so mask 1 drops
     * origin whatever value is passed, and mask 0 keeps it. A null origin is dropped either way.
     * Being JvmStatic on an object, it is callable as a static method from Java, and it builds the
     * event through the passed factory.
     */
    @JvmStatic
    fun `accountStackTap$default`(factory: AnalyticsEventFactory, origin: Any?, mask: Int, marker: Any?) =
        factory.event("account_stack_tap", "origin" to given(origin, mask, 0))

    /**
     * Bit 0 controls active_trip_id and bit 1 controls origin. Example: mask 2 with activeTripId 9
     * and origin "map" keeps active_trip_id=9 and drops origin; mask 3 yields an empty map.
     */
    @JvmStatic
    fun `activeTripScreenOpen$default`(factory: AnalyticsEventFactory, activeTripId: Any?, origin: Any?, mask: Int, marker: Any?) =
        factory.event("active_trip_screen_open", "active_trip_id" to given(activeTripId, mask, 0), "origin" to given(origin, mask, 1))

    /**
     * No default values and no mask, so all four arguments must be passed, though each may be
     * null. The batch_ prefix adds a batch-named copy carrying vehicle_type, origin, provider_name
     * and booking_id, then event=batch_book_ride.
     */
    fun batchBookRide(vehicleType: Any?, origin: Any?, providerName: Any?, bookingId: Any?) =
        event("batch_book_ride", "vehicle_type" to vehicleType, "origin" to origin, "provider_name" to providerName, "booking_id" to bookingId)

    /**
     * The function is named createBatchReserveRide but passes batch_reserve_ride, so the prefix
     * test in event() matches and the batch-named copy is produced.
     */
    fun createBatchReserveRide(vehicleType: Any?, date: Any?, bookingId: Any?) =
        event("batch_reserve_ride", "vehicle_type" to vehicleType, "date" to date, "booking_id" to bookingId)

    /**
     * Masks apply by position among the data parameters: bit 0 for value1, bit 1 for origin.
     */
    @JvmStatic
    fun `birthDateClickEvent$default`(factory: AnalyticsEventFactory, value1: Any?, origin: Any?, mask: Int, marker: Any?) =
        factory.event("birth_date_click_event", "value1" to given(value1, mask, 0), "origin" to given(origin, mask, 1))

    /**
     * Uses the same masking as the $default builders even though its name lacks that suffix; mask
     * 1 drops origin.
     */
    @JvmStatic
    fun bookingClickEvent(factory: AnalyticsEventFactory, origin: Any?, mask: Int, marker: Any?) =
        factory.event("booking_click_event", "origin" to given(origin, mask, 0))

    /**
     * country_click_event with at most an origin attribute, controlled by bit 0.
     */
    @JvmStatic
    fun `countryClickEvent$default`(factory: AnalyticsEventFactory, origin: Any?, mask: Int, marker: Any?) =
        factory.event("country_click_event", "origin" to given(origin, mask, 0))

    /**
     * A plain instance method without JvmStatic or mask, always giving an empty map.
     */
    fun createUserLogoutEvent() = event("create_user_logout_event")

    /**
     * Bits 0, 1 and 2 cover deep_link, value2 and origin. mask 5 (binary 101) drops deep_link and
     * origin and keeps value2.
     */
    @JvmStatic
    fun deepLinkOpened(factory: AnalyticsEventFactory, deepLink: Any?, value2: Any?, origin: Any?, mask: Int, marker: Any?) =
        factory.event("deep_link_opened", "deep_link" to given(deepLink, mask, 0), "value2" to given(value2, mask, 1), "origin" to given(origin, mask, 2))

    /**
     * default_event with origin as its only possible attribute.
     */
    @JvmStatic
    fun `defaultEvent$default`(factory: AnalyticsEventFactory, origin: Any?, mask: Int, marker: Any?) =
        factory.event("default_event", "origin" to given(origin, mask, 0))

    /**
     * Same one-argument mask layout as countryClickEvent.
     */
    @JvmStatic
    fun `genderClickEvent$default`(factory: AnalyticsEventFactory, origin: Any?, mask: Int, marker: Any?) =
        factory.event("gender_click_event", "origin" to given(origin, mask, 0))

    /**
     * Four masked arguments: bits 0 to 3 for ticket_provider_id, value2, stop_id and origin. Bits
     * 4 and above are never tested, so setting them changes nothing.
     */
    @JvmStatic
    fun mapAnnotationTapEvent(factory: AnalyticsEventFactory, ticketProviderId: Any?, value2: Any?, stopId: Any?, origin: Any?, mask: Int, marker: Any?) =
        factory.event("map_annotation_tap_event", "ticket_provider_id" to given(ticketProviderId, mask, 0), "value2" to given(value2, mask, 1), "stop_id" to given(stopId, mask, 2), "origin" to given(origin, mask, 3))

    /**
     * map_reset_event, with origin on bit 0.
     */
    @JvmStatic
    fun mapResetEvent(factory: AnalyticsEventFactory, origin: Any?, mask: Int, marker: Any?) =
        factory.event("map_reset_event", "origin" to given(origin, mask, 0))

    /**
     * nearby_stack_tap, with origin on bit 0.
     */
    @JvmStatic
    fun `nearbyStackTap$default`(factory: AnalyticsEventFactory, origin: Any?, mask: Int, marker: Any?) =
        factory.event("nearby_stack_tap", "origin" to given(origin, mask, 0))

    /**
     * An origin of null stays absent even with mask 0, because event() drops nulls after given
     * returns them.
     */
    @JvmStatic
    fun openUrlEvent(factory: AnalyticsEventFactory, origin: Any?, mask: Int, marker: Any?) =
        factory.event("open_url_event", "origin" to given(origin, mask, 0))

    /**
     * phone_number_click_event, masked like the other one-argument builders.
     */
    @JvmStatic
    fun `phoneNumberClickEvent$default`(factory: AnalyticsEventFactory, origin: Any?, mask: Int, marker: Any?) =
        factory.event("phone_number_click_event", "origin" to given(origin, mask, 0))

    /**
     * polygons_cleared_event, with only origin on bit 0.
     */
    @JvmStatic
    fun polygonsClearedEvent(factory: AnalyticsEventFactory, origin: Any?, mask: Int, marker: Any?) =
        factory.event("polygons_cleared_event", "origin" to given(origin, mask, 0))

    /**
     * profile_web_view_click_event, with origin on bit 0.
     */
    @JvmStatic
    fun `profileWebViewClickEvent$default`(factory: AnalyticsEventFactory, origin: Any?, mask: Int, marker: Any?) =
        factory.event("profile_web_view_click_event", "origin" to given(origin, mask, 0))

    /**
     * The widest masked builder: five arguments on bits 0 to 4. mask 31 yields request_event with
     * an empty map, and so does a negative mask such as -1, which has those bits set.
     */
    @JvmStatic
    fun `requestEvent$default`(factory: AnalyticsEventFactory, label: Any?, providerId: Any?, vehicleId: Any?, vehicleName: Any?, origin: Any?, mask: Int, marker: Any?) =
        factory.event("request_event", "label" to given(label, mask, 0), "provider_id" to given(providerId, mask, 1), "vehicle_id" to given(vehicleId, mask, 2), "vehicle_name" to given(vehicleName, mask, 3), "origin" to given(origin, mask, 4))

    /**
     * Bits 0 to 3 for provider_id, booking_id, product_display_name and origin, matching the
     * parameter order.
     */
    @JvmStatic
    fun rideHailingBookingClicked(factory: AnalyticsEventFactory, providerId: Any?, bookingId: Any?, productDisplayName: Any?, origin: Any?, mask: Int, marker: Any?) =
        factory.event("ride_hailing_booking_clicked", "provider_id" to given(providerId, mask, 0), "booking_id" to given(bookingId, mask, 1), "product_display_name" to given(productDisplayName, mask, 2), "origin" to given(origin, mask, 3))

    /**
     * The same three vehicle keys plus origin as vehicleEvent, under a different event name.
     */
    @JvmStatic
    fun `sharingBookingSelected$default`(factory: AnalyticsEventFactory, providerId: Any?, vehicleId: Any?, vehicleName: Any?, origin: Any?, mask: Int, marker: Any?) =
        factory.event("sharing_booking_selected", "provider_id" to given(providerId, mask, 0), "vehicle_id" to given(vehicleId, mask, 1), "vehicle_name" to given(vehicleName, mask, 2), "origin" to given(origin, mask, 3))

    /**
     * tickets_stack_tap, with origin on bit 0.
     */
    @JvmStatic
    fun `ticketsStackTap$default`(factory: AnalyticsEventFactory, origin: Any?, mask: Int, marker: Any?) =
        factory.event("tickets_stack_tap", "origin" to given(origin, mask, 0))

    /**
     * Event name track_screen_q1_default; bit 0 masks value1 and bit 1 masks origin.
     */
    @JvmStatic
    fun `trackScreenQ1Default$default`(factory: AnalyticsEventFactory, value1: Any?, origin: Any?, mask: Int, marker: Any?) =
        factory.event("track_screen_q1_default", "value1" to given(value1, mask, 0), "origin" to given(origin, mask, 1))

    /**
     * The same three keys and bit layout as deepLinkOpened, under a different event name.
     */
    @JvmStatic
    fun `trackScreenV7Default$default`(factory: AnalyticsEventFactory, deepLink: Any?, value2: Any?, origin: Any?, mask: Int, marker: Any?) =
        factory.event("track_screen_v7_default", "deep_link" to given(deepLink, mask, 0), "value2" to given(value2, mask, 1), "origin" to given(origin, mask, 2))

    /**
     * Bits 0 to 3 cover provider_id, vehicle_id, vehicle_name and origin; mask 8 drops only
     * origin.
     */
    @JvmStatic
    fun `vehicleEvent$default`(factory: AnalyticsEventFactory, providerId: Any?, vehicleId: Any?, vehicleName: Any?, origin: Any?, mask: Int, marker: Any?) =
        factory.event("vehicle_event", "provider_id" to given(providerId, mask, 0), "vehicle_id" to given(vehicleId, mask, 1), "vehicle_name" to given(vehicleName, mask, 2), "origin" to given(origin, mask, 3))

    /**
     * The last masked builder; like the other stack taps, it carries only origin on bit 0.
     */
    @JvmStatic
    fun `vehicleSubscriptionsStackTap$default`(factory: AnalyticsEventFactory, origin: Any?, mask: Int, marker: Any?) =
        factory.event("vehicle_subscriptions_stack_tap", "origin" to given(origin, mask, 0))

}
