/*
 * Unchecked exception with a fixed message reporting a failed service bind.
 */
package de.rendavia.mticket.response;

public final class ServiceBindException extends RuntimeException {
   public ServiceBindException() {
      super("Failed to bind to the service.");
   }
}
