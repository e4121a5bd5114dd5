/*
 * Stores every ticket value as a string with a plain getter and setter. Two of them are parsed on
 * demand: getMetaObject and getTemplateObject turn the meta and template JSON texts into
 * TicketMeta and TicketTemplate, using the shared Gson from GsonProvider. Each call parses again
 * and returns a new object, so changes to that object do not reach the stored text; setMeta or
 * setTemplate must be used to change it.
 */
package de.rendavia.mobileshop.ticketkauf.mticket.model.ticket;

import de.rendavia.mobileshop.ticketkauf.mticket.model.BaseModel;
import de.rendavia.mticket.response.GsonProvider;

/**
 * One ticket as the backend delivers and the ticket table stores it: the meta data and the
 * template as signed JSON texts, their signatures, the signing certificate and the Aztec content.
 */
public class Ticket extends BaseModel {

    private String ticket_id;
    private String host;
    private String purchase_id;
    private String backend_key;
    /**
     * Kept as unparsed text next to meta_signature; it is turned into an object only in
     * getMetaObject.
     */
    private String meta;
    private String meta_signature;
    /**
     * Kept as text next to template_signature, like meta; it may be null.
     */
    private String template;
    private String template_signature;
    private String certificate;
    private String aztec_content;

    /**
     * Parses the meta text; null when there is none.
     */
    public final TicketMeta getMetaObject() {
        // Malformed text makes Gson throw JsonSyntaxException instead of returning null.
        return meta == null ? null : GsonProvider.getGson().fromJson(meta, TicketMeta.class);
    }

    /**
     * Parses the template text; null when the ticket came without a template.
     */
    public final TicketTemplate getTemplateObject() {
        // Each call parses the whole template again, so callers that need it often should keep the
        // result.
        return template == null ? null : GsonProvider.getGson().fromJson(template, TicketTemplate.class);
    }

    public final String getTicketId() {
        return ticket_id;
    }

    public final void setTicketId(String ticketId) {
        this.ticket_id = ticketId;
    }

    public final String getHost() {
        return host;
    }

    public final void setHost(String host) {
        this.host = host;
    }

    public final String getPurchaseId() {
        return purchase_id;
    }

    public final void setPurchaseId(String purchaseId) {
        this.purchase_id = purchaseId;
    }

    public final String getBackendKey() {
        return backend_key;
    }

    public final void setBackendKey(String backendKey) {
        this.backend_key = backendKey;
    }

    public final String getMeta() {
        return meta;
    }

    public final void setMeta(String meta) {
        this.meta = meta;
    }

    public final String getMetaSignature() {
        return meta_signature;
    }

    public final void setMetaSignature(String metaSignature) {
        this.meta_signature = metaSignature;
    }

    public final String getTemplate() {
        return template;
    }

    public final void setTemplate(String template) {
        this.template = template;
    }

    public final String getTemplateSignature() {
        return template_signature;
    }

    public final void setTemplateSignature(String templateSignature) {
        this.template_signature = templateSignature;
    }

    public final String getCertificate() {
        return certificate;
    }

    public final void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public final String getAztecContent() {
        return aztec_content;
    }

    public final void setAztecContent(String aztecContent) {
        this.aztec_content = aztecContent;
    }
}
