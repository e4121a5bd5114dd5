/*
 * Wraps a list of version numbers and decides whether it is supported against the fixed current
 * version 1.5.1. In strict mode the check is isCompatibleTo; otherwise it uses a looser major and
 * minor rule.
 */
package de.rendavia.mticket.response;

import java.util.Arrays;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SemanticVersion extends VersionNumbers {
    public static final SemanticVersion current;

    private final boolean strict;

    static {
        new Companion(null);
        current = new SemanticVersion(1, 5, 1);
        new SemanticVersion();
    }

    public SemanticVersion(int... numbers) {
        this(numbers, false);
      Intrinsics.checkNotNullParameter(numbers, "numbers");
    }

  public SemanticVersion(int[] versionArray, boolean strict) {
    // The array is copied, so later changes to the caller's array do not alter this version.
    super(Arrays.copyOf(versionArray, versionArray.length));
    Intrinsics.checkNotNullParameter(versionArray, "versionArray");
    this.strict = strict;
  }

    public boolean isSupportedVersion() {
      boolean supported;
      // Version 1.0 is never supported.
      if (getMajor() == 1 && getMinor() == 0) {
        return false;
      }

      // In loose mode with current at 1.5.1, version 1.6 passes, 1.7 fails on minor, 2.0 fails on
      // major, and 1.0 was already rejected above.
      if (strict) {
        supported = isCompatibleTo(current);
      } else {
        // Compare major version and only allow one minor version difference.
        supported = getMajor() == current.getMajor() && getMinor() <= current.getMinor() + 1;
      }

      return supported;
    }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
}
