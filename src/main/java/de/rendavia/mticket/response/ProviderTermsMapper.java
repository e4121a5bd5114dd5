/*
 * Converts provider terms into HandledProviderTerms, one per input in the same order, keeping each
 * provider id and converting its terms through TermsKt.toHandledTerms. An empty list gives an
 * empty list, and the public mapTerms only delegates to the private builder.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.ProviderTerms;
import com.vallato.core.util.HandledProviderTerms;

import java.util.ArrayList;
import java.util.List;

public final class ProviderTermsMapper {
    public static final List<HandledProviderTerms> mapTerms(List<ProviderTerms> list) {
        return toHandledTerms(list);
    }

    private static final List<HandledProviderTerms> toHandledTerms(List<ProviderTerms> list) {
        ArrayList<HandledProviderTerms> arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(list, 10));
        for (ProviderTerms providerTerms : list) {
            arrayList.add(new HandledProviderTerms(providerTerms.getProviderId(), TermsKt.toHandledTerms(providerTerms.getTerms())));
        }
        return arrayList;
    }
}
