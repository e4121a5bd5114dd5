/*
 * Models screen events as a small class family: six argument-free singletons, plus
 * PromoLinkTapped, which carries a URL. Each singleton exposes one shared INSTANCE and has a
 * private constructor, so singletons are compared by identity. PromoLinkTapped compares and hashes
 * by its url.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class TicketProductPropertyEvent {

  private TicketProductPropertyEvent() {
  }

  /**
   * Subclasses reach the private constructor through this one; the marker argument is ignored, and
   * callers pass null.
   */
  public TicketProductPropertyEvent(DefaultConstructorMarker marker) {
    this();
  }

  @StabilityInferred(parameters = 0)
  public static final class Load extends TicketProductPropertyEvent {
    /**
     * Load and the other singleton events below override no equals, so identity with INSTANCE is
     * their only equality.
     */
    public static final Load INSTANCE = new Load();
    private Load() {
      super(null);
    }
  }

  @StabilityInferred(parameters = 0)
  public static final class Refresh extends TicketProductPropertyEvent {
    public static final Refresh INSTANCE = new Refresh();
    private Refresh() {
      super(null);
    }
  }

  @StabilityInferred(parameters = 0)
  public static final class Dismiss extends TicketProductPropertyEvent {
    public static final Dismiss INSTANCE = new Dismiss();
    private Dismiss() {
      super(null);
    }
  }

  @StabilityInferred(parameters = 0)
  public static final class Close extends TicketProductPropertyEvent {
    public static final Close INSTANCE = new Close();
    private Close() {
      super(null);
    }
  }

  @StabilityInferred(parameters = 0)
  public static final class Back extends TicketProductPropertyEvent {
    public static final Back INSTANCE = new Back();
    private Back() {
      super(null);
    }
  }

  @StabilityInferred(parameters = 0)
  public static final class Submit extends TicketProductPropertyEvent {
    public static final Submit INSTANCE = new Submit();
    private Submit() {
      super(null);
    }
  }

  @StabilityInferred(parameters = 0)
  public static final class PromoLinkTapped extends TicketProductPropertyEvent {
    private final String url;

    public PromoLinkTapped(String url) {
      super(null);

      // hashCode below calls url.hashCode directly, so a PromoLinkTapped must not hold a null url.
      Intrinsics.checkNotNullParameter(url, "url");

      this.url = url;
    }

    public final String getUrl() {
      return url;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof PromoLinkTapped)) {
        return false;
      }

      PromoLinkTapped otherPromoLinkTapped = (PromoLinkTapped)other;
      if (!Intrinsics.areEqual(url, otherPromoLinkTapped.url)) return false;

      return true;
    }

    @Override
    public int hashCode() {
      return url.hashCode();
    }

    @Override
    public String toString() {
      // Prints the label OnPromoLinkTapped rather than the class name, for example
      // OnPromoLinkTapped(url=x).
      return new StringBuilder().append("OnPromoLinkTapped").append("(url=").append(url).append(')').toString();
    }
  }
}
