/*
 * Measures a badge view for a given view model by delegating to BadgeStyler with the badge fixed
 * at construction.
 */
package de.rendavia.mticket.response;

import com.vallato.ui.atom.Badge;
import com.vallato.ui.atom.BadgeViewModel;

public class BadgeRenderer {
  private final Badge badge;

  public BadgeRenderer(Badge badge) {
    Intrinsics.checkNotNullParameter(badge, "badge");
    this.badge = badge;
  }

  public final int measureBadge(BadgeViewModel badgeViewModel) {
    Intrinsics.checkNotNullParameter(badgeViewModel, "model");
    // The size comes entirely from BadgeStyler; this class adds only the null check.
    return BadgeStyler.measure(badge, badgeViewModel);
  }
}
