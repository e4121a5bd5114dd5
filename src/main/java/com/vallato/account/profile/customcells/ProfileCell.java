/*
 * Abstract base for profile form cells, each tagged with a ProfileCellType fixed at construction.
 * Subclasses fill their views in bind, report the check in isValid, and in validate run that check
 * and show an error when it fails.
 */
package com.vallato.account.profile.customcells;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.Profile;

import kotlin.jvm.internal.DefaultConstructorMarker;
import de.rendavia.mticket.response.Intrinsics;

@StabilityInferred(parameters = 0)
public abstract class ProfileCell {
  private final ProfileCellType type;

  public enum ProfileCellType {
    /**
     * Mask 1 marks required as defaulted, so these four types get true although false is passed;
     * Phone and ProfileWebView pass false directly and are not required.
     */
    BirthDate(false, 1, null),
    Country(false, 1, null),
    Email(false, 1, null),
    Gender(false, 1, null),
    Phone(false),
    ProfileWebView(false);
    
    private final boolean required;

    ProfileCellType(boolean required) {
      this.required = required;
    }

    public final boolean getRequired() {
      return this.required;
    }

    // Default-arguments overload; required defaults to true.
    ProfileCellType(boolean z, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? true : z);
    }
  }

  public ProfileCell(ProfileCellType type2) {
    Intrinsics.checkNotNullParameter(type2, "type");
    this.type = type2;
  }

  public final ProfileCellType getType() {
    return this.type;
  }

  public abstract void bind(Profile profile);

  public abstract boolean isValid(Profile profile);

  public abstract boolean validate(Profile profile);
}
