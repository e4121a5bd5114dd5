/*
 * Singleton Encoder that never encodes: encode always throws a ConfigurationException naming the
 * value's type.
 */
package de.rendavia.mticket.response;

final class NoEncoderFallback implements Encoder {
   static final Encoder INSTANCE = new NoEncoderFallback();

   private NoEncoderFallback() {
   }

   @Override
   public final void encode(Object value, Object context) {
      EncodingContext encodingContext = (EncodingContext)context;
      int flags = EncodingFlags.value;
      // A null value fails here with a NullPointerException before the message is built.
      Class<?> type = value.getClass();
      // String.valueOf turns a null canonical name, as for anonymous classes, into "null".
      String typeName = String.valueOf(type.getCanonicalName());
      String message;
      if (typeName.length() != 0) {
         message = "Couldn't find encoder for type ".concat(typeName);
      } else {
         message = new String("Couldn't find encoder for type ");
      }

      throw new ConfigurationException(message);
   }
}
