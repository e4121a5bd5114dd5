/*
 * View contract for showing a list of terms or clearing the terms shown.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Term;

import java.util.List;

public interface TermsView {
    void clearTerms();

    void showTerms(List<Term> list);
}
