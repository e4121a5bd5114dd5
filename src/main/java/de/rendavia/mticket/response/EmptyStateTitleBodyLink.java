/*
 * Holds the content of an empty-state view: an optional title and body string resource, a required
 * link resource and a click callback, with equality over all four fields. The six-argument
 * constructor lets callers leave out title or body through a bit mask and then hands off to the
 * main constructor.
 */
package de.rendavia.mticket.response;

import androidx.annotation.StringRes;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EmptyStateTitleBodyLink extends NonInstantiableBase {
   private final Integer title;
   private final Integer body;
   @StringRes
   private final int link;
   private final Function0<Unit> onClick;

   public EmptyStateTitleBodyLink(@StringRes Integer title, @StringRes Integer body, @StringRes int link, Function0<Unit> onClick) {
      super(null);
      // onClick is the only argument checked for null, which lets hashCode call onClick.hashCode
      // without a guard.
      Intrinsics.checkNotNullParameter(onClick, "onClick");
      this.title = title;
      this.body = body;
      this.link = link;
      this.onClick = onClick;
   }

   public final Integer getTitle() {
      return this.title;
   }

   public final Integer getBody() {
      return this.body;
   }

   @StringRes
   public final int getLink() {
      return this.link;
   }

   public final Function0<Unit> getOnClick() {
      return this.onClick;
   }

   // Default-argument constructor: mask value 1 sets title to null, mask value 2 sets body to null.
   public EmptyStateTitleBodyLink(Integer title, Integer body, int link, Function0 onClick, int mask, DefaultConstructorMarker marker) {
      // Bit 1 drops title and bit 2 drops body; for example mask 3 yields null for both, while
      // link and onClick always pass through unchanged.
      this((mask & 1) != 0 ? null : title, (mask & 2) != 0 ? null : body, link, onClick);
   }


  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EmptyStateTitleBodyLink)) return false;

    EmptyStateTitleBodyLink that = (EmptyStateTitleBodyLink) o;

    if (!Intrinsics.areEqual(title, that.title)) return false;
    if (!Intrinsics.areEqual(body, that.body)) return false;
    if (link != that.link) return false;
    if (!Intrinsics.areEqual(onClick, that.onClick)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // A null title or body adds 0, so two instances that both lack them still hash alike.
    int result = title == null ? 0 : title.hashCode();
    result = 31 * result + (body != null ? body.hashCode() : 0);
    result = 31 * result + link;
    result = 31 * result + onClick.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "EmptyStateTitleBodyLink(title=" + title + ", body=" + body + ", link=" + link + ", onClick=" + onClick + ")";
  }
}
