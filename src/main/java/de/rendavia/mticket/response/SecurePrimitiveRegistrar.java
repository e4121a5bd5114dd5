/*
 * Turns a set of StreamingAead primitives into a single StreamingAead by wrapping the set, and can
 * register itself with PrimitiveRegistry. Both the input and the output class are StreamingAead,
 * so the registry maps a set of that type to a result of the same type.
 */
package de.rendavia.mticket.response;

import java.security.GeneralSecurityException;
import com.google.crypto.tink.PrimitiveSet;
import com.google.crypto.tink.StreamingAead;

/**
 * A {@link PrimitiveFactory} for {@link StreamingAead} that accepts and returns
 * a StreamingAead primitive.
 */
public class SecurePrimitiveRegistrar implements PrimitiveFactory<StreamingAead, StreamingAead> {

  /**
   * Package-private constructor, so code outside the package goes through register().
   */
  SecurePrimitiveRegistrar() {}

  /** Registers {@link SecurePrimitiveRegistrar} for further use. */
  public static void register() throws GeneralSecurityException {
    PrimitiveRegistry.register(new SecurePrimitiveRegistrar());
  }

  @Override
  public Class<StreamingAead> getInputPrimitiveClass() {
    return StreamingAead.class;
  }

  @Override
  public Class<StreamingAead> getPrimitiveClass() {
    return StreamingAead.class;
  }

  @Override
  public StreamingAead createPrimitive(PrimitiveSet<StreamingAead> streamingAeadSetPrimitiveSet)
      throws GeneralSecurityException {
    return new StreamingAeadWrapper(streamingAeadSetPrimitiveSet);
  }

}
