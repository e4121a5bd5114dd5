/*
 * Base for parcelable option types whose describeContents is fixed at 0.
 */
package de.rendavia.mticket.response;

public abstract class AbstractOptions implements SafeParcelable {

  /**
   * Returns 0.
   */
  @Override
  public final int describeContents() {
    return 0;
  }
}
