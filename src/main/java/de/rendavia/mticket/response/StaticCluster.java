/*
 * Map cluster with a fixed centre and a changeable list of marker items, implementing the
 * maps-utils Cluster interface. The centre stays the same as items are added or removed, and
 * getSize and getItems read the live list.
 */
package de.rendavia.mticket.response;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import com.google.maps.android.clustering.Cluster;

public class StaticCluster<T extends MapMarkerInfo> implements Cluster<T> {
    private final LatLng mCenter;
    private final List<T> mItems = new ArrayList<>();

    public StaticCluster(LatLng latLng) {
        this.mCenter = latLng;
    }

    public boolean addItem(T t) {
        return this.mItems.add(t);
    }

    public boolean removeItem(T t) {
        // remove deletes only the first equal element, so a marker added twice is still present
        // once afterwards.
        return this.mItems.remove(t);
    }

    @Override
    public Collection<T> getItems() {
        return this.mItems;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof StaticCluster)) {
            return false;
        }
        StaticCluster staticCluster = (StaticCluster) obj;
        // Equality requires the same centre and the same items in the same order, which matches
        // hashCode summing the centre and list hashes.
        if (!staticCluster.mCenter.equals(this.mCenter) || !staticCluster.mItems.equals(this.mItems)) {
            return false;
        }
        return true;
    }

    @Override
    public int getSize() {
        return this.mItems.size();
    }

    @Override
    public LatLng getPosition() {
        return this.mCenter;
    }

    public int hashCode() {
        return this.mCenter.hashCode() + this.mItems.hashCode();
    }

    public String toString() {
        return "StaticCluster{mCenter=" + this.mCenter + ", mItems.size=" + this.mItems.size() + '}';
    }
}
