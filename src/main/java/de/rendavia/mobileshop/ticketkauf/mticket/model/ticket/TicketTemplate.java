/*
 * Holds a ticket template's content together with the purchase it belongs to, identified by
 * purchase_id, backend_key and template_id.
 */
package de.rendavia.mobileshop.ticketkauf.mticket.model.ticket;

import de.rendavia.mobileshop.ticketkauf.mticket.model.BaseModel;

public class TicketTemplate extends BaseModel {

    private TicketTemplateContent content;
    private String purchase_id;
    private String backend_key;
    private String template_id;

    public final TicketTemplateContent getContent() {
        return content;
    }

    public final String getPurchaseId() {
        return purchase_id;
    }

    /**
     * Compares content and purchase_id only, so templates that differ just in backend_key or
     * template_id are equal; hashCode uses the same two fields, keeping the two consistent.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        TicketTemplate other = (TicketTemplate) obj;
        if (content == null) {
            if (other.content != null) {
                return false;
            }
        } else if (!content.equals(other.content)) {
            return false;
        }
        if (purchase_id == null) {
            if (other.purchase_id != null) {
                return false;
            }
        } else if (!purchase_id.equals(other.purchase_id)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((content == null) ? 0 : content.hashCode());
        result = prime * result + ((purchase_id == null) ? 0 : purchase_id.hashCode());
        return result;
    }
}
