/*
 * Checks whether any versioned term has been accepted, and turns handled provider terms into one
 * batch update. The batch holds one UpdateProviderTerms per input item, in input order, with each
 * item's terms converted by TermsConverter.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.UpdateBatchProviderTerms;
import com.vallato.core.model.UpdateProviderTerms;
import com.vallato.core.model.VersionedTerm;
import com.vallato.core.util.HandledProviderTerms;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ProviderTermsUtils {
    public static final boolean noTermsAccepted(List terms) {
        return hasNoAcceptedTerms(terms);
    }

    public static final UpdateBatchProviderTerms toUpdateBatch(List handledTerms) {
        return buildUpdateBatch(handledTerms);
    }

    private static final boolean hasNoAcceptedTerms(List terms) {
        // An empty list has no accepted terms and returns true; otherwise the first accepted term
        // found returns false.
        if (!(terms instanceof Collection) || !((Collection)terms).isEmpty()) {
            Iterator iterator = terms.iterator();

            while(iterator.hasNext()) {
                VersionedTerm term = (VersionedTerm)iterator.next();
                if (term.getAccepted()) {
                    return false;
                }
            }
        }

        return true;
    }

    private static final UpdateBatchProviderTerms buildUpdateBatch(List handledTerms) {
        // The list is presized from the input, with 10 passed as the default.
        ArrayList updates = new ArrayList(CollectionUtils.collectionSizeOrDefault(handledTerms, 10));
        Collection destination = updates;
        Iterator iterator = handledTerms.iterator();

        while(iterator.hasNext()) {
            HandledProviderTerms item = (HandledProviderTerms)iterator.next();
            // The third argument is always null here; an empty input yields a batch with an empty
            // list.
            UpdateProviderTerms update = new UpdateProviderTerms(item.getProviderId(), TermsConverter.toTermUpdates(item.getTerms()), null);
            destination.add(update);
        }

        return new UpdateBatchProviderTerms((List)destination);
    }
}
