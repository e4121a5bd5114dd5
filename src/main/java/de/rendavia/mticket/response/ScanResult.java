/*
 * Holds one barcode scan: text, raw bytes, format, result points and metadata. The constructors
 * chain from four to six arguments; the short forms supply the current time, and bytes x 8 as the
 * bit count. Only points and metadata can change after construction. Both start as given or null,
 * and the add and put methods grow them.
 */
package de.rendavia.mticket.response;

import java.util.EnumMap;
import java.util.Map;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

public final class ScanResult {
   private final BarcodeFormat barcodeFormat;
   private final byte[] rawBytes;
   private Map<ResultMetadataType, Object> resultMetadata;
   private ResultPoint[] resultPoints;
   private final String text;

   public ScanResult(String text, byte[] rawBytes, ResultPoint[] resultPoints, BarcodeFormat barcodeFormat) {
      this(text, rawBytes, resultPoints, barcodeFormat, System.currentTimeMillis());
   }

   /**
    * The first call, or any call while points are null, adopts newPoints as is, including null.
    * Later calls append only a non-empty array: 2 old points plus 3 new ones give a 5-element
    * array with the old points first.
    */
   public void addResultPoints(ResultPoint[] newPoints) {
      ResultPoint[] oldPoints = this.resultPoints;
      if (oldPoints == null) {
         this.resultPoints = newPoints;
      } else if (newPoints != null && newPoints.length > 0) {
         ResultPoint[] allPoints = new ResultPoint[oldPoints.length + newPoints.length];
         System.arraycopy(oldPoints, 0, allPoints, 0, oldPoints.length);
         System.arraycopy(newPoints, 0, allPoints, oldPoints.length, newPoints.length);
         this.resultPoints = allPoints;
      }

   }

   public BarcodeFormat getBarcodeFormat() {
      return this.barcodeFormat;
   }

   /**
    * Returns the stored array itself, so changes by the caller affect this result.
    */
   public byte[] getRawBytes() {
      return this.rawBytes;
   }

   public Map<ResultMetadataType, Object> getResultMetadata() {
      return this.resultMetadata;
   }

   public ResultPoint[] getResultPoints() {
      return this.resultPoints;
   }

   public String getText() {
      return this.text;
   }

   /**
    * A null map is ignored. The first map is adopted by reference, so later putMetadata calls
    * write into the caller's map.
    */
   public void putAllMetadata(Map<ResultMetadataType, Object> metadata) {
      if (metadata != null) {
         Map<ResultMetadataType, Object> current = this.resultMetadata;
         if (current == null) {
            this.resultMetadata = metadata;
         } else {
            current.putAll(metadata);
         }
      }

   }

   /**
    * Creates an EnumMap on first use so that metadata stays null until something is stored.
    */
   public void putMetadata(ResultMetadataType type, Object value) {
      if (this.resultMetadata == null) {
         this.resultMetadata = new EnumMap<>(ResultMetadataType.class);
      }

      this.resultMetadata.put(type, value);
   }

   @Override
   public String toString() {
      // May return null if the text was null.
      return this.text;
   }

   public ScanResult(String text, byte[] rawBytes, ResultPoint[] resultPoints, BarcodeFormat barcodeFormat, long timestamp) {
      // For example, 4 raw bytes give 32 bits, and null bytes give 0.
      this(text, rawBytes, rawBytes == null ? 0 : rawBytes.length * 8, resultPoints, barcodeFormat, timestamp);
   }

   public ScanResult(String text, byte[] rawBytes, int numBits, ResultPoint[] resultPoints, BarcodeFormat barcodeFormat, long timestamp) {
      this.text = text;
      this.rawBytes = rawBytes;
      this.resultPoints = resultPoints;
      this.barcodeFormat = barcodeFormat;
      this.resultMetadata = null;
   }
}
