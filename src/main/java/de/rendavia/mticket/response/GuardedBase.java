package de.rendavia.mticket.response;

public abstract class GuardedBase {
   /**
    * Subclasses can only construct through the marker constructor.
    */
   private GuardedBase() {
   }

   public GuardedBase(DefaultConstructorMarker marker) {
      this();
   }
}
