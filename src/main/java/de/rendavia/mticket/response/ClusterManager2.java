/*
 * Keeps map items in a replaceable clustering strategy and draws the resulting clusters through a
 * replaceable algorithm object. Items enter and leave through addItem, addItems and removeItems,
 * each under the strategy's own lock. refreshClusters then computes clusters on a background
 * AsyncTask and hands them to the algorithm on the main thread. The map callbacks e, f and q feed
 * camera and marker events in, and f decides whether a recompute is needed. Swapping the strategy
 * copies the old items across, swapping the algorithm moves the stored listeners over, and both
 * swaps end with a refresh.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.view.ClusterRenderer;

public class ClusterManager2<T extends MapMarkerInfo> implements com.google.android.gms.maps.a.c,
        com.google.android.gms.maps.a.l, com.google.android.gms.maps.a.f {
    private ClusterAlgorithm<T> algorithm;
    private com.google.android.gms.maps.a map;
    private ClusterStrategy<T> strategy;
    private final ClusterRenderer clusterRenderer;
    /**
     * The current background computation. It is replaced rather than reused because an AsyncTask
     * can execute only once, and it is guarded by lock.
     */
    private ClusterTask clusterTask;
    private final ClusterRenderer.ClusterRendererListener rendererEvents;
    private final ClusterRenderer.ClusterRendererListener rendererListener;
    /**
     * Write-locked only in refreshClusters, so cancelling the running task and starting its
     * successor happen as one step for concurrent callers.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    private ClusterClickListener<T> clusterClickListener;
    private ClusterInfoListener<T> clusterInfoListener;
    private ClusterInfoWindowListener<T> clusterInfoWindowListener;

    private ItemClickListener<T> itemClickListener;
    private ItemInfoListener<T> itemInfoListener;
    private ItemInfoWindowListener<T> itemInfoWindowListener;

    /**
     * Camera recorded at the last refresh in f. A later camera whose a_5 matches this one causes
     * no refresh. It is only updated while the strategy is non-empty.
     */
    private CameraPosition lastCamera;

    public interface ClusterClickListener<T extends MapMarkerInfo> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface ClusterInfoListener<T extends MapMarkerInfo> {
        void onClusterInfo(Cluster<T> cluster);
    }

    public interface ClusterInfoWindowListener<T extends MapMarkerInfo> {
        void onClusterInfoWindow(Cluster<T> cluster);
    }

    public interface ItemClickListener<T extends MapMarkerInfo> {
        boolean onItemClick(T item);
    }

    public interface ItemInfoListener<T extends MapMarkerInfo> {
        void onItemInfo(T item);
    }

    public interface ItemInfoWindowListener<T extends MapMarkerInfo> {
        void onItemInfoWindow(T item);
    }

    /**
     * Starts with a DefaultRenderer as the algorithm and a strategy made of a
     * ClusterManagerDelegate around a FixedCapacitySet around a StrategyImplementation.
     * algorithm.onAdd() runs last, after every field has been set.
     */
    public ClusterManager2(Context context, com.google.android.gms.maps.a map, ClusterRenderer clusterRenderer) {
        this.map = map;
        this.clusterRenderer = clusterRenderer;
        this.rendererEvents = clusterRenderer.createListener();
        this.rendererListener = clusterRenderer.createListener();
        this.algorithm = new DefaultRenderer<>(context, map, this);
        this.strategy = new ClusterManagerDelegate<>(new FixedCapacitySet<>(new StrategyImplementation<>()));
        this.clusterTask = new ClusterTask();
        this.algorithm.onAdd();
    }

    /**
     * Adds under the strategy's lock and releases it in finally even when addItems throws. No
     * refresh is triggered here, so callers call refreshClusters to see the change.
     */
    public boolean addItems(Collection<T> items) {
        ClusterManager<T> strategy = this.getStrategy();
        strategy.lock();
        boolean added = false;
        try {
            added = strategy.addItems(items);
        } finally {
            strategy.unlock();
        }
        return added;
    }

    /**
     * cancel(true) may interrupt a running computation, and a cancelled AsyncTask never delivers
     * onPostExecute, so only the newest task's clusters reach the algorithm. The a_5 value of
     * map.e() is read on the calling thread and passed as the task's single argument.
     */
    public void refreshClusters() {
        this.lock.writeLock().lock();
        try {
            this.clusterTask.cancel(true);
            this.clusterTask = new ClusterTask();
            this.clusterTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Float[]{Float.valueOf(this.map.e().a_5)});
        } finally {
            this.lock.writeLock().unlock();
        }
    }

    public ClusterManager<T> getStrategy() {
        return this.strategy;
    }

    /**
     * Marker updates go to the renderer, not to the algorithm.
     */
    @Override
    public void e(GoogleMarker u) {
        this.getClusterRenderer().onMarkerUpdate(u);
    }

    @Override
    public void f() {
        // Lets the algorithm see the same camera event when it implements the same callback
        // interface.
        if (this.algorithm instanceof com.google.android.gms.maps.a.c) {
            ((com.google.android.gms.maps.a.c) this.algorithm).f();
        }

        this.strategy.onCameraChange(this.map.e());

        // With an empty strategy every call refreshes and lastCamera stays untouched. Otherwise a
        // refresh happens only when a_5 differs from the recorded one; for example, two calls in a
        // row with the same a_5 refresh once.
        if (this.strategy.isEmpty()) {
            this.refreshClusters();
        } else {
            if (this.lastCamera != null && this.lastCamera.a_5 == this.map.e().a_5)
                return;

            this.lastCamera = this.map.e();
            this.refreshClusters();
        }
    }

    public ClusterRenderer.ClusterRendererListener getRendererEvents() {
        return this.rendererEvents;
    }

    public ClusterRenderer.ClusterRendererListener getRendererListener() {
        return this.rendererListener;
    }

    public ClusterRenderer getClusterRenderer() {
        return this.clusterRenderer;
    }

    public ClusterAlgorithm<T> getAlgorithm() {
        return this.algorithm;
    }

    public boolean removeItems(Collection<T> items) {
        ClusterManager<T> strategy = this.getStrategy();
        strategy.lock();
        boolean removed = false;
        try {
            removed = strategy.removeItems(items);
        } finally {
            strategy.unlock();
        }
        return removed;
    }

    /**
     * A ClusterStrategy is used as is; any other ClusterManager is first wrapped in a
     * ClusterManagerDelegate.
     */
    public void setStrategy(ClusterManager<T> strategy) {
        if (strategy instanceof ClusterStrategy) {
            this.applyStrategy((ClusterStrategy) strategy);
            return;
        }
        this.applyStrategy(new ClusterManagerDelegate<>(strategy));
    }

    /**
     * The new strategy is locked before it is published in the field, so an addItem on another
     * thread that picks it up waits until the old items have been copied in. Locks are taken new
     * first, then old.
     */
    public void applyStrategy(ClusterStrategy<T> strategy) {
        strategy.lock();
        try {
            ClusterManager<T> mergeFrom = this.getStrategy();
            this.strategy = strategy;
            if (mergeFrom != null) {
                mergeFrom.lock();
                try {
                    strategy.addItems(mergeFrom.getItems());
                } finally {
                    mergeFrom.unlock();
                }
            }
        } finally {
            strategy.unlock();
        }

        // onCameraChange runs only when the merge left the strategy empty; the refresh that
        // follows always runs.
        if (this.strategy.isEmpty()) {
            this.strategy.onCameraChange(this.map.e());
        }

        this.refreshClusters();
    }

    /**
     * Stored as well as set, so that setAlgorithm can attach it to a later algorithm.
     */
    public void setClusterClickListener(ClusterClickListener<T> listener) {
        this.clusterClickListener = listener;
        this.algorithm.setClusterClickListener(listener);
    }

    public void setItemClickListener(ItemClickListener<T> listener) {
        this.itemClickListener = listener;
        this.algorithm.setItemClickListener(listener);
    }

    private class ClusterTask extends AsyncTask<Float, Void, Set<? extends Cluster<T>>> {
        private ClusterTask() {
        }

        @Override
        protected Set<? extends Cluster<T>> doInBackground(Float... zoom) {
            ClusterManager<T> strategy = ClusterManager2.this.getStrategy();
            strategy.lock();
            try {
                return strategy.getClusters(zoom[0]);
            } finally {
                strategy.unlock();
            }
        }

        @Override
        protected void onPostExecute(Set<? extends Cluster<T>> clusters) {
            ClusterManager2.this.algorithm.setClusters(clusters);
        }
    }

    /**
     * The old algorithm loses its click listeners, both renderer listeners are reset, and onRemove
     * runs before the new algorithm's onAdd. All six stored listeners are then attached to the new
     * algorithm, and the refresh redraws with it.
     */
    public void setAlgorithm(ClusterAlgorithm<T> algorithm) {
        this.algorithm.setClusterClickListener(null);
        this.algorithm.setItemClickListener(null);

        this.rendererEvents.reset();
        this.rendererListener.reset();

        this.algorithm.onRemove();
        this.algorithm = algorithm;
        algorithm.onAdd();

        this.algorithm.setClusterClickListener(clusterClickListener);
        this.algorithm.setClusterInfoListener(clusterInfoListener);
        this.algorithm.setClusterInfoWindowListener(clusterInfoWindowListener);

        this.algorithm.setItemClickListener(this.itemClickListener);
        this.algorithm.setItemInfoListener(itemInfoListener);
        this.algorithm.setItemInfoWindowListener(itemInfoWindowListener);

        this.refreshClusters();
    }

    /**
     * The renderer answers marker clicks, and its return value passes straight back to the map.
     */
    @Override
    public boolean q(GoogleMarker u) {
        return getClusterRenderer().onMarkerClick(u);
    }

    public boolean addItem(T item) {
        ClusterManager<T> strategy = this.getStrategy();
        strategy.lock();
        boolean added = false;
        try {
            added = strategy.addItem(item);
        } finally {
            strategy.unlock();
        }
        return added;
    }
}
