/*
 * Provides a DocumentVerificationSupport taken from CellRepository. It is exposed as a
 * TrackableResult with a shared provider instance.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.DocumentVerificationSupport;
import dagger.internal.Preconditions;

public final class DocumentVerificationSupportProvider implements TrackableResult<DocumentVerificationSupport> {
    /**
     * The holder idiom creates the singleton lazily, on the first call to getInstance, with the
     * class loader handling thread safety.
     */
    private static final class InstanceHolder {
        private static final DocumentVerificationSupportProvider INSTANCE = new DocumentVerificationSupportProvider();
    }

    public static DocumentVerificationSupportProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static DocumentVerificationSupport createSupport() {
        // checkNotNullFromProvides throws if the repository returns null, so callers never receive
        // null.
        return Preconditions.checkNotNullFromProvides(CellRepository.INSTANCE.createDocumentVerificationSupport());
    }

    @Override
    public DocumentVerificationSupport get() {
        // Delegates on every call; no result is cached in this class.
        return createSupport();
    }
}
