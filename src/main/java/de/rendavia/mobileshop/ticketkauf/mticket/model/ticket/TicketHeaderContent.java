package de.rendavia.mobileshop.ticketkauf.mticket.model.ticket;

/**
 * One piece of header content. The "type" field selects the subclass when a template is parsed
 * (see TicketHeaderContentDeserializer).
 */
public abstract class TicketHeaderContent {

    protected String type;

    public final String getType() {
        return type;
    }

    /**
     * Used when the content is the template's security animation: it takes the top area of the
     * global compilation, which applySecurityAnimation has created.
     */
    public void applyContent(TicketTemplateContent content) {
        content.getHeader().getGlobal().setTop(this);
    }
}
