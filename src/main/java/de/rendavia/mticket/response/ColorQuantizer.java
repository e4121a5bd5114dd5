/*
 * Builds a 256-entry palette by training 256 neurons on pixels sampled from a byte array at a
 * fixed stride. Each neuron is an int[4] holding three colour components and one spare slot.
 * process() calls learn, unbiasNetwork, buildNetIndex and colorMap in that order, and the order
 * matters. Learning works on components scaled by 16; unbiasNetwork scales them back and writes
 * each neuron's index into slot 3; buildNetIndex sorts the rows. colorMap and search depend on
 * both the sort and slot 3, while freq and bias carry state between contest calls.
 */
package de.rendavia.mticket.response;

/**
 * Builds a 256-colour palette from pixel data with a self-organising network of neurons.
 */
class ColorQuantizer {
   /**
    * Handicap for each neuron: contest subtracts bias >> 12 from the neuron's distance. Each
    * nearest-neuron win lowers bias by 65536, which adds 16 to that neuron's later biased
    * distances.
    */
   protected int[] bias;
   protected int channels;
   /**
    * Counter for each neuron, starting at 256. Each contest moves freq >> 10 of it into bias, and
    * the nearest neuron gains 64. With the start value nothing moves until a count passes 1023.
    */
   protected int[] freq;
   /**
    * Row i holds components 0 to 2 and, once unbiasNetwork has run, the neuron's index before
    * sorting in slot 3.
    */
   protected int[][] network;
   /**
    * Filled by buildNetIndex: for each component-1 value, the row where search starts scanning.
    */
   protected int[] netIndex;
   protected byte[] pixels;
   protected int pixelLength;
   /**
    * Neighbour weights, indexed by distance from the winning row; alterNeighbours divides them by
    * 262144 (1024 x 256).
    */
   protected int[] radPower;
   protected int scaleFactor;

   public ColorQuantizer(byte[] pixels, int pixelLength, int channels) {
      this.netIndex = new int[256];
      this.bias = new int[256];
      this.freq = new int[256];
      this.radPower = new int[32];
      this.pixels = pixels;
      this.pixelLength = pixelLength;
      this.channels = channels;
      this.network = new int[256][];

      for(int i = 0; i < 256; ++i) {
         int[][] network = this.network;
         network[i] = new int[4];
         // Places the neurons along the grey diagonal in the scaled space: value = i * 4096 / 256
         // = 16i. Row 255 starts at 4080, which is 255 after the later shift by 4.
         int value = (i << 12) / 256;
         int[] neuron = network[i];
         neuron[0] = value;
         neuron[1] = value;
         neuron[2] = value;
         this.freq[i] = 256;
         this.bias[i] = 0;
      }

   }

   /**
    * Pulls the rows on both sides of index, up to radius - 1 rows away, toward the sample. The
    * adjacent pair uses radPower[1], and rows further out use smaller weights. The clamps keep up
    * at most 255 and down at least 0. At the start, radPower[1] = 261120 moves a neighbour
    * 261120/262144 of the gap, almost all of it.
    */
   protected void alterNeighbours(int radius, int index, int r, int g, int b) {
      int low = index - radius;
      if (low < -1) {
         low = -1;
      }

      int high = index + radius;
      if (high > 256) {
         high = 256;
      }

      int up = index + 1;
      int down = index - 1;
      int m = 1;

      while(up < high || down > low) {
         int alpha = this.radPower[m++];
         if (up < high) {
            int[] neuron = this.network[up++];

            try {
               neuron[0] -= (neuron[0] - r) * alpha / 262144;
               neuron[1] -= (neuron[1] - g) * alpha / 262144;
               neuron[2] -= (neuron[2] - b) * alpha / 262144;
            } catch (Exception e) {
            }
         }

         if (down > low) {
            int[] neuron = this.network[down--];

            try {
               neuron[0] -= (neuron[0] - r) * alpha / 262144;
               neuron[1] -= (neuron[1] - g) * alpha / 262144;
               neuron[2] -= alpha * (neuron[2] - b) / 262144;
            } catch (Exception e) {
            }
         }
      }

   }

   /**
    * Moves one row toward the sample by alpha/1024 of each gap. With the starting alpha of 1024, a
    * component of 100 and a sample of 40 gives 100 - 60 = 40.
    */
   protected void alterSingle(int alpha, int index, int r, int g, int b) {
      int[] neuron = this.network[index];
      neuron[0] -= (neuron[0] - r) * alpha / 1024;
      neuron[1] -= (neuron[1] - g) * alpha / 1024;
      neuron[2] -= alpha * (neuron[2] - b) / 1024;
   }

   /**
    * Returns 768 bytes, three per neuron, ordered by the slot-3 index, so palette entry k is the
    * colour that search reports as k.
    */
   public byte[] colorMap() {
      byte[] map = new byte[768];
      int[] order = new int[256];

      for(int i = 0; i < 256; ++i) {
         // Inverts the sort: order[original index] = current row.
         order[this.network[i][3]] = i;
      }

      int k = 0;

      for(int i = 0; i < 256; ++i) {
         int j = order[i];
         map[k++] = (byte)this.network[j][0];
         map[k++] = (byte)this.network[j][1];
         map[k++] = (byte)this.network[j][2];
      }

      return map;
   }

   /**
    * Scans every row by city-block distance and returns the row with the smallest bias-adjusted
    * distance. The plainly nearest row is the one rewarded in freq and bias. Ties keep the earlier
    * row, because both tests use a strict less-than.
    */
   protected int contest(int r, int g, int b) {
      int bestDistance = Integer.MAX_VALUE;
      int bestPosition = -1;
      int bestBiasPosition = -1;
      int bestBiasDistance = Integer.MAX_VALUE;

      for(int i = 0; i < 256; ++i) {
         int[] neuron = this.network[i];
         int distanceR = neuron[0] - r;
         if (distanceR < 0) {
            distanceR = -distanceR;
         }

         int distanceG = neuron[1] - g;
         if (distanceG < 0) {
            distanceG = -distanceG;
         }

         int distanceB = neuron[2] - b;
         if (distanceB < 0) {
            distanceB = -distanceB;
         }

         int distance = distanceR + distanceG + distanceB;
         if (distance < bestDistance) {
            bestPosition = i;
            bestDistance = distance;
         }

         int biasDistance = distance - (this.bias[i] >> 12);
         if (biasDistance < bestBiasDistance) {
            bestBiasPosition = i;
            bestBiasDistance = biasDistance;
         }

         // Runs for every row, not only the winner, so each call ages all counters.
         int betaFreq = this.freq[i] >> 10;
         this.freq[i] -= betaFreq;
         this.bias[i] += betaFreq << 10;
      }

      this.freq[bestPosition] += 64;
      this.bias[bestPosition] -= 65536;
      return bestBiasPosition;
   }

   /**
    * Selection-sorts the rows by component 1. For each component-1 value, netIndex gets the middle
    * row of the run that has that value. Values that no row has point to the first row of the next
    * larger value, and values above the largest point to 255. Example: sorted values 0, 0, 2 give
    * netIndex[0] = (0 + 2) >> 1 = 1 and netIndex[1] = 2.
    */
   public void buildNetIndex() {
      int previousColor = 0;
      int startPosition = 0;

      for(int i = 0; i < 256; ++i) {
         int[] neuron = this.network[i];
         int smallestValue = neuron[1];
         int smallestPosition = i;

         // find the neuron with the smallest second component in the rest of the network
         for(int j = i + 1; j < 256; ++j) {
            int[] other = this.network[j];
            if (other[1] < smallestValue) {
               smallestValue = other[1];
               smallestPosition = j;
            }
         }

         int[] smallest = this.network[smallestPosition];
         // All four slots are swapped, so the slot-3 index travels with its colour.
         if (i != smallestPosition) {
            int swap = smallest[0];
            smallest[0] = neuron[0];
            neuron[0] = swap;
            swap = smallest[1];
            smallest[1] = neuron[1];
            neuron[1] = swap;
            swap = smallest[2];
            smallest[2] = neuron[2];
            neuron[2] = swap;
            swap = smallest[3];
            smallest[3] = neuron[3];
            neuron[3] = swap;
         }

         if (smallestValue != previousColor) {
            this.netIndex[previousColor] = (startPosition + i) >> 1;

            while(++previousColor < smallestValue) {
               this.netIndex[previousColor] = i;
            }

            startPosition = i;
            previousColor = smallestValue;
         }
      }

      this.netIndex[previousColor] = (startPosition + 255) >> 1;

      for(int i = previousColor + 1; i < 256; ++i) {
         this.netIndex[i] = 255;
      }

   }

   /**
    * Samples pixelLength / (channels * 3) triples from offset 0, advancing step bytes with
    * wrap-around, and updates the winner and its neighbours each time. Every delta samples, alpha
    * and the radius shrink. Inputs under 1509 bytes force channels to 1 and step to 3, so the
    * triples are visited in order.
    */
   public void learn() {
      int lengthCount = this.pixelLength;
      int step = 1509;
      if (lengthCount < 1509) {
         this.channels = 1;
      }

      int sampleFactor = this.channels;
      // A sample factor of 1 gives 30 and a factor of 10 gives 33, so a larger factor slows the
      // alpha decay.
      this.scaleFactor = (sampleFactor - 1) / 3 + 30;
      byte[] pixels = this.pixels;
      // For example, 300000 bytes with factor 1 give 100000 samples and a decay every 1000
      // samples.
      int samplePixels = lengthCount / (sampleFactor * 3);
      int delta = samplePixels / 100;

      for(int i = 0; i < 32; ++i) {
         // radPower[0] = 262144, radPower[1] = 1024 x 255 = 261120, and radPower[31] = 1024 x 15 =
         // 15360.
         this.radPower[i] = 1024 * ((1024 - i * i) * 256 / 1024);
      }

      // The steps are 3 x 499, 3 x 491 and 3 x 487; the default 1509 is 3 x 503. The first step
      // whose prime does not divide the length is used, so the stride stays a multiple of 3.
      if (lengthCount < 1509) {
         step = 3;
      } else if (lengthCount % 499 != 0) {
         step = 1497;
      } else if (lengthCount % 491 != 0) {
         step = 1473;
      } else if (lengthCount % 487 != 0) {
         step = 1461;
      }

      // rad = radius >> 6, so 2048 matches the starting rad of 32.
      int radius = 2048;
      int rad = 32;
      int sampled = 0;
      int position = 0;
      int alpha = 1024;

      while(sampled < samplePixels) {
         // Samples are scaled by 16 to match the neurons during learning.
         int r = (pixels[position + 0] & 255) << 4;
         int g = (pixels[position + 1] & 255) << 4;
         int b = (pixels[position + 2] & 255) << 4;
         int best = this.contest(r, g, b);
         this.alterSingle(alpha, best, r, g, b);
         if (rad != 0) {
            this.alterNeighbours(rad, best, r, g, b);
         }

         position += step;
         if (position >= lengthCount) {
            position -= this.pixelLength;
         }

         ++sampled;
         // With fewer than 100 samples delta is 0; raising it to 1 avoids dividing by zero and
         // decays after every sample.
         if (delta == 0) {
            delta = 1;
         }

         // shrink learning rate and neighbourhood radius at regular intervals
         if (sampled % delta == 0) {
            // For example, alpha 1024 loses 34 and becomes 990, and radius 2048 loses 68 and
            // becomes 1980, so rad becomes 30. Once rad reaches 1 or less, neighbour updates stop.
            alpha -= alpha / this.scaleFactor;
            radius -= radius / 30;
            rad = radius >> 6;
            if (rad <= 1) {
               rad = 0;
            }

            for(int i = 0; i < rad; ++i) {
               int radSquared = rad * rad;
               // With rad 30, radPower[0] = 256 x alpha and radPower[29] = 59 x 256 / 900 x alpha
               // = 16 x alpha.
               this.radPower[i] = (radSquared - i * i) * 256 / radSquared * alpha;
            }
         }
      }

   }

   /**
    * Walks up and down the sorted rows from netIndex[g] to find the nearest colour. A direction
    * stops once its component-1 gap alone reaches the best distance, because that gap only widens
    * further out. Returns the slot-3 index, matching colorMap's order, or -1 if no row comes below
    * the starting bound of 1000.
    */
   public int search(int r, int g, int b) {
      int up = this.netIndex[g];
      int down = up - 1;
      int bestDistance = 1000;
      int best = -1;

      while(up < 256 || down >= 0) {
         if (up < 256) {
            int[] neuron = this.network[up];
            int distance = neuron[1] - g;
            if (distance >= bestDistance) {
               up = 256;
            } else {
               ++up;
               if (distance < 0) {
                  distance = -distance;
               }

               // The third component is added only while the partial sum is still below the best,
               // which skips clear losers.
               int difference = neuron[0] - r;
               if (difference < 0) {
                  difference = -difference;
               }

               distance += difference;
               if (distance < bestDistance) {
                  difference = neuron[2] - b;
                  if (difference < 0) {
                     difference = -difference;
                  }

                  distance += difference;
                  if (distance < bestDistance) {
                     best = neuron[3];
                     bestDistance = distance;
                  }
               }
            }
         }

         if (down >= 0) {
            int[] neuron = this.network[down];
            int distance = g - neuron[1];
            if (distance >= bestDistance) {
               down = -1;
            } else {
               --down;
               if (distance < 0) {
                  distance = -distance;
               }

               int difference = neuron[0] - r;
               if (difference < 0) {
                  difference = -difference;
               }

               distance += difference;
               if (distance < bestDistance) {
                  difference = neuron[2] - b;
                  if (difference < 0) {
                     difference = -difference;
                  }

                  distance = difference + distance;
                  if (distance < bestDistance) {
                     best = neuron[3];
                     bestDistance = distance;
                  }
               }
            }
         }
      }

      return best;
   }

   public byte[] process() {
      this.learn();
      this.unbiasNetwork();
      this.buildNetIndex();
      return this.colorMap();
   }

   /**
    * Undoes the scale of 16 used while learning and stamps each row's index into slot 3 before
    * buildNetIndex reorders the rows.
    */
   public void unbiasNetwork() {
      for(int i = 0; i < 256; ++i) {
         int[][] network = this.network;
         network[i][0] >>= 4;
         network[i][1] >>= 4;
         network[i][2] >>= 4;
         network[i][3] = i;
      }

   }
}
