/*
 * Presents bytes spread across several arrays as one okio ByteString without copying them into a
 * single array. The directory holds two halves of segments.length ints each: entry i is the
 * running end offset of segment i in the logical string, and entry segments.length + i is where
 * that segment's bytes start inside segments[i]. The base class is given empty data, so the bytes
 * are reached only through the directory. size, getByte, rangeEquals, equals, hashCode, digest and
 * write walk the segments directly, while base64, utf8, toString and toAsciiLowercase first build
 * a flat copy via flattenSegments.
 */
package de.rendavia.mticket.response;

import java.security.MessageDigest;
import okio.ByteString;
import okio.Buffer;
import okio.Segment;

public final class SegmentedByteString extends ByteString {
    /**
     * Example: {3, 7, 0, 2} means segment 0 holds logical bytes 0..2 starting at segments[0][0],
     * and segment 1 holds bytes 3..6 starting at segments[1][2].
     */
    private final transient int[] directory;
    private final transient byte[][] segments;

    /**
     * Copies every byte into a fresh array-backed ByteString, so each operation that delegates
     * here pays for a full copy.
     */
    private final ByteString asByteString() {
        return new ByteString(flattenSegments());
    }

    @Override
    public ByteString toAsciiLowercase() {
        return asByteString().toAsciiLowercase();
    }

    /**
     * Returns the live array, not a copy; writing to it changes how every later read maps offsets.
     */
    public final int[] getDirectory() {
        return this.directory;
    }

    public final byte[][] getSegments() {
        return this.segments;
    }

    public SegmentedByteString(byte[][] segments, int[] directory) {
        // The base class receives an empty array; the real bytes are reachable only through
        // segments and directory.
        super(ByteString.EMPTY.getData$okio());
        Intrinsics.checkNotNullParameter(segments, "segments");
        Intrinsics.checkNotNullParameter(directory, "directory");
        this.segments = segments;
        this.directory = directory;
    }

    public byte[] flattenSegments() {
        byte[] result = new byte[length()];
        int segmentCount = getSegments().length;
        int start = 0;
        int pos = 0;
        // pos is the logical offset reached so far, so each segment contributes directory[i] - pos
        // bytes read from its own start offset; with {3, 7, 0, 2} this copies segments[0][0..3) to
        // result[0..3), then segments[1][2..6) to result[3..7).
        while (start < segmentCount) {
            int segmentPos = getDirectory()[segmentCount + start];
            int end = getDirectory()[start];
            byte[] segment = getSegments()[start];
            int size = end - pos;
            ArrayLists.copyInto(segment, result, pos, segmentPos, segmentPos + size);
            pos += size;
            start++;
        }
        return result;
    }

    @Override
    public void write(Buffer buffer, int offset, int byteCount) {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        // Example with {3, 7, 0, 2}, offset 2 and byteCount 3: segment 0 gives 1 byte from
        // position 2, then segment 1 gives 2 bytes from position 2.
        int endIndex = offset + byteCount;
        int segmentIndex = SegmentUtils.segmentIndex(this, offset);
        int i = offset;
        while (i < endIndex) {
            int segmentOffset = segmentIndex == 0 ? 0 : getDirectory()[segmentIndex - 1];
            int segmentSize = getDirectory()[segmentIndex] - segmentOffset;
            int segmentPos = getDirectory()[getSegments().length + segmentIndex];
            int bytesInSegment = Math.min(endIndex, segmentSize + segmentOffset) - i;
            int pos = segmentPos + (i - segmentOffset);
            byte[] data = getSegments()[segmentIndex];
            // shares the segment's bytes instead of copying them
            Segment segment = new Segment(data, pos, pos + bytesInSegment, true, false);
            // An empty buffer takes the new segment as a one-element circular list; otherwise the
            // segment is pushed after the tail, which is head.prev in okio's circular segment
            // list.
            Segment head = buffer.head;
            if (head == null) {
                segment.prev = segment;
                segment.next = segment;
                buffer.head = segment;
            } else {
                Intrinsics.checkNotNull(head);
                Segment tail = head.prev;
                Intrinsics.checkNotNull(tail);
                tail.push(segment);
            }
            i += bytesInSegment;
            segmentIndex++;
        }
        // The buffer size is raised once, by byteCount, after every segment has been linked.
        buffer.setSize(buffer.getSize() + byteCount);
    }

    @Override
    public String base64() {
        return asByteString().base64();
    }

    @Override
    public boolean equals(Object o) {
        boolean z;
        if (o == this) {
            return true;
        }
        if (o instanceof ByteString) {
            ByteString other = (ByteString) o;
            // Compares by content, so a SegmentedByteString equals a flat ByteString with the same
            // bytes, however the bytes are split.
            if (other.length() == length() && rangeEquals(0, other, 0, length())) {
                z = true;
                return z;
            }
        }
        z = false;
        return z;
    }

    @Override
    public ByteString digest(String algorithm) {
        try {
            Intrinsics.checkNotNullParameter(algorithm, "algorithm");
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            int segmentCount = getSegments().length;
            int start = 0;
            int pos = 0;
            // Feeds each segment slice straight into the digest, so hashing needs no flat copy.
            while (start < segmentCount) {
                int segmentPos = getDirectory()[segmentCount + start];
                int end = getDirectory()[start];
                messageDigest.update(getSegments()[start], segmentPos, end - pos);
                pos = end;
                start++;
            }
            byte[] digestBytes = messageDigest.digest();
            Intrinsics.checkNotNullExpressionValue(digestBytes, "digestBytes");
            return new ByteString(digestBytes);
        } catch (Throwable e) {
            // A NoSuchAlgorithmException from an unknown algorithm leaves here unchecked through
            // sneakyThrow.
            throw sneakyThrow(e);
        }
    }

    @Override
    public int hashCode() {
        // A cached 0 counts as not yet computed, so content whose hash is 0 is recomputed on every
        // call.
        int result = getHashCode();
        if (result != 0) {
            return result;
        }
        int result2 = 1;
        int segmentCount = getSegments().length;
        int start = 0;
        int pos = 0;
        while (start < segmentCount) {
            int segmentPos = getDirectory()[segmentCount + start];
            int end = getDirectory()[start];
            byte[] segment = getSegments()[start];
            // Visits the end - pos bytes of this segment starting at segmentPos and folds result *
            // 31 + byte starting from 1; e.g. bytes {1, 2} give (1*31+1)*31+2 = 994 however they
            // are split.
            for (int i = segmentPos; i < (segmentPos + end) - pos; i++) {
                result2 = (result2 * 31) + segment[i];
            }
            pos = end;
            start++;
        }
        setHashCode(result2);
        return result2;
    }

    @Override
    public int size() {
        // The last running end offset is the total length; with zero segments the index is -1 and
        // the array access throws.
        return getDirectory()[getSegments().length - 1];
    }

    @Override
    public String utf8() {
        return asByteString().utf8();
    }

    @Override
    public byte[] toByteArray() {
        return flattenSegments();
    }

    @Override
    public byte getByte(int pos) {
        // Checks pos against size with a count of 1 before translating it; e.g. with {3, 7, 0, 2},
        // pos 4 lies in segment 1 at offset 4 - 3 = 1, so the byte is read from segments[1][3].
        BufferUtils.checkOffsetAndCount(getDirectory()[getSegments().length - 1], pos, 1L);
        int segment = SegmentUtils.segmentIndex(this, pos);
        int segmentOffset = segment == 0 ? 0 : getDirectory()[segment - 1];
        int segmentPos = getDirectory()[getSegments().length + segment];
        return getSegments()[segment][(pos - segmentOffset) + segmentPos];
    }

    @Override
    public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Only this string's range is checked here; the other string's bounds are left to
        // other.rangeEquals.
        if (offset < 0 || offset > length() - byteCount) {
            return false;
        }
        int endIndex = offset + byteCount;
        int otherOffset2 = otherOffset;
        for (int segmentIndex = SegmentUtils.segmentIndex(this, offset); offset < endIndex; segmentIndex++) {
            int segmentOffset = segmentIndex == 0 ? 0 : getDirectory()[segmentIndex - 1];
            int segmentSize = getDirectory()[segmentIndex] - segmentOffset;
            int segmentPos = getDirectory()[getSegments().length + segmentIndex];
            // Each pass compares at most the rest of the current segment, then advances both
            // offsets by that many bytes.
            int bytesInSegment = Math.min(endIndex, segmentSize + segmentOffset) - offset;
            if (!other.rangeEquals(otherOffset2, getSegments()[segmentIndex], segmentPos + (offset - segmentOffset), bytesInSegment)) {
                return false;
            }
            otherOffset2 += bytesInSegment;
            offset += bytesInSegment;
        }
        return true;
    }

    @Override
    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        Intrinsics.checkNotNullParameter(other, "other");
        boolean z = true;
        // Both ranges are checked up front, so an out-of-range request on either side returns
        // false before any byte is compared.
        if (!(offset >= 0 && offset <= length() - byteCount && otherOffset >= 0 && otherOffset <= other.length - byteCount)) {
            z = false;
        }
        if (!z) {
            return false;
        }
        int endIndex = offset + byteCount;
        int otherOffset2 = otherOffset;
        for (int segmentIndex = SegmentUtils.segmentIndex(this, offset); offset < endIndex; segmentIndex++) {
            int segmentOffset = segmentIndex == 0 ? 0 : getDirectory()[segmentIndex - 1];
            int segmentSize = getDirectory()[segmentIndex] - segmentOffset;
            int segmentPos = getDirectory()[getSegments().length + segmentIndex];
            int bytesInSegment = Math.min(endIndex, segmentSize + segmentOffset) - offset;
            if (!BufferUtils.rangeEquals(getSegments()[segmentIndex], segmentPos + (offset - segmentOffset), other, otherOffset2, bytesInSegment)) {
                return false;
            }
            otherOffset2 += bytesInSegment;
            offset += bytesInSegment;
        }
        return true;
    }

    @Override
    public String toString() {
        return asByteString().toString();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The return type lets callers write throw sneakyThrow(e) so the compiler sees the path
        // end; the cast to T is unchecked under erasure, so the original throwable propagates
        // unchanged.
        throw (T) thrown;
    }
}
