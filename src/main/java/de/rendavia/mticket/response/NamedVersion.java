/*
 * Holds a name and a version and writes them to a parcel in SafeParcel form, with CREATOR reading
 * them back. Equality, hashing and toString all go through getVersion, which falls back to the
 * legacy int when version is -1.
 */
package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class NamedVersion extends AbstractOptions
{
  @RecentlyNonNull
  public static final Parcelable.Creator<NamedVersion> CREATOR = new NamedVersionCreator();
  
  private final String name;

  /**
   * Set to -1 by the two-argument constructor.
   */
  @Deprecated
  private final int legacyVersion;
  private final long version;

  public NamedVersion(@RecentlyNonNull String name, int legacyVersion, long version)
  {
	    this.name = name;
	    this.legacyVersion = legacyVersion;
	    this.version = version;
  }

  public NamedVersion(@RecentlyNonNull String name, long version)
  {
	    this.name = name;
	    this.version = version;
	    this.legacyVersion = -1;
  }

  public @RecentlyNonNull String getName() { return this.name; }


  public long getVersion()
  {
	  // Example: version -1 with legacyVersion 7 gives 7; version 12 gives 12 whatever
	  // legacyVersion holds.
	  return this.version == -1 ? this.legacyVersion : this.version;
  }

  @Override
  public final boolean equals(@Nullable final Object other)
  {
    if ((other instanceof NamedVersion))
    {
      NamedVersion rhs = (NamedVersion)other;
      // Names match when both are null or equal; versions compare through getVersion, so new
      // NamedVersion(n, 7, -1) equals new NamedVersion(n, 7).
      return (((this.getName() != null) && (this.getName().equals(rhs.getName()))) || ((this.getName() == null) && (rhs.getName() == null))) && (this.getVersion() == rhs.getVersion()); }
	return false;
  }

  @Override
  public final int hashCode()
  {
    // Hashes the same two values that equals compares, so equal objects get equal hashes.
    return ObjectUtils.hash(new Object[] { this.getName(), Long.valueOf(this.getVersion()) });
  }

  @Override
  public final @RecentlyNonNull String toString()
  {
    ObjectUtils.ToStringHelper toStringHelper = ObjectUtils.toStringHelper(this);
    toStringHelper.add("name", this.getName());
    toStringHelper.add("version", Long.valueOf(this.getVersion()));
    return toStringHelper.toString();
  }

  @Override
  public final void writeToParcel(@RecentlyNonNull Parcel dest, int flags)
  {
    // Field 1 holds the name, 2 the raw legacy int and 3 the resolved version; the header opened
    // here is closed after the last field.
    int header = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeString(dest, 1, this.getName(), false);
    SafeParcelWriter.writeInt(dest, 2, this.legacyVersion);
    SafeParcelWriter.writeLong(dest, 3, this.getVersion());
    SafeParcelWriter.finishObjectHeader(dest, header);
  }
}
