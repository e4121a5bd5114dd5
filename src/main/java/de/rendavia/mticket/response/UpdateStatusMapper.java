/*
 * Maps Play Core app update info, or a raw install status code, to UpdateStatus. It reports
 * AVAILABLE when the update check allows one, and otherwise DOWNLOADING or OTHER from the install
 * status.
 */
package de.rendavia.mticket.response;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.vallato.settings.update.AppUpdateUtilsKt;
import com.vallato.settings.update.UpdateStatus;

public final class UpdateStatusMapper {

	public static final UpdateStatus statusFromCode(int code) {
		return statusFromDownloadCode(code);
	}


	public static final UpdateStatus mapUpdateStatus(AppUpdateInfo pendingIntentSet) {
		UpdateStatus availableStatus = mapAvailableStatus(pendingIntentSet);
		return availableStatus;
	}

	private static final UpdateStatus statusFromDownloadCode(int code) {
		UpdateStatus result;
		// Codes 1 and 2 both give DOWNLOADING; every other code, unknown ones included, gives
		// OTHER.
		switch (code) {
			case 1:
			case 2:
				result = UpdateStatus.DOWNLOADING;
				break;
			default:
				result = UpdateStatus.OTHER;
				break;
		}
		return result;
	}

	private static final UpdateStatus mapAvailableStatus(AppUpdateInfo pendingIntentSet) {
		// The allowed check runs first, so an allowed update reports AVAILABLE whatever
		// installStatus returns.
		UpdateStatus result = AppUpdateUtilsKt.isUpdateAllowedFor(pendingIntentSet, 0) ?
				UpdateStatus.AVAILABLE :
				statusFromDownloadCode(pendingIntentSet.installStatus());
		return result;
	}

}
