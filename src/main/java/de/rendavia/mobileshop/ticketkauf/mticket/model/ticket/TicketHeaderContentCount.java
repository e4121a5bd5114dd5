package de.rendavia.mobileshop.ticketkauf.mticket.model.ticket;

import java.util.Map;

/**
 * Text that shows a running time. schemata maps a remaining time in milliseconds to the text
 * pattern used from then on (placeholders %d% %H% %m% %s%, doubled for zero padding);
 * schemata_default is used when no key applies.
 */
public abstract class TicketHeaderContentCount extends TicketHeaderContentText {

    private Map<String, String> schemata;
    private String schemata_default;

    public final Map<String, String> getSchemata() {
        return schemata;
    }

    public final String getSchemataDefault() {
        return schemata_default;
    }
}
