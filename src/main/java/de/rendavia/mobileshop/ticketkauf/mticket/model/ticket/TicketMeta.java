/*
 * Holds the metadata of one purchased ticket and classifies it, against server time read through
 * ServerTimeUtils, into four phases: future before validity begin, warn from purchase until
 * purchase plus a warn duration, valid up to the effective validity end, and expired after that.
 * getCurrentPeriodBegin and getNextPeriodBegin check these phases in the fixed order future, warn,
 * valid, so a ticket that is both in warn time and valid counts as warn. Optional display end
 * dates override validity_end for the valid phase and can extend how long the template may be
 * shown. Transient flags track template and download state outside equals and hashCode.
 */
package de.rendavia.mobileshop.ticketkauf.mticket.model.ticket;

import android.content.Context;
import android.text.TextUtils;

import de.rendavia.mobileshop.ticketkauf.mticket.model.BaseModel;
import de.rendavia.mticket.response.ServerTimeUtils;

import java.util.Date;

/**
 * Implements TicketIdentification through getHost, getCustomerCode and getTicketId, which returns
 * purchase_id.
 */
public class TicketMeta extends BaseModel implements TicketIdentification {

	/**
	 * If not set, {@link #getMetaId()} composes it from host, purchase_id and
	 * backend_key.
	 */
	private String meta_id;
	private String host;
	private String purchase_id;
	private String backend_key;
	private String customer_code;

	/**
	 * Stored as Date but exposed as epoch milliseconds; the getters for these three dereference
	 * them directly, so each must be set before its getter or any phase check is called.
	 */
	private Date purchase_datetime;
	private Date validity_begin;
	private Date validity_end;

	/**
	 * Optional; the setters store null for negative input and the getters report -1 when unset, so
	 * a negative value means absent.
	 */
	private Date display_valid_end;
	private Date display_ticket_template_end;
	private String distribution_method;
	private String valid_datetime_string;

	private String vu_name;
	private String vu_role;
	private String title;
	private String description;

	private boolean anonymous;

	/**
	 * Transient state: skipped by Java serialization and left out of equals and hashCode.
	 */
	private transient boolean hasTemplate = false;
	private transient boolean loading = false;
	private transient boolean hasDownloadError = false;

	/**
	 * Compares every persisted field except meta_id, host and backend_key, so tickets that differ
	 * only in host or backend key are equal.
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
		TicketMeta other = (TicketMeta) obj;
		if (anonymous != other.anonymous) {
			return false;
		}
		if (customer_code == null) {
			if (other.customer_code != null) {
				return false;
			}
		} else if (!customer_code.equals(other.customer_code)) {
			return false;
		}
		if (description == null) {
			if (other.description != null) {
				return false;
			}
		} else if (!description.equals(other.description)) {
			return false;
		}
		if (display_ticket_template_end == null) {
			if (other.display_ticket_template_end != null) {
				return false;
			}
		} else if (!display_ticket_template_end.equals(other.display_ticket_template_end)) {
			return false;
		}
		if (display_valid_end == null) {
			if (other.display_valid_end != null) {
				return false;
			}
		} else if (!display_valid_end.equals(other.display_valid_end)) {
			return false;
		}
		if (distribution_method == null) {
			if (other.distribution_method != null) {
				return false;
			}
		} else if (!distribution_method.equals(other.distribution_method)) {
			return false;
		}
		if (purchase_datetime == null) {
			if (other.purchase_datetime != null) {
				return false;
			}
		} else if (!purchase_datetime.equals(other.purchase_datetime)) {
			return false;
		}
		if (purchase_id == null) {
			if (other.purchase_id != null) {
				return false;
			}
		} else if (!purchase_id.equals(other.purchase_id)) {
			return false;
		}
		if (title == null) {
			if (other.title != null) {
				return false;
			}
		} else if (!title.equals(other.title)) {
			return false;
		}
		if (valid_datetime_string == null) {
			if (other.valid_datetime_string != null) {
				return false;
			}
		} else if (!valid_datetime_string.equals(other.valid_datetime_string)) {
			return false;
		}
		if (validity_begin == null) {
			if (other.validity_begin != null) {
				return false;
			}
		} else if (!validity_begin.equals(other.validity_begin)) {
			return false;
		}
		if (validity_end == null) {
			if (other.validity_end != null) {
				return false;
			}
		} else if (!validity_end.equals(other.validity_end)) {
			return false;
		}
		if (vu_name == null) {
			if (other.vu_name != null) {
				return false;
			}
		} else if (!vu_name.equals(other.vu_name)) {
			return false;
		}
		if (vu_role == null) {
			if (other.vu_role != null) {
				return false;
			}
		} else if (!vu_role.equals(other.vu_role)) {
			return false;
		}
		return true;
	}

	public String getBackendKey() {
		return backend_key;
	}

	/**
	 * Returns the begin of the period the ticket is currently in, depending on
	 * whether it is future, in warn time, valid or expired.
	 * 
	 * If adjustForOffset is set, the server time offset is subtracted.
	 */
	public long getCurrentPeriodBegin(Context preferences, final int warnDurationSeconds, boolean adjustForOffset) {
		// With adjustForOffset false the offset is zero, so the raw stored times are returned.
		long serverTimeOffset = adjustForOffset ? ServerTimeUtils.getServerTimeOffset(preferences) : 0;
		// Both the future and the warn phase report the purchase time as their period begin.
		if (isFuture(preferences)) {
			return getPurchaseDatetime() - serverTimeOffset;
		}
		if (isWarn(preferences, warnDurationSeconds)) {
			return getPurchaseDatetime() - serverTimeOffset;
		}
		if (isValid(preferences)) {
			// The valid period begins at whichever is later, warn end or validity begin; e.g.
			// purchase 1,000,000 ms with a 60 s warn gives warn end 1,060,000, and a validity
			// begin of 1,030,000 gives a gap of 30,000, so the period begins at 1,060,000.
			long warnToValidGap = getWarnTimeEnd(warnDurationSeconds) - getValidityBegin();
			long calculatedValidityBegin = warnToValidGap > 0 ? getWarnTimeEnd(warnDurationSeconds) : getValidityBegin();
			return calculatedValidityBegin - serverTimeOffset;
		}
		// Reached only when no earlier phase matched: the period begins at the effective validity
		// end.
		return getEffectiveValidityEnd() - serverTimeOffset;
	}

	@Override
	public String getCustomerCode() {
		return customer_code;
	}

	public String getDescription() {
		return description;
	}

	public long getDisplayTicketTemplateEnd() {
		// -1 stands for no value, in line with the setter, which stores null for negative input.
		return display_ticket_template_end != null ? display_ticket_template_end.getTime() : -1;
	}

	public long getDisplayValidEnd() {
		return display_valid_end != null ? display_valid_end.getTime() : -1;
	}

	public String getDistributionMethod() {
		return distribution_method;
	}

	/**
	 * Falls back to the ticket's effective validity end when no separate template end is set.
	 */
	public long getEffectiveTemplateExpiredTime() {
		if (hasDisplayTicketTemplateEnd()) {
			return getDisplayTicketTemplateEnd();
		} else {
			return getEffectiveValidityEnd();
		}
	}

	/**
	 * Helper method to get the effective display validity end.
	 * {@link #display_valid_end} is optional. If it doesn't exist, use
	 * {@link #validity_end}.
	 * 
	 * @return The effective validity end of a ticket.
	 */
	public long getEffectiveValidityEnd() {
		// Throws NullPointerException when neither a non-negative display end nor validity_end is
		// present.
		return hasDisplayValidEnd() ? display_valid_end.getTime() : validity_end.getTime();
	}

	@Override
	public String getHost() {
		return host;
	}

	public String getMetaId() {
		// Composed once and cached, so later changes to host, purchase_id or backend_key do not
		// alter it unless setMetaId(null) clears it; e.g. "a", "5" and "k" give "a_5_k", and a
		// null part appears as "null".
		if (meta_id == null) {
			meta_id = host + "_" + purchase_id + "_" + backend_key;
		}
		return meta_id;
	}

	/**
	 * Returns the begin of the period following the current one, or
	 * {@link Long#MAX_VALUE} if the template has already expired.
	 * 
	 * If adjustForOffset is set, the server time offset is subtracted.
	 */
	public long getNextPeriodBegin(Context preferences, final int warnDurationSeconds, boolean adjustForOffset) {
		long serverTimeOffset = adjustForOffset ? ServerTimeUtils.getServerTimeOffset(preferences) : 0;
		// Each phase returns when the next one starts: future ends at validity begin, warn at the
		// warn end, valid at the effective validity end.
		if (isFuture(preferences)) {
			return getValidityBegin() - serverTimeOffset;
		}
		if (isWarn(preferences, warnDurationSeconds)) {
			return getWarnTimeEnd(warnDurationSeconds) - serverTimeOffset;
		}
		if (isValid(preferences)) {
			return getEffectiveValidityEnd() - serverTimeOffset;
		}
		// this ticket is expired
		final long now = ServerTimeUtils.getServerTimeMillis(preferences);
		// now is compared without subtracting the offset, but the returned template expiry is
		// adjusted like the other branches; once it has passed, Long.MAX_VALUE signals that no
		// later period follows.
		if (getEffectiveTemplateExpiredTime() > now) {
			return getEffectiveTemplateExpiredTime() - serverTimeOffset;
		}
		return Long.MAX_VALUE;
	}

	public long getPurchaseDatetime() {
		return purchase_datetime.getTime();
	}

	@Override
	public String getTicketId() {
		return purchase_id;
	}

	public String getTitle() {
		return title;
	}

	public String getVUName() {
		return vu_name;
	}

	public String getVURole() {
		return vu_role;
	}

	public String getValidDatetimeString() {
		return valid_datetime_string;
	}

	public long getValidityBegin() {
		return validity_begin.getTime();
	}

	public long getValidityEnd() {
		return validity_end.getTime();
	}

	public long getWarnTimeEnd(int warnDurationSeconds) {
		// Warn time runs from purchase, not from validity begin; 120 seconds after a purchase at
		// 5,000 ms ends at 125,000 ms.
		return purchase_datetime.getTime() + warnDurationSeconds * 1000;
	}

	public boolean hasDescription() {
		// TextUtils.isGraphic is false for text made only of whitespace or other non-printing
		// characters, so such a description counts as absent.
		return description != null && TextUtils.isGraphic(description);
	}

	public boolean hasDisplayTicketTemplateEnd() {
		// A negative stored time is treated like a missing date, matching the -1 returned by the
		// getter.
		return display_ticket_template_end != null && display_ticket_template_end.getTime() >= 0;
	}

	public boolean hasDisplayValidEnd() {
		return display_valid_end != null && display_valid_end.getTime() >= 0;
	}

	public boolean hasDownloadError() {
		return hasDownloadError;
	}

	public boolean hasTemplate() {
		return hasTemplate;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// 1231 and 1237 are the values Boolean.hashCode uses; the fields match those in equals, so
		// equal tickets hash alike.
		result = prime * result + (anonymous ? 1231 : 1237);
		result = prime * result + ((customer_code == null) ? 0 : customer_code.hashCode());
		result = prime * result + ((description == null) ? 0 : description.hashCode());
		result = prime * result + ((display_ticket_template_end == null) ? 0 : display_ticket_template_end.hashCode());
		result = prime * result + ((display_valid_end == null) ? 0 : display_valid_end.hashCode());
		result = prime * result + ((distribution_method == null) ? 0 : distribution_method.hashCode());
		result = prime * result + ((purchase_datetime == null) ? 0 : purchase_datetime.hashCode());
		result = prime * result + ((purchase_id == null) ? 0 : purchase_id.hashCode());
		result = prime * result + ((title == null) ? 0 : title.hashCode());
		result = prime * result + ((valid_datetime_string == null) ? 0 : valid_datetime_string.hashCode());
		result = prime * result + ((validity_begin == null) ? 0 : validity_begin.hashCode());
		result = prime * result + ((validity_end == null) ? 0 : validity_end.hashCode());
		result = prime * result + ((vu_name == null) ? 0 : vu_name.hashCode());
		result = prime * result + ((vu_role == null) ? 0 : vu_role.hashCode());
		return result;
	}

	public boolean isAnonymous() {
		return anonymous;
	}

	public boolean isExpired(Context preferences) {
		final long now = ServerTimeUtils.getServerTimeMillis(preferences);
		// Strictly earlier than now, so at exactly the effective end the ticket is still valid,
		// not expired.
		return getEffectiveValidityEnd() < now;
	}

	public boolean isFuture(Context preferences) {
		final long now = ServerTimeUtils.getServerTimeMillis(preferences);
		// Exclusive here and inclusive in isValid, so a ticket becomes valid at exactly its
		// validity begin.
		return getValidityBegin() > now;
	}

	public boolean isLoading() {
		return loading;
	}

	public boolean isPrintTicket() {
		// Comparing from the constant side returns false for a null distribution method.
		return "print".equals(distribution_method);
	}

	/**
	 * The template may be shown even after the ticket has expired, if
	 * {@link #display_ticket_template_end} is set.
	 * 
	 * @param preferences
	 * @return True, if the template has expired - False if it may still be shown
	 */
	public boolean isTemplateExpired(Context preferences) {
		final long now = ServerTimeUtils.getServerTimeMillis(preferences);
		return getEffectiveTemplateExpiredTime() < now;
	}

	public boolean isValid(Context preferences) {
		final long now = ServerTimeUtils.getServerTimeMillis(preferences);
		// Each predicate reads the server time anew, so callers that check several in a row may
		// see slightly different values of now.
		return getValidityBegin() <= now && getEffectiveValidityEnd() >= now;
	}

	public boolean isWarn(Context preferences, final int warnDurationSeconds) {
		// A ticket before its validity begin is never in warn time, even while its warn window is
		// open.
		if (isFuture(preferences)) {
			return false;
		}
		final long now = ServerTimeUtils.getServerTimeMillis(preferences);
		// A purchase time later than now also rules out warn time.
		if (purchase_datetime.getTime() > now) {
			return false;
		}
		return getWarnTimeEnd(warnDurationSeconds) > now;
	}

	public void setAnonymous(boolean anonymous) {
		this.anonymous = anonymous;
	}

	public void setBackendKey(String backend_key) {
		this.backend_key = backend_key;
	}

	public void setCustomerCode(String customer_code) {
		this.customer_code = customer_code;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDisplayTicketTemplateEnd(long displayTicketTemplateEnd) {
		// Negative input clears the optional date rather than storing it.
		if (displayTicketTemplateEnd >= 0) {
			display_ticket_template_end = new Date(displayTicketTemplateEnd);
		} else {
			display_ticket_template_end = null;
		}
	}

	public void setDisplayValidEnd(long displayValidEnd) {
		if (displayValidEnd >= 0) {
			display_valid_end = new Date(displayValidEnd);
		} else {
			display_valid_end = null;
		}
	}

	public void setDistributionMethod(String distributionMethod) {
		this.distribution_method = distributionMethod;
	}

	public void setDownloadError(boolean hasDownloadError) {
		this.hasDownloadError = hasDownloadError;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
	}

	public void setMetaId(String meta_id) {
		this.meta_id = meta_id;
	}

	public void setPurchaseDatetime(long purchaseDatetime) {
		this.purchase_datetime = new Date(purchaseDatetime);
	}

	public void setTemplate(boolean hasTemplate) {
		this.hasTemplate = hasTemplate;
	}

	/**
	 * The ticket id is stored as purchase_id, which equals and hashCode include.
	 */
	public void setTicketId(String ticketId) {
		this.purchase_id = ticketId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setVUName(String vUName) {
		this.vu_name = vUName;
	}

	public void setVURole(String vURole) {
		this.vu_role = vURole;
	}

	public void setValidDatetimeString(String validDatetimeString) {
		this.valid_datetime_string = validDatetimeString;
	}

	public void setValidityBegin(long validityBegin) {
		this.validity_begin = new Date(validityBegin);
	}

	public void setValidityEnd(long validityEnd) {
		this.validity_end = new Date(validityEnd);
	}

}
