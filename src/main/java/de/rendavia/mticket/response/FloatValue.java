/*
 * Mutable, serializable holder for one float whose text form is that number alone.
 */
package de.rendavia.mticket.response;

import java.io.Serializable;

public final class FloatValue implements Serializable {
   public float value;

   @Override
   public String toString() {
      return String.valueOf(this.value);
   }
}
