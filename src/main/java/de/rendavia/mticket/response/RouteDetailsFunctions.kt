package de.rendavia.mticket.response

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.vallato.core.model.ActiveTripStep
import com.vallato.core.model.ActiveTripSteps
import com.vallato.core.model.DisruptionSeverity
import com.vallato.core.model.Provider
import com.vallato.core.model.Schedule
import com.vallato.core.model.SharedVehicle
import com.vallato.core.model.VehicleGroup
import com.vallato.core.model.VehicleType
import com.vallato.mapannotation.AnnotationSize
import com.vallato.mapannotation.model.GroupAnnotationType
import com.vallato.mapannotation.model.ProviderVehicleGroupAnnotation
import com.vallato.ui.atom.Badge
import com.vallato.ui.atom.BadgeViewModel
import com.vallato.ui.component.MirrorScrollView

/**
 * The group as a map marker of [provider], in the provider's icon and colours; [annotationType]
 * says whether it counts vehicles or free parking spots.
 */
fun VehicleGroup.asMapAnnotation(
    provider: Provider,
    isSelected: Boolean,
    annotationSize: AnnotationSize = AnnotationSize.LARGE,
    annotationType: GroupAnnotationType = GroupAnnotationType.VEHICLES,
): ProviderVehicleGroupAnnotation =
    ProviderAnnotationsKt.vehicleGroupAnnotation(this, provider, isSelected, annotationSize, annotationType, null, null, null)

/** The trip's step kinds as analytics names them, comma separated ("WALK,TRANSIT,WALK"). */
fun ActiveTripSteps.modesText(): String = TripTextFormatter.describeSteps(this)

/** The severity as analytics events name it. */
fun DisruptionSeverity?.trackingKey(): String = DisruptionSeverityColors.trackingValue(this)

/** The first step's start as analytics names a trip's departure ("unspecified" without one). */
fun ActiveTripStep?.departureTimeText(): String = TripTextFormatter.getStartName(this, "unspecified")

/** The last step's end as analytics names a trip's arrival ("unspecified" without one). */
fun ActiveTripStep?.arrivalTimeText(): String = TripTextFormatter.getEndName(this, "unspecified")

/** The width in pixels this badge view takes for [model]. */
fun Badge.measureWidth(model: BadgeViewModel): Int = BadgeStyler.measure(this, model)

/** Scrolls this column along with [recyclerView] and places its views beside the list's rows. */
fun MirrorScrollView.syncWith(recyclerView: RecyclerView) = attachRecyclerView(recyclerView)

/** The small badge of an alternative line of a public transport step. */
fun Schedule.toAlternativeBadge(): SmallScheduleBadge = FlexboxMeasurer.toScheduleBadge(this)

/** Whether the provider's vehicles of this type are picked by scanning their QR code. */
fun Provider.isSharedVehicleQrFormat(vehicleType: VehicleType?, vehicleSubtype: String?): Boolean =
    ProviderExtensionsKt.supportsQrCode(this, vehicleType, vehicleSubtype)

/** The title of the button that opens [vehicle]: the provider's unlock or reserve action. */
fun Provider.vehicleButtonLabel(context: Context, vehicle: SharedVehicle): String =
    VehicleSharingKt.getActionButtonText(this, context, vehicle)

/**
 * Links [sheet] to the map of [mapBinding] (see [MapBottomSheetBinder.bindMapToSheet]): [onLayout]
 * runs once the sheet is laid out, [onSlide] each time the sheet moves.
 */
fun Fragment.setupBottomSheet(
    sheet: View,
    mapBinding: MapController<*>,
    onLayout: () -> Unit,
    onSlide: () -> Unit,
): ManagedDisposable = MapBottomSheetBinder.bindMapToSheet(sheet, mapBinding, onLayout, { _, _ -> onSlide() })
