package de.rendavia.mticket.response;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

/**
 * Distance-based clustering over a quad tree. Every access to items or the tree is guarded by the
 * quadTree lock, because the two must stay in step.
 */
public class StrategyImplementation<T extends ClusterItem> extends ReadWriteLocked<T> {

    private final Collection<ItemEntry<T>> items;
    private final QuadTree<ItemEntry<T>> quadTree;
    private static final MercatorProjection projection = new MercatorProjection(1);

    // Clustering properties, min size in pixel of each cluster
    private int minClusterSize = 100;

    public StrategyImplementation() {
        // Linked set keeps the insertion order of the items
        items = new LinkedHashSet<>();
        // The tree spans 0 to 1 on both axes, so item world points are expected in that range.
        quadTree = new QuadTree<>(0, 1, 0, 1);
    }

    // Compute a bounding box around a cluster centered at the centroid with cluster size
    // covering min cluster size at current zoom
    private BoundingBox boundsAround(WorldPoint centroid, double clusterSize) {
        double halfClusterSize = clusterSize / 2;
        return new BoundingBox(centroid.x - halfClusterSize, centroid.x + halfClusterSize,
                centroid.y - halfClusterSize, centroid.y + halfClusterSize);
    }

    private double distanceSquared(WorldPoint a, WorldPoint b) {
        return (a.x - b.x) * (a.x - b.x) + (a.y - b.y) * (a.y - b.y);
    }

    /**
     * Returns all items.
     *
     * @return all items
     */
    @Override
    public Collection<T> getItems() {
        // Copied under the lock so callers iterate a snapshot, in insertion order, that later
        // changes cannot affect.
        Set<T> allItems = new LinkedHashSet<>();
        synchronized (quadTree) {
            for (ItemEntry<T> item : items) {
                allItems.add(item.item);
            }
        }

        return allItems;
    }

    @Override
    public Set<? extends Cluster<T>> getClusters(float zoom) {
        // The fractional part of zoom is dropped. At zoom 10.7 the map is 256 * 1024 = 262144
        // pixels wide, and with the default 100 px the grid size is about 0.00038 world units.
        double mapDim = 256 * Math.pow(2, (int) zoom);
        double gridSize = (minClusterSize / mapDim);

        Set<ItemEntry<T>> visited = new HashSet<>();
        Set<Cluster<T>> retClusters = new HashSet<>();
        Map<ItemEntry<T>, Double> distanceToCluster = new HashMap<>();
        Map<ItemEntry<T>, StaticCluster<T>> itemToCluster = new HashMap<>();

        synchronized (quadTree) {
            Collection<ItemEntry<T>> candidatesItem = candidates(quadTree, zoom);
            for (ItemEntry<T> candidate : candidatesItem) {
                if (visited.contains(candidate)) {
                    continue;
                }
                BoundingBox searchBox = boundsAround(candidate.getBounds(), gridSize);
                Collection<ItemEntry<T>> clusteredItem = quadTree.query(searchBox);
                // The query always includes the candidate itself, so a size of 1 means it is
                // alone. The entry is then its own cluster of size 1.
                if (clusteredItem.size() == 1) {
                    retClusters.add(candidate);
                    visited.add(candidate);
                    distanceToCluster.put(candidate, 0d);
                } else {
                    StaticCluster<T> cluster = new StaticCluster<>(candidate.item.getPosition());
                    retClusters.add(cluster);
                    for (ItemEntry<T> clusterItem : clusteredItem) {
                        Double currentDistance = distanceToCluster.get(clusterItem);
                        double distance = distanceSquared(clusterItem.getBounds(),
                                candidate.getBounds());
                        // An item already in a cluster moves to this one only if this one is at
                        // least as close. On a tie the later cluster takes the item.
                        if (currentDistance == null || currentDistance >= distance) {
                            if (currentDistance != null) {
                                itemToCluster.get(clusterItem).remove(clusterItem.item);
                            }
                            distanceToCluster.put(clusterItem, distance);
                            cluster.add(clusterItem.item);
                            itemToCluster.put(clusterItem, cluster);
                        }
                    }
                    // Every item in the search box is marked visited, so none of them can start a
                    // cluster of its own, even items kept by an earlier cluster.
                    visited.addAll(clusteredItem);
                }
            }
        }
        return retClusters;
    }

    /**
     * Adds the given items to the algorithm.
     *
     * @param items items to add
     * @return true if at least one item was added, false otherwise.
     */
    @Override
    public boolean addItems(Collection<T> items) {
        boolean success = false;
        synchronized (quadTree) {
            for (T item : items) {
                ItemEntry<T> entry = new ItemEntry<>(item);
                if (this.items.add(entry)) {
                    quadTree.insert(entry);
                    success = true;
                }
            }
        }
        return success;
    }

    /**
     * Removes the given items from the algorithm.
     *
     * @param items items to remove
     * @return true if at least one item was removed, false otherwise
     */
    @Override
    public boolean removeItems(Collection<T> items) {
        boolean removed = false;
        for (T i : items) {
            if (removeItemOnly(i)) {
                removed = true;
            }
        }
        return removed;
    }

    /**
     * Removes an item from the algorithm.
     *
     * @param item item to remove
     * @return true if the item was removed
     */
    @Override
    public boolean removeItem(T item) {
        synchronized (quadTree) {
            return removeItemOnly(item);
        }
    }

    @Override
    public void setMinClusterSize(int size) {
        minClusterSize = size;
    }

    @Override
    public int getMinClusterSize() {
        return minClusterSize;
    }

    /**
     * Adds an item to the algorithm.
     *
     * @param item item to add
     * @return true if the item was not already present in the algorithm.
     */
    public boolean addItem(T item) {
        ItemEntry<T> entry = new ItemEntry<>(item);
        synchronized (quadTree) {
            boolean success = items.add(entry);
            if (success) {
                quadTree.insert(entry);
            }
            return success;
        }
    }

    /**
     * Hook for choosing which items may start a cluster at a zoom; by default every item may.
     */
    protected Collection<ItemEntry<T>> candidates(QuadTree<ItemEntry<T>> quadTree, float zoom) {
        return items;
    }

    /**
     * Removes an item from the algorithm and from the quadTree.
     *
     * @param item item to remove
     * @return true if the item was removed from the algorithm.
     */
    public boolean removeItemOnly(T item) {
        ItemEntry<T> entry = new ItemEntry<>(item);
        synchronized (quadTree) {
            boolean success = items.remove(entry);
            if (success) {
                quadTree.delete(entry);
            }
            return success;
        }
    }

    protected static class ItemEntry<T extends ClusterItem> implements QuadTree.Bounded,
            Cluster<T> {
        private final T item;
        private final WorldPoint bounds;
        private final LatLng position;
        private Set<T> items;

        @Override
        public WorldPoint getBounds() {
            return bounds;
        }

        @Override
        public Set<T> getItems() {
            return items;
        }

        @Override
        public int getSize() {
            return 1;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof ItemEntry<?>)) {
                return false;
            }

            ItemEntry<?> otherEntry = (ItemEntry<?>) other;
            // Equality and hash follow the wrapped item, so a fresh entry built from an item finds
            // the stored entry for that item.
            return otherEntry.item.equals(item);
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public int hashCode() {
            return item.hashCode();
        }

        private ItemEntry(T item) {
            this.item = item;
            this.position = this.item.getPosition();
            this.bounds = projection.toWorldPoint(this.position);
            // Fixed single-item set, matching a size of 1.
            this.items = Collections.singleton(item);
        }
    }

}
