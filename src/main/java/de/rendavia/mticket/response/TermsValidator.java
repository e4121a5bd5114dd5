/*
 * Checks a Config's term list: hasAcceptedRequiredTerms delegates to checkRequiredTerms, which
 * scans the terms in order and stops at the first one that is required but not accepted. Terms
 * that are not required never affect the result.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Config;
import com.vallato.core.model.Term;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class TermsValidator {
    public static final boolean hasAcceptedRequiredTerms(Config config) {
        return checkRequiredTerms(config);
    }

    // True unless some required term is still unaccepted
    private static final boolean checkRequiredTerms(Config config) {
        List<Term> terms = config.getTerms();
        boolean isCollection = terms instanceof Collection;
        boolean accepted = false;
        // An empty list returns true at once; terms is a List, so the Collection test holds for
        // any non-null list.
        if (isCollection && terms.isEmpty()) {
            return true;
        }
        Iterator<Term> it = terms.iterator();
        while (it.hasNext()) {
            Term term = it.next();
            boolean missing = true;
            if (!term.getRequired() || term.getAccepted()) {
                missing = false;
            }
            if (missing) {
                // accepted is never changed from false, so this returns false; for example, a term
                // with required true and accepted false ends the scan here.
                return accepted;
            }
        }
        return true;
    }
}
