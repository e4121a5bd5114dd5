package de.rendavia.mticket.response;

class ModelFactory2 {
  /**
   * Forwards every argument unchanged, in the same order, to the Model constructor.
   */
  public Model create(String id, DigestUpdatable key, int width, int height, DataFetcher cacheDecoder,
      DataFetcher decoder, Options transcodeClass, ResponseCallback2 transformations,
      Transformer transformationCache, StreamEncoder encoder) {
    return new Model(id, key, width, height, cacheDecoder, decoder, transcodeClass, transformations,
        transformationCache, encoder);
  }
}
