/*
 * Interface for a container of map cluster items from the maps utility library. Items are added,
 * removed or cleared singly or in bulk, cluster() groups them, and getClusters returns the grouped
 * result for a float argument.
 */
package de.rendavia.mticket.response;

import java.util.Collection;
import java.util.Set;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

public interface ClusterManager<T extends ClusterItem> {
    boolean addItems(Collection<T> collection);

    void cluster();

    void clearItems();

    int getMinClusterSize();

    Set<? extends Cluster<T>> getClusters(float f);

    Collection<T> getItems();

    boolean removeItem(T t);

    boolean removeItems(Collection<T> collection);

    void setMinClusterSize(int i);
}
