/*
 * Turns an encoded polyline string into a list of LatLng points. For each point it reads a
 * latitude varint, then a longitude varint, and keeps running sums, because every value is a delta
 * from the previous point.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolylineKt {

    // Decodes an encoded polyline string (precision 1e5) into coordinates.
    public static final List<LatLng> decodePolyline(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        ArrayList<LatLng> points = new ArrayList<>();
        int index = 0;
        int latitude = 0;
        int longitude = 0;
        int latitudeResult = 0;
        int length = str.length();
        while (index < length) {
            int b = 63;
            int shift2 = 0;
            do {
                int latitudeIndex = index + 1;
                // Each char minus 63 gives a 6-bit value. The low 5 bits are payload, placed at
                // offsets 0, 5, 10 and so on, and bit 32 says another chunk follows. Truncated
                // input runs past the end and throws StringIndexOutOfBoundsException.
                b = str.charAt(index) - '?';
                latitudeResult |= (b & 31) << shift2;
                shift2 += 5;
                index = latitudeIndex;
            } while (b >= 32);
            // Zigzag sign decoding: an odd result is negative, so 3 becomes ~1 = -2, while 4
            // becomes 2.
            int deltaLat = (latitudeResult & 1) != 0 ? ~(latitudeResult >> 1) : latitudeResult >> 1;
            // This accumulator is declared outside the loop, so it must be cleared here or the
            // next point would OR into stale bits.
            latitudeResult = 0;
            latitude += deltaLat;
            int shift3 = 0;
            int longitudeResult2 = 0;
            int b2 = 63;
            do {
                int longitudeIndex = index + 1;
                b2 = str.charAt(index) - '?';
                longitudeResult2 |= (b2 & 31) << shift3;
                shift3 += 5;
                index = longitudeIndex;
            } while (b2 >= 32);
            int deltaLng = (longitudeResult2 & 1) != 0 ? ~(longitudeResult2 >> 1) : longitudeResult2 >> 1;
            longitude += deltaLng;
            points.add(new LatLng(((double) latitude) / ((double) 100000), ((double) longitude) / ((double) 100000)));
        }
        return points;
    }
}
