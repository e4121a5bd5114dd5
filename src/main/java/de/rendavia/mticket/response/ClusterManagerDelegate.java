/*
 * Adapts a ClusterManager to the cluster-algorithm interfaces by forwarding item storage, cluster
 * queries and the minimum cluster size to it. Two methods act on their own: isEmpty reports false
 * whatever the manager holds, and camera changes are dropped.
 */
package de.rendavia.mticket.response;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.Collection;
import java.util.Set;
import com.google.maps.android.clustering.Cluster;

public class ClusterManagerDelegate<T extends MapMarkerInfo> extends AbstractClusterAlgorithm<T> implements CameraClusterAlgorithm<T> {
    private ClusterManager<T> delegate;

    public ClusterManagerDelegate(ClusterManager<T> clusterManager) {
        this.delegate = clusterManager;
    }

    @Override
    public boolean isEmpty() {
        // Returns false without asking the wrapped manager, even when it holds no items.
        return false;
    }

    /**
     * Camera moves stop here; the wrapped manager is not told of them.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public Collection<T> getItems() {
        return this.delegate.getItems();
    }

    @Override
    public Set<? extends Cluster<T>> getClusters(float f) {
        // The float argument goes through unchanged, and the manager's own cluster set is
        // returned.
        return this.delegate.getClusters(f);
    }

    @Override
    public boolean addItems(Collection<T> collection) {
        return this.delegate.addItems(collection);
    }

    @Override
    public boolean removeItems(Collection<T> collection) {
        return this.delegate.removeItems(collection);
    }

    @Override
    public boolean addItem(T t) {
        return this.delegate.addItem(t);
    }

    @Override
    public void setMinClusterSize(int i) {
        this.delegate.setMinClusterSize(i);
    }

    @Override
    public int getMinClusterSize() {
        return this.delegate.getMinClusterSize();
    }
}
