/*
 * Chooses the header layout for a ticket. A usable template header is taken as is. Otherwise a
 * fallback is built from theme colours and the ticket's title and description, and the gap is
 * logged to LogCat and TicketDisplayLogger. The header's global compilation is then merged with
 * the part for the ticket's current state. Each of the five positions is copied from that part
 * unless it holds an inheritance marker, in which case the global value is used.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import de.rendavia.mobileshop.ticketkauf.mticket.common.LogCat;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeader;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeaderCompilation;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeaderContentAnalogClock;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeaderContentColor;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeaderContentImage;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeaderContentInheritance;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeaderContentText;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketMeta;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketTemplate;
import de.tickeos.mobileshop.ticketmanager.R;

public class TicketHeaderProvider {
    private static final String TAG = "x05";
    private Context context;
    private TicketMeta ticketMeta;
    private TicketTemplate ticketTemplate;

    public TicketHeaderProvider(Context context, TicketMeta ticketMeta, TicketTemplate ticketTemplate) {
        this.context = context;
        this.ticketMeta = ticketMeta;
        this.ticketTemplate = ticketTemplate;
    }

    /**
     * A field-by-field merge needs both arguments. With a null specific part the global one is
     * returned unchanged, and with a null global part an empty compilation is returned even if a
     * specific part exists.
     */
    private static TicketHeaderCompilation mergeCompilations(TicketHeaderCompilation compilationGlobal, TicketHeaderCompilation compilationSpecific) {
        TicketHeaderCompilation mergedCompilation;
        if (compilationGlobal != null && compilationSpecific != null) {
            mergedCompilation = new TicketHeaderCompilation();
            // A null position is not an inheritance marker, because instanceof is false for null,
            // so a null in the specific part is copied as null instead of falling back to the
            // global value.
            if (!(compilationSpecific.getBackground() instanceof TicketHeaderContentInheritance)) {
                mergedCompilation.setBackground(compilationSpecific.getBackground());
            } else {
                mergedCompilation.setBackground(compilationGlobal.getBackground());
            }
            if (!(compilationSpecific.getLeft() instanceof TicketHeaderContentInheritance)) {
                mergedCompilation.setLeft(compilationSpecific.getLeft());
            } else {
                mergedCompilation.setLeft(compilationGlobal.getLeft());
            }
            if (!(compilationSpecific.getTop() instanceof TicketHeaderContentInheritance)) {
                mergedCompilation.setTop(compilationSpecific.getTop());
            } else {
                mergedCompilation.setTop(compilationGlobal.getTop());
            }
            if (!(compilationSpecific.getBottom() instanceof TicketHeaderContentInheritance)) {
                mergedCompilation.setBottom(compilationSpecific.getBottom());
            } else {
                mergedCompilation.setBottom(compilationGlobal.getBottom());
            }
            if (!(compilationSpecific.getRight() instanceof TicketHeaderContentInheritance)) {
                mergedCompilation.setRight(compilationSpecific.getRight());
            } else {
                mergedCompilation.setRight(compilationGlobal.getRight());
            }
            return mergedCompilation;
        }
        mergedCompilation = compilationGlobal != null ? compilationGlobal : new TicketHeaderCompilation();
        return mergedCompilation;
    }

    public final TicketHeaderCompilation getTicketHeaderCompilation() {
        TicketHeader header;
        TicketTemplate ticketTemplate = this.ticketTemplate;
        // A missing template, content or header, or a header whose isEmpty returns true, all lead
        // to the fallback path below.
        if (ticketTemplate == null || ticketTemplate.getContent() == null || this.ticketTemplate.getContent().getHeader() == null || this.ticketTemplate.getContent().getHeader().isEmpty()) {
            String errorMessage = "TicketHeader for Ticket " + this.ticketMeta.getTicketId() + " is null or empty. Using fallback header";
            LogCat.e(TAG, "getTicketHeader(): " + errorMessage);
            TicketDisplayLogger.log(this.context, TicketDisplayLogger.createFailureMessage(this.ticketMeta.getTicketId(), errorMessage));
            header = new TicketHeader();
            // Action bar theme attributes are resolved to hex colour strings through getString, so
            // the fallback uses the action bar's background and text colours.
            String actionBarBackgroundColor = getString(R.attr.tickeos_actionbar_background);
            String actionBarTextColor = getString(R.attr.tickeos_actionbar_text);
            TicketHeaderCompilation headerCompilation = new TicketHeaderCompilation();
            TicketHeaderContentColor headerContentColor = new TicketHeaderContentColor();
            headerContentColor.setColor(actionBarBackgroundColor);
            headerCompilation.setBackground(headerContentColor);
            TicketHeaderContentText headerContentTitle = new TicketHeaderContentText();
            headerContentTitle.setText(this.ticketMeta.getTitle());
            headerContentTitle.setColor(actionBarTextColor);
            headerContentTitle.setSize(19);
            headerContentTitle.setBold(true);
            headerCompilation.setTop(headerContentTitle);
            TicketHeaderContentText headerContentText = new TicketHeaderContentText();
            headerContentText.setText(this.ticketMeta.getDescription());
            headerContentText.setColor(actionBarTextColor);
            headerContentText.setSize(16);
            headerContentText.setBold(false);
            headerContentText.makeItalic();
            headerCompilation.setBottom(headerContentText);
            TicketHeaderContentAnalogClock headerContentAnalogClock = new TicketHeaderContentAnalogClock();
            headerContentAnalogClock.setColor("#FFFFFF");
            headerCompilation.setRight(headerContentAnalogClock);
            TicketTemplate ticketTemplate2 = this.ticketTemplate;
            // The left position gets a logo image only when the template's image map contains a
            // "logo" key; the template can exist here even though its header was null or empty.
            if (ticketTemplate2 != null && ticketTemplate2.getContent() != null && ticketTemplate2.getContent().getImages().containsKey("logo")) {
                TicketHeaderContentImage headerContentImage = new TicketHeaderContentImage();
                headerContentImage.setKey("logo");
                headerCompilation.setLeft(headerContentImage);
            }
            header.setGlobal(headerCompilation);
            // The warn part specifies only the right position, a red clock in place of the global
            // white one.
            TicketHeaderCompilation headerWarnCompilation = new TicketHeaderCompilation();
            TicketHeaderContentAnalogClock headerWarnContentAnalogClock = new TicketHeaderContentAnalogClock();
            headerWarnContentAnalogClock.setColor("#FF0000");
            headerWarnCompilation.setRight(headerWarnContentAnalogClock);
            header.setWarn(headerWarnCompilation);
            TicketHeaderCompilation headerFutureCompilation = new TicketHeaderCompilation();
            // The right position is set to null explicitly, and because null is not an inheritance
            // marker the merge keeps it null, so future tickets show no clock there.
            headerFutureCompilation.setRight(null);
            header.setFuture(headerFutureCompilation);
        } else {
            header = this.ticketTemplate.getContent().getHeader();
        }
        TicketHeaderCompilation compilation = header.getGlobal();
        // States are tested in this order: valid (checking warn first), future, then expired, and
        // a ticket in none of these gets the global compilation unmerged. For example, a valid
        // ticket for which isWarn with header.getWarnTime() returns true is merged with the warn
        // part, not the valid part.
        if (this.ticketMeta.isValid(this.context)) {
            if (this.ticketMeta.isWarn(this.context, header.getWarnTime())) {
                return mergeCompilations(compilation, header.getWarn());
            }
            return mergeCompilations(compilation, header.getValid());
        } else if (this.ticketMeta.isFuture(this.context)) {
            return mergeCompilations(compilation, header.getFuture());
        } else {
            if (this.ticketMeta.isExpired(this.context)) {
                return mergeCompilations(compilation, header.getInvalid());
            }
            return compilation;
        }
    }

    /**
     * Resolves the theme attribute id to a colour and returns it as the hex string from
     * ColorUtils3.toHexString.
     */
    private String getString(int id) {
        return ColorUtils3.toHexString(ThemeResolver.getThemeColor(this.context, id));
    }
}
