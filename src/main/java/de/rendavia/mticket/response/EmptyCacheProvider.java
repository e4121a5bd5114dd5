package de.rendavia.mticket.response;

import java.io.File;

/**
* A provider that supplies no decoders or encoders; every getter returns null.
*/
public class EmptyCacheProvider<T, Z> implements BitmapResourceDecoder<T, Z> {

    /**
     * One instance serves every T and Z. It has no fields and every getter returns null, so the
     * type arguments never matter.
     */
    private static final BitmapResourceDecoder<?, ?> instance = new EmptyCacheProvider<>();

    /**
     * Returns the shared instance. Nothing is created per call.
     */
    public static <T, Z> BitmapResourceDecoder<T, Z> getInstance() {
        // it is safe to do this - this instance is stateless so it does not really matter
        @SuppressWarnings("unchecked")
        BitmapResourceDecoder<T, Z> typedInstance = (BitmapResourceDecoder<T, Z>) instance;
        return typedInstance;
    }

  @Override
  public DataFetcher<T, Z> getSourceDecoder() {
    return null;
  }

  @Override
  public ResponseCallback2<Z> getEncoder() {
    return null;
  }

  @Override
  public StreamEncoder<T> getSourceEncoder() {
    return null;
  }

  @Override
  public DataFetcher<File, Z> getCacheDecoder() {
    return null;
  }
}
