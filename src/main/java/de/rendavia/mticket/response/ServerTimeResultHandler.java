/*
 * One-argument function that runs with each server-time result. On Success it restarts the
 * controller's ticks at the server's time plus the uptime that passed since FetchServerTime
 * stamped the holder. Any other result leaves the clock as it is.
 */
package de.rendavia.mticket.response;

import android.os.SystemClock;

import com.vallato.core.model.ServerTime;
import de.rendavia.mticket.response.Result.Success;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ServerTimeResultHandler extends Lambda implements Function1 {

    ServerTimeResultHandler(Holder<Long> holder, BookingTimeController $receiver) {
        super(1);
		this.holder = holder;
		this.this$0 = $receiver;
    }

	@SuppressWarnings("unchecked")
    public final void handleResult(Result<ServerTime> result) {
        Intrinsics.checkNotNullParameter(result, "it");
        Success<ServerTime> success = null;
        if (result instanceof Success) {
            success = (Success<ServerTime>) result;
        }
        if (success != null) {
            Holder<Long> holder = this.holder;
            BookingTimeController controller = this.this$0;
            // Example: the server reports 1000000, the request was stamped at uptime 50000 and it
            // is now uptime 50300, so ticks restart at 1000300. If the holder was never stamped,
            // the server time is used without correction.
            Number number = holder.value;
            // Add the time the request took since it was sent.
            BookingTimeController.startTicking(controller,
					success.getData().getCurrentTimeMillis() + (number == null ? 0 : SystemClock.uptimeMillis() - number.longValue()));
        }
    }

	@Override
    public Object invoke(Object objResult) {
        handleResult((Result<ServerTime>) objResult);
        return Unit.INSTANCE;
    }

	final Holder<Long> holder;
	final BookingTimeController this$0;
}
