/*
 * Abstract base that other classes can construct only through the DefaultConstructorMarker
 * constructor.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class GuardedBase {
   private GuardedBase() {
   }

   public GuardedBase(DefaultConstructorMarker marker) {
      this();
   }
}
