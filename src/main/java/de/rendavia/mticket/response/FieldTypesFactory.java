/*
 * Supplies the list of profile field types from FieldTypesModule. get() delegates to
 * newInstance(), which calls the module method again on every request rather than caching a list.
 * A single factory instance lives in the holder class.
 */
package de.rendavia.mticket.response;

import dagger.internal.Preconditions;
import com.vallato.account.profile.fields.Field;

import java.util.List;

public final class FieldTypesFactory implements TrackableResult<List<Field.Type>> {
  public static FieldTypesFactory create() {
    return InstanceHolder.instance;
  }

  public static List<Field.Type> newInstance() {
    // Dagger's checkNotNullFromProvides throws if the module method returns null, so callers never
    // receive a null list.
    return Preconditions.checkNotNullFromProvides(FieldTypesModule.INSTANCE.provideFieldTypes());
  }

  @Override
  public List<Field.Type> get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final FieldTypesFactory instance = new FieldTypesFactory();
  }
}
