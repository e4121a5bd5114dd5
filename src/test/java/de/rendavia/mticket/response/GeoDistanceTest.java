/*
 * Checks GeoDistance against known values. Due east gives 90 and due west gives -90, so westward
 * headings come out negative rather than as 270. A point offset 500 metres at 45 degrees measures
 * back to that same distance and heading.
 */
package de.rendavia.mticket.response;

import static org.junit.Assert.assertEquals;

import com.vallato.core.model.LatLng;

import org.junit.Test;

/** Distances and headings on the map: great-circle metres and bearings clockwise from north. */
public class GeoDistanceTest {

    @Test
    public void distanceHeadingAndOffsetAgree() {
        LatLng origin = new LatLng(48.0, 11.0);
        // 111195 is 6,371,000 m times π/180, which is one degree of arc on a sphere of that
        // radius. The tolerance is 1 m.
        assertEquals(111195, GeoDistance.distanceBetween(origin, new LatLng(49.0, 11.0)), 1);
        assertEquals(90, GeoDistance.headingBetween(new LatLng(0.0, 0.0), new LatLng(0.0, 1.0)), 1e-9);
        assertEquals(-90, GeoDistance.headingBetween(new LatLng(0.0, 1.0), new LatLng(0.0, 0.0)), 1e-9);

        LatLng moved = GeoDistance.offsetPosition(origin, 500, 45);
        assertEquals(500, GeoDistance.distanceBetween(origin, moved), 0.01);
        assertEquals(45, GeoDistance.headingBetween(origin, moved), 0.01);
    }
}
