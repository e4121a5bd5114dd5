/*
 * Wraps a stream so that, after mark, reads, skips and available never consume more than the
 * mark's read limit, keeping consumption within what reset can rewind. mark stores the limit, and
 * each read or skip subtracts what it actually consumed. Once the remaining count reaches zero,
 * reads and skips return -1 as at end of stream. reset clears the limit, and a new mark replaces
 * it.
 */
package de.rendavia.mticket.response;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends FilterInputStream {
   // Integer.MIN_VALUE means that no mark limit is active.
   private int limit = Integer.MIN_VALUE;

   public LimitedInputStream(InputStream stream) {
      super(stream);
   }

   /**
    * Returns -1 when the limit is used up, otherwise the request capped at the remaining limit:
    * with 5 left, a request for 8 gives 5, and with no mark active any request passes through
    * unchanged.
    */
   private long clampToLimit(long requested) {
      int currentLimit = this.limit;
      if (currentLimit == 0) {
         return -1L;
      } else {
         return currentLimit != Integer.MIN_VALUE && requested > currentLimit ? currentLimit : requested;
      }
   }

   private void consumeLimit(long consumed) {
      int currentLimit = this.limit;
      if (currentLimit != Integer.MIN_VALUE && consumed != -1L) {
         // A result of -1 leaves the limit unchanged; otherwise, e.g., a limit of 5 after reading
         // 3 bytes becomes 2.
         this.limit = (int)(currentLimit - consumed);
      }

   }

   @Override
   public int available() throws IOException {
      int currentLimit = this.limit;
      int available;
      if (currentLimit == Integer.MIN_VALUE) {
         available = super.available();
      } else {
         // The reported count never exceeds what may still be read before the limit stops reads.
         available = Math.min(currentLimit, super.available());
      }

      return available;
   }

   @Override
   public void mark(int readLimit) {
      super.mark(readLimit);
      this.limit = readLimit;
   }

   @Override
   public int read() throws IOException {
      // Single-byte reads check for one byte of room and then use up one byte of the limit.
      if (this.clampToLimit(1L) == -1L) {
         return -1;
      } else {
         int read = super.read();
         this.consumeLimit(1L);
         return read;
      }
   }

   @Override
   public void reset() throws IOException {
      super.reset();
      this.limit = Integer.MIN_VALUE;
   }

   @Override
   public long skip(long count) throws IOException {
      long allowed = this.clampToLimit(count);
      if (allowed == -1L) {
         return -1L;
      } else {
         long skipped = super.skip(allowed);
         this.consumeLimit(skipped);
         return skipped;
      }
   }

   @Override
   public int read(byte[] buffer, int offset, int length) throws IOException {
      // The length is capped before delegating, so with 10 bytes left a request for 100 asks the
      // wrapped stream for at most 10.
      int allowed = (int)this.clampToLimit(length);
      if (allowed == -1) {
         return -1;
      } else {
         int read = super.read(buffer, offset, allowed);
         this.consumeLimit(read);
         return read;
      }
   }
}
