package de.rendavia.mticket.response;

/**
 * <p>Encapsulates a block of data within a barcode symbol. A symbol may split its data into
 * one or more blocks, and each block has a corresponding number of error correcting codes
 * that will be used to correct errors in the data block.</p>
 *
 * <p>This class contains information about how many data and error-correcting codewords
 * are assigned to each block as well as the data blocks themselves.</p>
 */
final class DataBlock {

  private final int numDataCodewords;
  private final byte[] codewords;

  private DataBlock(int numDataCodewords, byte[] codewords) {
    this.numDataCodewords = numDataCodewords;
    this.codewords = codewords;
  }

  /**
   * <p>When a symbol uses multiple data blocks, they are actually interleaved.
   * That is, the first byte of data block 1 to n is written, then the second bytes, and so on. This
   * method will separate the data into original blocks.</p>
   *
   * @param rawCodewords bytes as read directly from the symbol
   * @param version version of the symbol
   * @return a {@link DataBlock}s containing blocks representing the original codewords, decoupled
   *  from any information about the format the codewords were encoded with
   */
  static DataBlock[] deinterleave(byte[] rawCodewords, Version version) {

    // Figure out the number and size of data blocks used by this version
    Version.EcBlocks ecBlocks = version.getEcBlocks();

    // First count the total number of data blocks
    int totalBlocks = 0;
    Version.EcBlock[] ecBlockArray = ecBlocks.getEcBlockArray();
    for (Version.EcBlock ecBlock : ecBlockArray) {
      totalBlocks += ecBlock.getCount();
    }

    // Now establish DataBlocks of the appropriate size and number of data codewords
    DataBlock[] result = new DataBlock[totalBlocks];
    int numResultBlocks = 0;
    for (Version.EcBlock ecBlock : ecBlockArray) {
      for (int i = 0; i < ecBlock.getCount(); i++) {
        int numDataCodewords = ecBlock.getDataCodewords();
        int numBlockCodewords = ecBlocks.getEcCodewords() + numDataCodewords;
        result[numResultBlocks++] = new DataBlock(numDataCodewords, new byte[numBlockCodewords]);
      }
    }

    // All blocks have the same amount of data, except that the last n
    // (where n may be 0) have 1 more byte. Figure out where these start.
    // Version 24 is the only one with a different layout.
    int longerBlocksTotalCodewords = result[0].codewords.length;
    // Every block of an EcBlocks shares one EC codeword count, so subtracting it from the first
    // block's length leaves that block's data count, which is the longer data length.
    int longerBlocksNumDataCodewords = longerBlocksTotalCodewords - ecBlocks.getEcCodewords();
    int shorterBlocksNumDataCodewords = longerBlocksNumDataCodewords - 1;
    // The last elements of result may be 1 element longer;
    // first fill out as many elements as all of them have
    int rawCodewordsOffset = 0;
    // Round-robin over all blocks: with 3 blocks and 10 shared data bytes, raw bytes 0,1,2 become
    // byte 0 of blocks 0,1,2, then bytes 3,4,5 become byte 1, and so on.
    for (int i = 0; i < shorterBlocksNumDataCodewords; i++) {
      for (int j = 0; j < numResultBlocks; j++) {
        result[j].codewords[i] = rawCodewords[rawCodewordsOffset++];
      }
    }
    // Fill out the last data block in the longer ones
    boolean specialVersion = version.getVersionNumber() == 24;
    // Version 24 writes the extra data byte only into its first 8 blocks; any other version writes
    // it into every block, so their blocks have equal data lengths.
    int numLongerBlocks = specialVersion ? 8 : numResultBlocks;
    for (int j = 0; j < numLongerBlocks; j++) {
      // This uses the first block's data length for every block, so for any other version each
      // block must have the same data count as the first.
      result[j].codewords[longerBlocksNumDataCodewords - 1] = rawCodewords[rawCodewordsOffset++];
    }
    // Now add in error correction blocks
    int max = result[0].codewords.length;
    for (int i = longerBlocksNumDataCodewords; i < max; i++) {
      for (int j = 0; j < numResultBlocks; j++) {
        // For version 24 the EC bytes start at block 8 and wrap round to block 0.
        int jOffset = specialVersion ? (j + 8) % numResultBlocks : j;
        // Blocks 8 and up hold one data byte fewer in version 24, so their EC bytes start one
        // index earlier.
        int iOffset = specialVersion && jOffset > 7 ? i - 1 : i;
        result[jOffset].codewords[iOffset] = rawCodewords[rawCodewordsOffset++];
      }
    }

    // The layout must use up exactly every raw byte; too few bytes fail sooner with an index
    // error, while leftover bytes fail here.
    if (rawCodewordsOffset != rawCodewords.length) {
      throw new IllegalArgumentException();
    }

    return result;
  }

  /**
   * Returns the internal array itself, data codewords first and then EC codewords, so a caller's
   * changes affect this block.
   */
  byte[] getCodewords() {
    return codewords;
  }

  int getNumDataCodewords() {
    return numDataCodewords;
  }

}
