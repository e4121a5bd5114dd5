/*
 * Turns a fixed 60-bit input into a string by appending two regions of its bits through the
 * inherited formatter helpers, and throws DecodeException for any other size.
 */
package de.rendavia.mticket.response;

abstract class AbstractEncoder extends BitFieldFormatter {
   AbstractEncoder(BitData data) {
      super(data);
   }

   @Override
   public String encodeBody() throws DecodeException {
      // Only input of exactly 60 bits is accepted.
      if (this.getData().getSize() != 60) {
         throw DecodeException.getInstance();
      } else {
         StringBuilder builder = new StringBuilder();
         this.appendFromOffset(builder, 5);
         this.appendRange(builder, 45, 15);
         return builder.toString();
      }
   }
}
