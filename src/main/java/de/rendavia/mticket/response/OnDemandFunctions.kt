package de.rendavia.mticket.response

import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import com.vallato.core.model.Provider
import com.vallato.core.model.ProviderAccountIntent
import com.vallato.core.model.RentalTripMode
import com.vallato.core.model.RentalVehicle
import com.vallato.core.model.VehiclePricing
import com.vallato.core.model.VehicleType
import com.vallato.networking.Status
import java.util.Calendar
import java.util.Locale

/*
 * Provider, rental and formatting helpers of the Java *Kt classes in the form the on-demand
 * screens call them, and a few small ones of their own.
 */

fun hasPendingIntent(provider: Provider, intents: List<ProviderAccountIntent>?): Boolean =
    ProviderExtensionsKt.hasPendingIntent(provider, intents.orEmpty())

fun Provider.hasRegistrationFee(): Boolean = ProviderExtensionsKt.hasRegistrationFee(this)

fun Provider.supportsQrCode(vehicleType: VehicleType?, vehicleSubtype: String?): Boolean =
    ProviderExtensionsKt.supportsQrCode(this, vehicleType, vehicleSubtype)

fun hasSingleTripMode(providers: List<Provider>): Boolean = RentalTripModesKt.hasSingleTripMode(providers)

@JvmName("hasSingleTripModeOf")
fun List<Provider>.hasSingleTripMode(): Boolean = RentalTripModesKt.hasSingleTripMode(this)

fun List<Provider>.collectRentalTripModes(): List<RentalTripMode> = RentalTripModesKt.collectRentalTripModes(this)

/** The vehicle's pricing, completed with the provider's rental pricing. */
fun mergePricing(vehicle: RentalVehicle?, provider: Provider): VehiclePricing? = TripUtils.mergePricing(vehicle, provider)

fun Status.getErrorMessageRes(): Int = StatusMessagesKt.getErrorMessageRes(this)

fun com.vallato.core.model.Locale.toLocale(): Locale = LocaleUtilsKt.toLocale(this)

/** Joins the non-blank members with " · ". */
fun joinWithDefaultSeparator(vararg members: CharSequence?, separator: CharSequence = " · "): CharSequence =
    CharSequenceJoinKt.joinWithDefaultSeparator(members, separator)

fun Calendar.isAm(): Boolean = AmPmUtils.isAm(this)

fun NumberPicker.getAmPmIndex(): Int = AmPmUtils.getAmPmIndex(this)

/** A disposable that dismisses the dialog when disposed. */
fun DialogFragment.dismissOnDispose(): Disposable = DialogExtensionsKt.dismissOnDispose(this)

/** The comma-separated provider ids as a query value: none when empty. */
fun String.toQueryValue(): String? = takeIf { it.isNotBlank() }

/** The language whose dates put the day first ("dd. MMMM"). */
fun getLanguageCode(): String = "de"

/** Epoch milliseconds as a rental request date, in the server's form (see RentalDateFormat). */
val Long.asDate: String get() = format(this)

/** The short date pattern (day and abbreviated month) of locale, e.g. "d MMM" or "MMM d". */
fun getShortDatePattern(locale: com.vallato.core.model.Locale): String =
    android.text.format.DateFormat.getBestDateTimePattern(locale.toLocale(), "dMMM")
