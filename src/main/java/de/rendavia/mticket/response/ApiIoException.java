/*
 * Checked I/O exception type with no fields or behaviour of its own.
 */
package de.rendavia.mticket.response;

import java.io.IOException;

public final class ApiIoException extends IOException {
}
