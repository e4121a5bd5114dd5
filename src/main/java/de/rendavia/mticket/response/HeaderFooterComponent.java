/*
 * Header-footer source whose header is a VisitableNode and whose footer is a ProductIdentity.
 */
package de.rendavia.mticket.response;

public interface HeaderFooterComponent extends HeaderFooterSource {

    @Override
    public abstract VisitableNode getHeaderModel();

    public abstract ProductIdentity getFooterModel();

}
