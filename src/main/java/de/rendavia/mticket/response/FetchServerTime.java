/*
 * Zero-argument function that stamps the shared holder with the current uptime and then starts the
 * server-time request through the controller's repository. ServerTimeResultHandler later subtracts
 * this stamp to add the request delay to the server's time.
 */
package de.rendavia.mticket.response;

import android.os.SystemClock;

import com.vallato.core.model.ServerTime;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FetchServerTime extends Lambda<PendingCall<ServerTime>> implements Function0<PendingCall<ServerTime>> {
    final Holder<Long> holder;
    final BookingTimeController this$0;

    FetchServerTime(Holder<Long> holder, BookingTimeController $receiver) {
        super(0);
		this.holder = holder;
		this.this$0 = $receiver;
    }

    @Override
    public final PendingCall<ServerTime> invoke() {
        this.holder.value = SystemClock.uptimeMillis();
        return BookingTimeController.access$getService$p(this.this$0).fetchServerTime();
    }
}
