/*
 * A static table of thirty versions, each with width, height, alignmentX and alignmentY values and
 * an error-correction block layout, looked up by exact dimensions through forDimensions. Each
 * version's total codeword count is worked out once in its constructor from its blocks. All
 * instances live in VERSIONS, which is built when the class loads.
 */
package de.rendavia.mticket.response;

public final class QrVersion {

    /**
     * Built once, in order from 1 to 30; forDimensions scans the table in that order and returns
     * the first size match.
     */
    private static final QrVersion[] VERSIONS = buildVersions();

    private final int versionNumber;
    private final int width;
    private final int height;
    private final int alignmentX;
    private final int alignmentY;
    private final EcBlocks ecBlocks;
    /**
     * The sum over all block groups of count x (data codewords + error-correction codewords per
     * block).
     */
    private final int totalCodewords;

    private QrVersion(int versionNumber, int width, int height, int alignmentX, int alignmentY, EcBlocks ecBlocks) {
        this.versionNumber = versionNumber;
        this.width = width;
        this.height = height;
        this.alignmentX = alignmentX;
        this.alignmentY = alignmentY;
        this.ecBlocks = ecBlocks;
        int total = 0;
        int ecCodewords = ecBlocks.getEcCodewordsPerBlock();
        EcBlock[] ecbArray = ecBlocks.getBlocks();
        // Version 1 has one block of 3 data and 5 error-correction codewords, giving 1 x (3 + 5) =
        // 8. Version 24 has two groups: 8 x (156 + 62) + 2 x (155 + 62) = 1744 + 434 = 2178.
        for (EcBlock ecBlock : ecbArray) {
            total += ecBlock.getCount() * (ecBlock.getDataCodewords() + ecCodewords);
        }
        this.totalCodewords = total;
    }

    private static QrVersion[] buildVersions() {
        // The arguments are number, width, height, alignmentX, alignmentY and the block layout.
        // Versions 1 to 24 are square and 25 to 30 are rectangular, and no two versions share a
        // width-height pair, so a lookup by size is unambiguous.
        return new QrVersion[]{
                new QrVersion(1, 10, 10, 8, 8, new EcBlocks(5, new EcBlock(1, 3))),
                new QrVersion(2, 12, 12, 10, 10, new EcBlocks(7, new EcBlock(1, 5))),
                new QrVersion(3, 14, 14, 12, 12, new EcBlocks(10, new EcBlock(1, 8))),
                new QrVersion(4, 16, 16, 14, 14, new EcBlocks(12, new EcBlock(1, 12))),
                new QrVersion(5, 18, 18, 16, 16, new EcBlocks(14, new EcBlock(1, 18))),
                new QrVersion(6, 20, 20, 18, 18, new EcBlocks(18, new EcBlock(1, 22))),
                new QrVersion(7, 22, 22, 20, 20, new EcBlocks(20, new EcBlock(1, 30))),
                new QrVersion(8, 24, 24, 22, 22, new EcBlocks(24, new EcBlock(1, 36))),
                new QrVersion(9, 26, 26, 24, 24, new EcBlocks(28, new EcBlock(1, 44))),

                new QrVersion(10, 32, 32, 14, 14, new EcBlocks(36, new EcBlock(1, 62))),
                new QrVersion(11, 36, 36, 16, 16, new EcBlocks(42, new EcBlock(1, 86))),
                new QrVersion(12, 40, 40, 18, 18, new EcBlocks(48, new EcBlock(1, 114))),
                new QrVersion(13, 44, 44, 20, 20, new EcBlocks(56, new EcBlock(1, 144))),
                new QrVersion(14, 48, 48, 22, 22, new EcBlocks(68, new EcBlock(1, 174))),
                new QrVersion(15, 52, 52, 24, 24, new EcBlocks(42, new EcBlock(2, 102))),
                new QrVersion(16, 64, 64, 14, 14, new EcBlocks(56, new EcBlock(2, 140))),
                new QrVersion(17, 72, 72, 16, 16, new EcBlocks(36, new EcBlock(4, 92))),
                new QrVersion(18, 80, 80, 18, 18, new EcBlocks(48, new EcBlock(4, 114))),
                new QrVersion(19, 88, 88, 20, 20, new EcBlocks(56, new EcBlock(4, 144))),
                new QrVersion(20, 96, 96, 22, 22, new EcBlocks(68, new EcBlock(4, 174))),
                new QrVersion(21, 104, 104, 24, 24, new EcBlocks(56, new EcBlock(6, 136))),
                new QrVersion(22, 120, 120, 18, 18, new EcBlocks(68, new EcBlock(6, 175))),
                new QrVersion(23, 132, 132, 20, 20, new EcBlocks(62, new EcBlock(8, 163))),
                new QrVersion(24, 144, 144, 22, 22, new EcBlocks(62, new EcBlock(8, 156), new EcBlock(2, 155))),

                // Types that are rectangular:
                new QrVersion(25, 8, 18, 6, 16, new EcBlocks(7, new EcBlock(1, 5))),
                new QrVersion(26, 8, 32, 6, 14, new EcBlocks(11, new EcBlock(1, 10))),
                new QrVersion(27, 12, 26, 10, 24, new EcBlocks(14, new EcBlock(1, 16))),
                new QrVersion(28, 12, 36, 10, 16, new EcBlocks(18, new EcBlock(1, 22))),
                new QrVersion(29, 16, 36, 14, 16, new EcBlocks(24, new EcBlock(1, 32))),
                new QrVersion(30, 16, 48, 14, 22, new EcBlocks(28, new EcBlock(1, 49))),
        };
    }

    /**
     * Returns the version with the given width and height.
     *
     * @param w width
     * @param h height
     * @return The version with the matching size
     * @throws InvalidVersionException if a dimension is odd or no version with the matching size exists
     */
    public static QrVersion forDimensions(int w, int h) throws InvalidVersionException {
        // A set low bit marks an odd size; for example, w = 9 gives 9 & 1 = 1. Every table entry
        // has an even width and height, so this check only rejects early what the loop would also
        // reject.
        if ((w & 0x01) != 0 || (h & 0x01) != 0) {
            throw InvalidVersionException.create();
        }
        for (QrVersion version : VERSIONS) {
            if (version.width == w && version.height == h) {
                return version;
            }
        }
        // Even sizes that are not in the table, such as 28 x 28, also end up here.
        throw InvalidVersionException.create();
    }

    public int getAlignmentY() {
        return this.alignmentY;
    }

    public int getAlignmentX() {
        return this.alignmentX;
    }

    /**
     * Package-private, so the block layout is visible only inside this package.
     */
    EcBlocks getEcBlocks() {
        return this.ecBlocks;
    }

    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }

    public int getTotalCodewords() {
        return this.totalCodewords;
    }

    public int getVersionNumber() {
        return this.versionNumber;
    }

    @Override
    public String toString() {
        // Prints only the number, for example "24".
        return String.valueOf(this.versionNumber);
    }

    /**
     * One group of identical blocks: count blocks, each holding dataCodewords data codewords.
     */
    static final class EcBlock {
        private final int count;
        private final int dataCodewords;

        /**
         * Returns the count.
         */
        int getCount() {
            return this.count;
        }

        /**
         * Returns the dataCodewords.
         */
        int getDataCodewords() {
            return this.dataCodewords;
        }

        private EcBlock(int count, int dataCodewords) {
            this.count = count;
            this.dataCodewords = dataCodewords;
        }
    }

    /**
     * The error-correction codewords per block, shared by every block group of a version, together
     * with one or two block groups.
     */
    static final class EcBlocks {
        private final int ecCodewordsPerBlock;
        private final EcBlock[] blocks;

        /**
         * Returns the blocks.
         *
         * @return the array is not a copy!
         */
        EcBlock[] getBlocks() {
            return this.blocks;
        }

        /**
         * Returns the ecCodewordsPerBlock.
         */
        int getEcCodewordsPerBlock() {
            return this.ecCodewordsPerBlock;
        }

        /**
         * The single-group layout, used by every version except 24.
         */
        private EcBlocks(int ecCodewordsPerBlock, EcBlock ecBlocks) {
            this.ecCodewordsPerBlock = ecCodewordsPerBlock;
            this.blocks = new EcBlock[]{ecBlocks};
        }

        /**
         * The two-group layout, used only by version 24.
         */
        private EcBlocks(int ecCodewordsPerBlock, EcBlock ecBlocks1, EcBlock ecBlocks2) {
            this.ecCodewordsPerBlock = ecCodewordsPerBlock;
            this.blocks = new EcBlock[]{ecBlocks1, ecBlocks2};
        }

    }
}
