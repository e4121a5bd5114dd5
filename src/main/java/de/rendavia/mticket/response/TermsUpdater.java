/*
 * Builds an UpdatePlatformTerms request from the given terms, the stored install id and the device
 * info, then sends it through LegalTermsApi. The caller's continuation is passed to
 * Callbacks.await for the result. The authenticated endpoint is used only when both str and str2
 * are non-null, with str2 sent prefixed by "Bearer ". updateTermsDefaults clears these two
 * arguments according to mask bits before delegating.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.EmptySuccessResponse;
import com.vallato.core.model.UpdatePlatformTerms;
import com.vallato.core.model.VersionedTerm;

import java.util.List;
import kotlin.coroutines.Continuation;

/**
 * Sends terms update to the API
 */
public final class TermsUpdater {

    private final LegalTermsApi termsService;
    private final InstallStore installStore;
    private final ContextStore deviceInfo;

    public TermsUpdater(
            LegalTermsApi termsService,
            InstallStore installStore,
            ContextStore deviceInfo
    ) {
        this.termsService = termsService;
        this.installStore = installStore;
        this.deviceInfo = deviceInfo;
    }

    public static Object updateTermsDefaults(
            TermsUpdater termsUpdater,
            List list,
            String str,
            String str2,
            Continuation continuation,
            int i,
            Object obj
    ) {
        // Mask bit 2 clears str and bit 4 clears str2; e.g. mask 6 clears both and so leads to the
        // unauthenticated call.
        if ((i & 2) != 0) {
            str = null;
        }
        if ((i & 4) != 0) {
            str2 = null;
        }
        return termsUpdater.updateTerms(list, str, str2, continuation);
    }

    /**
     * Sends the terms without a user id and token, so the unauthenticated endpoint is used.
     */
    public final Object updateTerms(List<VersionedTerm> list, Continuation<? super Result<EmptySuccessResponse>> continuation) {
        return updateTerms(list, null, null, continuation);
    }

    public final Object updateTerms(
            List<VersionedTerm> list,
            String str,
            String str2,
            Continuation<? super Result<EmptySuccessResponse>> continuation
    ) {
        // The request carries the install ID and device info; the user and region stay unset.
        UpdatePlatformTerms termsData = new UpdatePlatformTerms(
                list,
                null,
                this.installStore.getInstallId(),
                this.deviceInfo.getDeviceInfo(),
                null
        );
        // If either str or str2 is null, the unauthenticated endpoint is used even when the other
        // one is set; e.g. str2 "abc" is sent as "Bearer abc".
        return Callbacks.await((str == null || str2 == null) ? this.termsService.updatePlatformTerms(termsData) : this.termsService.updatePlatformTermsWithAuth(termsData, str, Intrinsics.stringPlus("Bearer ", str2)), (Continuation) continuation);
    }
}
