package de.rendavia.mticket.response

import android.content.Context
import java.time.Clock

/** The subscription tab's mapper under the name the fragment injector builds it by. */
class VehicleSubscriptionFormatter(context: Context, clock: Clock, timeFormatter: TimeFormatter) :
    VehicleSubscriptionUIDataMapper(context, clock, timeFormatter)
