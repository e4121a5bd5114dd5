package de.rendavia.mobileshop.ticketkauf.mticket.model.log;

import de.rendavia.mobileshop.ticketkauf.mticket.request.HttpResponseStatus;

import java.util.List;

/**
 * A class representing the response when uploading new log messages.
 */
public class LogResponse {

	private HttpResponseStatus status;
	private List<LogMessage> logs;

	/**
	 * @return the status
	 */
	public final HttpResponseStatus getStatus() {
		return status;
	}

	/**
	 * @return the logs
	 */
	public final List<LogMessage> getLogs() {
		return logs;
	}

	/**
	 * @param status
	 *            the status to set
	 */
	public final void setStatus(HttpResponseStatus status) {
		this.status = status;
	}

	/**
	 * @param logs
	 *            the logs to set
	 */
	public final void setLogs(List<LogMessage> logs) {
		this.logs = logs;
	}
}
