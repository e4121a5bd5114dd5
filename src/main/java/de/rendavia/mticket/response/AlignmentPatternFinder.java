/*
 * Searches a rectangular region of a BitMatrix for a QR alignment pattern by scanning rows for a
 * white-black-white run whose three lengths each lie close to the expected module size. Each
 * horizontal hit is checked vertically through its center column. A hit that passes becomes a
 * candidate, and a later hit that about equals a stored candidate returns their merged estimate at
 * once. If no row confirms a candidate, the first candidate is returned; with none,
 * NotFoundException is thrown. The stateCount field is scratch space that crossCheckVertical
 * resets on each call, so calls on one instance must not overlap.
 */
package de.rendavia.mticket.response;

import java.util.ArrayList;
import java.util.List;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.detector.AlignmentPattern;
import com.google.zxing.ResultPointCallback;

final class AlignmentPatternFinder {
   private final BitMatrix image;
   /**
    * Candidates seen once, in the order found; find falls back to the first one.
    */
   private final List<AlignmentPattern> possibleCenters;
   private final int[] stateCount;
   private final ResultPointCallback resultPointCallback;
   private final int height;
   private final int width;
   private final float moduleSize;
   private final int left;
   private final int top;

   AlignmentPatternFinder(BitMatrix image, int left, int top, int width, int height, float moduleSize, ResultPointCallback resultPointCallback) {
      this.image = image;
      this.possibleCenters = new ArrayList<>(5);
      this.left = left;
      this.top = top;
      this.width = width;
      this.height = height;
      this.moduleSize = moduleSize;
      this.stateCount = new int[3];
      this.resultPointCallback = resultPointCallback;
   }

   private static float centerFromEnd(int[] stateCount, int end) {
      // The run ends at the black run's end minus half its length, so the result is its midpoint:
      // with end 20 and counts [3, 4, 3], the center is 20 - 3 - 4/2 = 15.
      return end - stateCount[2] - stateCount[1] / 2.0F;
   }

   private float crossCheckVertical(int startI, int centerJ, int maxCount, int originalStateCountTotal) {
      BitMatrix image = this.image;
      int maxI = image.getHeight();
      int[] stateCount = this.stateCount;
      stateCount[0] = 0;
      stateCount[1] = 0;
      stateCount[2] = 0;

      int i;
      // Walks up from startI over the black center run; image.get takes the column first, then the
      // row.
      for(i = startI; i >= 0 && image.get(centerJ, i) && stateCount[1] <= maxCount; --i) {
         ++stateCount[1];
      }

      // Fails if the walk reached the top edge or the black run exceeded maxCount.
      if (i >= 0 && stateCount[1] <= maxCount) {
         while(i >= 0 && !image.get(centerJ, i) && stateCount[0] <= maxCount) {
            ++stateCount[0];
            --i;
         }

         if (stateCount[0] > maxCount) {
            return Float.NaN;
         } else {
            // Walks down from the row below startI to finish the same black run, then counts the
            // white run below it.
            for(i = startI + 1; i < maxI && image.get(centerJ, i) && stateCount[1] <= maxCount; ++i) {
               ++stateCount[1];
            }

            if (i != maxI && stateCount[1] <= maxCount) {
               while(i < maxI && !image.get(centerJ, i) && stateCount[2] <= maxCount) {
                  ++stateCount[2];
                  ++i;
               }

               if (stateCount[2] > maxCount) {
                  return Float.NaN;
               } else {
                  // The vertical total must differ from the horizontal total by less than 40%:
                  // with an original total of 10, a total of 14 passes (5*4 = 20 < 20 is false, so
                  // it fails), while 13 passes (15 < 20). The returned row is then the center of
                  // the vertical black run.
                  return 5 * Math.abs(stateCount[0] + stateCount[1] + stateCount[2] - originalStateCountTotal) >= 2 * originalStateCountTotal ? Float.NaN : (this.foundPatternCross(stateCount) ? centerFromEnd(stateCount, i) : Float.NaN);
               }
            } else {
               return Float.NaN;
            }
         }
      } else {
         return Float.NaN;
      }
   }

   private boolean foundPatternCross(int[] stateCount) {
      float moduleSize = this.moduleSize;
      float maxVariance = moduleSize / 2.0F;

      for(int i = 0; i < 3; ++i) {
         // Every run must be within half a module of moduleSize: with moduleSize 4 the limit is 2,
         // so only runs of 3, 4 or 5 pixels pass.
         if (Math.abs(moduleSize - stateCount[i]) >= maxVariance) {
            return false;
         }
      }

      return true;
   }

   private AlignmentPattern handlePossibleCenter(int[] stateCount, int i, int j) {
      int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2];
      float centerJ = centerFromEnd(stateCount, j);
      // The vertical check starts at the current row in the truncated center column and lets the
      // black run grow to twice its horizontal length.
      float centerI = this.crossCheckVertical(i, (int)centerJ, 2 * stateCount[1], stateCountTotal);
      if (!Float.isNaN(centerI)) {
         // The module size estimate is the mean of the three run lengths, e.g. runs of 3, 4 and 3
         // give about 3.33.
         float estimatedModuleSize = (stateCount[0] + stateCount[1] + stateCount[2]) / 3.0F;

         for (AlignmentPattern center : this.possibleCenters) {
            if (center.aboutEquals(estimatedModuleSize, centerI, centerJ)) {
               // A second sighting near a stored candidate confirms it, and find returns the
               // merged estimate at once.
               return center.combineEstimate(centerI, centerJ, estimatedModuleSize);
            }
         }

         AlignmentPattern point = new AlignmentPattern(centerJ, centerI, estimatedModuleSize);
         // A first sighting is only stored and reported to the callback; null tells find to keep
         // scanning.
         this.possibleCenters.add(point);
         ResultPointCallback resultPointCallback = this.resultPointCallback;
         if (resultPointCallback != null) {
            resultPointCallback.foundPossibleResultPoint(point);
         }
      }

      return null;
   }

   AlignmentPattern find() throws NotFoundException {
      int startX = this.left;
      int height = this.height;
      int maxJ = this.width + startX;
      int middleI = this.top + height / 2;
      int[] stateCount = new int[3];

      // For middleI 50 the rows go 50, 49, 51, 48, 52, and so on, so each of the height rows from
      // top is visited once.
      for(int iGen = 0; iGen < height; ++iGen) {
         // Search rows alternately below and above the middle
         int i = middleI + ((iGen & 1) == 0 ? iGen + 1 >> 1 : -(iGen + 1 >> 1));
         stateCount[0] = 0;
         stateCount[1] = 0;
         stateCount[2] = 0;
         int j = startX;

         // Leading white pixels are skipped so that the first white run is never a partial one cut
         // off by the region's left edge.
         while(j < maxJ && !this.image.get(j, i)) {
            ++j;
         }

         int currentState = 0;

         for(; j < maxJ; ++j) {
            if (this.image.get(j, i)) {
               if (currentState == 1) {
                  ++stateCount[1];
               } else if (currentState == 2) {
                  if (this.foundPatternCross(stateCount)) {
                     AlignmentPattern confirmed = this.handlePossibleCenter(stateCount, i, j);
                     if (confirmed != null) {
                        return confirmed;
                     }
                  }

                  // On a mismatch the trailing white run becomes the leading white run of the next
                  // try, and the current black pixel starts a new black run.
                  stateCount[0] = stateCount[2];
                  stateCount[1] = 1;
                  stateCount[2] = 0;
                  currentState = 1;
               } else {
                  // Reached only in state 0, so the first black pixel moves to state 1 and counts
                  // as one pixel of the black run.
                  ++stateCount[++currentState];
               }
            } else {
               if (currentState == 1) {
                  ++currentState;
               }

               ++stateCount[currentState];
            }
         }

         // Checks a pattern that runs up to the right edge of the region, using maxJ as the end
         // column.
         if (this.foundPatternCross(stateCount)) {
            AlignmentPattern confirmed = this.handlePossibleCenter(stateCount, i, maxJ);
            if (confirmed != null) {
               return confirmed;
            }
         }
      }

      // Reached when no candidate was seen twice; a candidate seen once is still accepted.
      if (this.possibleCenters.isEmpty()) {
         throw NotFoundException.getNotFoundInstance();
      } else {
         return this.possibleCenters.get(0);
      }
   }
}
