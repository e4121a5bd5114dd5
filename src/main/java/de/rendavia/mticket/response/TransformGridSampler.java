/*
 * Samples a perspective-distorted image onto a regular grid. transform builds a
 * PerspectiveTransform from the four destination corners to the four source corners and passes it
 * to transformWithOptions. That method maps the centre of every grid cell into the image and
 * copies the bit found there.
 */
package de.rendavia.mticket.response;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.PerspectiveTransform;

public final class TransformGridSampler extends ImageTransformer {
   @Override
   public BitMatrix transform(BitMatrix image, int dimensionX, int dimensionY, float p1toX, float p1toY, float p2toX, float p2toY, float p3toX, float p3toY, float p4toX, float p4toY, float p1fromX, float p1fromY, float p2fromX, float p2fromY, float p3fromX, float p3fromY, float p4fromX, float p4fromY) throws NotFoundException {
      return this.transformWithOptions(image, dimensionX, dimensionY, PerspectiveTransform.quadrilateralToQuadrilateral(p1toX, p1toY, p2toX, p2toY, p3toX, p3toY, p4toX, p4toY, p1fromX, p1fromY, p2fromX, p2fromY, p3fromX, p3fromY, p4fromX, p4fromY));
   }

   @Override
   public BitMatrix transformWithOptions(BitMatrix image, int dimensionX, int dimensionY, PerspectiveTransform transform) throws NotFoundException {
      // Non-positive dimensions give no grid and are reported as NotFoundException.
      if(dimensionX > 0 && dimensionY > 0) {
         BitMatrix sign = new BitMatrix(dimensionX, dimensionY);
         // Holds one row of points as interleaved x,y pairs, so its length is twice dimensionX.
         float[] points = new float[dimensionX * 2];

         for(int y = 0; y < dimensionY; ++y) {
            int max = points.length;
            float iValue = (float)y + 0.5F;

            int x;
            for(x = 0; x < max; x += 2) {
               // Cell centres sit half a unit in from the cell edges. For example, with dimensionX
               // 3, row 1 becomes 0.5,1.5 then 1.5,1.5 then 2.5,1.5.
               points[x] = (float)(x / 2) + 0.5F;
               points[x + 1] = iValue;
            }

            transform.transformPoints(points);
            ImageTransformer.clampToBounds(image, points);

            try {
               for(x = 0; x < max; x += 2) {
                  // Mapped coordinates are truncated to ints, and pair index x maps back to grid
                  // column x / 2, so index 4 is column 2.
                  if(image.get((int)points[x], (int)points[x + 1])) {
                     sign.set(x / 2, y);
                  }
               }
            } catch (ArrayIndexOutOfBoundsException e) {
               // A point still outside the image after the clampToBounds call ends sampling with
               // NotFoundException instead of the raw index error.
               throw NotFoundException.getNotFoundInstance();
            }
         }

         return sign;
      } else {
         throw NotFoundException.getNotFoundInstance();
      }
   }
}
