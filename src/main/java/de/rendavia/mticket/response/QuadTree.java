/*
 * Spatial index of point-located items over a fixed rectangle. insert and delete read an item's
 * point and walk down by comparing it with each node's midlines, so an item lives in exactly one
 * leaf. A leaf keeps its items in an insertion-ordered set. Once a leaf holds more than 50 items
 * and its depth is below 40, it splits into four children and reinserts its items. query gathers
 * the items whose points lie inside a rectangle and skips subtrees that miss it. Nodes are not
 * merged after deletions.
 */
package de.rendavia.mticket.response;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class QuadTree<T extends QuadTree.Bounded> {

    /**
     * An item reports one point, which is used both to route it through the tree and to test it
     * against queries.
     */
    public interface Bounded {
        PlanePoint getBounds();
    }

    private final PlaneBounds bounds;
    private final int depth;
    /**
     * Null until a leaf's first insert, and set back to null when the node splits. A node
     * therefore holds either items or children.
     */
    private Set<T> items;
    /**
     * Null for a leaf. After a split it holds four quadrants in the order (low y, low x), (low y,
     * high x), (high y, low x), (high y, high x).
     */
    private List<QuadTree<T>> children = null;

    public QuadTree(double minX, double maxX, double minY, double maxY) {
        this(new PlaneBounds(minX, maxX, minY, maxY));
    }

    public QuadTree(PlaneBounds bounds) {
        this(bounds, 0);
    }

    private QuadTree(double minX, double maxX, double minY, double maxY,
                     int depth) {
        this(new PlaneBounds(minX, maxX, minY, maxY), depth);
    }

    private QuadTree(PlaneBounds bounds, int depth) {
        this.bounds = bounds;
        this.depth = depth;
    }

    private void add2(double lng, double lat, T object) {
        if (children != null) {
            // A point exactly on a midline goes to the higher side; for example, lat equal to midY
            // routes to child 2 or 3.
            if (lat < bounds.midY) {
                if (lng < bounds.midX) {
                    children.get(0).add2(lng, lat, object);
                } else {
                    children.get(1).add2(lng, lat, object);
                }
            } else {
                if (lng < bounds.midX) {
                    children.get(2).add2(lng, lat, object);
                } else {
                    children.get(3).add2(lng, lat, object);
                }
            }
        } else {
            if (items == null) {
                items = new LinkedHashSet<>();
            }
            items.add(object);

            // split a full leaf into four quadrants, up to a depth of 40
            if (items.size() > 50 && depth < 40) {
                subdivide();
            }
        }
    }

    private boolean remove(double lng, double lat, T object) {
        if (children != null) {
            if (lat < bounds.midY) {
                if (lng < bounds.midX) {
                    return children.get(0).remove(lng, lat, object);
                } else {
                    return children.get(1).remove(lng, lat, object);
                }
            } else {
                if (lng < bounds.midX) {
                    return children.get(2).remove(lng, lat, object);
                } else {
                    return children.get(3).remove(lng, lat, object);
                }
            }
        } else if (items != null) {
            // Removal depends on the item's equals and hashCode. A leaf emptied this way stays in
            // the tree.
            return items.remove(object);
        } else {
            return false;
        }
    }

    private void collectWithin(PlaneBounds query, Collection<T> results) {
        // Prunes any subtree whose rectangle misses the query.
        if (!bounds.intersects(query)) return;

        if (children != null) {
            for (QuadTree<T> tree : children) {
                tree.collectWithin(query, results);
            }
        } else if (items != null) {
            // When the whole leaf lies inside the query, every item is added without checking each
            // one.
            if (query.contains(bounds)) {
                results.addAll(items);
            } else {
                for (T t : items) {
                    if (query.contains(t.getBounds())) {
                        results.add(t);
                    }
                }
            }
        }
    }

    private void subdivide() {
        children = new ArrayList<>(4);
        children.add(new QuadTree(bounds.minX, bounds.midX, bounds.minY, bounds.midY, depth + 1));
        children.add(new QuadTree(bounds.midX, bounds.maxX, bounds.minY, bounds.midY, depth + 1));
        children.add(new QuadTree(bounds.minX, bounds.midX, bounds.midY, bounds.maxY, depth + 1));
        children.add(new QuadTree(bounds.midX, bounds.maxX, bounds.midY, bounds.maxY, depth + 1));

        Set<T> oldItems = items;

        // Clears the set so this node keeps items only in its children. Reinsertion already routes
        // downward because children is set.
        items = null;

        for (T item : oldItems) {
            // Uses each item's own point, the same way insert does.
            add2(item.getBounds().x, item.getBounds().y, item);
        }
    }

    public void insert(T item) {
        final PlanePoint point = item.getBounds();
        // Points outside the root rectangle are ignored: nothing is stored and nothing is
        // reported.
        if (bounds.contains(point.x, point.y)) {
            add2(point.x, point.y, item);
        }
    }

    public boolean delete(T item) {
        final PlanePoint point = item.getBounds();
        // The item must report the same point it had when inserted. If it moved, remove follows a
        // different path and can return false.
        if (bounds.contains(point.x, point.y)) {
            return remove(point.x, point.y, item);
        }
        return false;
    }

    public Collection<T> query(PlaneBounds query) {
        // Results come in traversal order: children in quadrant order, and each leaf's items in
        // insertion order.
        List<T> results = new ArrayList<>();
        collectWithin(query, results);
        return results;
    }
}
