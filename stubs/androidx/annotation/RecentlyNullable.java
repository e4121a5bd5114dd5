/*
 * Stand-in for androidx.annotation.RecentlyNullable, which exists only in the Android SDK's
 * android.jar stubs (not in android-all, not on Maven). Marks a value that may be null.
 */
package androidx.annotation;

import static java.lang.annotation.ElementType.FIELD;
import static java.lang.annotation.ElementType.METHOD;
import static java.lang.annotation.ElementType.PARAMETER;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({METHOD, PARAMETER, FIELD})
public @interface RecentlyNullable {
}
