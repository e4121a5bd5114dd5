/*
 * Checks a list of component descriptors for conflicting providers and dependency cycles.
 * buildGraph maps each provided interface to the nodes that provide it, rejecting a second
 * provider for a key that allows only one. It then links every direct-injection dependency to all
 * providers of the matching key. validate peels off nodes that nothing depends on, in the manner
 * of Kahn's topological sort. If fewer nodes are peeled than descriptors were given, it throws
 * DependencyCycleException listing the nodes still held by edges on both sides.
 */
package de.rendavia.mticket.response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

class DependencyGraphValidator {

    /**
     * Graph vertex for one descriptor, with edges stored in both directions so peeling can update
     * a dependency's dependents directly. Node keeps identity equality, so a descriptor that
     * provides several interfaces is still one vertex.
     */
    private static class Node {
        private final Set<Node> dependencies = new HashSet();
        private final Set<Node> dependents = new HashSet();
        private final Dependency<?> descriptor;

        Node(Dependency<?> dependency) {
            this.descriptor = dependency;
        }

        void addDependency(Node node) {
            this.dependencies.add(node);
        }

        void addDependent(Node node) {
            this.dependents.add(node);
        }

        Dependency<?> getDescriptor() {
            return this.descriptor;
        }

        Set<Node> getDependencies() {
            return this.dependencies;
        }

        boolean hasNoDependencies() {
            return this.dependencies.isEmpty();
        }

        boolean hasNoDependents() {
            return this.dependents.isEmpty();
        }

        void removeDependent(Node node) {
            this.dependents.remove(node);
        }
    }

    /**
     * Provider lookup key made of the interface plus a multiplicity flag, so one interface can
     * have separate single and multiple provider sets.
     */
    private static class ComponentKey {
        private final boolean allowsMultiple;
        private final Class<?> type;

        @Override
        public boolean equals(Object object) {
            if (!(object instanceof ComponentKey)) {
                return false;
            }
            ComponentKey componentKey = (ComponentKey) object;
            if (componentKey.type.equals(this.type) && componentKey.allowsMultiple == this.allowsMultiple) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Mixes both fields that equals compares, so equal keys always get equal hashes.
            return ((this.type.hashCode() ^ 1000003) * 1000003) ^ Boolean.valueOf(this.allowsMultiple).hashCode();
        }

        private ComponentKey(Class<?> type, boolean allowsMultiple) {
            this.type = type;
            this.allowsMultiple = allowsMultiple;
        }
    }

    DependencyGraphValidator() {
    }

    /**
     * Throws IllegalArgumentException from buildGraph for conflicting providers, or
     * DependencyCycleException when nodes remain unpeeled; returns normally otherwise.
     */
    static void validate(List<Dependency<?>> list) {
        Set<Node> nodes = buildGraph(list);
        Set<Node> roots = findRootNodes(nodes);
        int processed = 0;
        // Repeatedly remove nodes that nothing depends on; leftovers form a cycle
        while (!roots.isEmpty()) {
            Node next = roots.iterator().next();
            roots.remove(next);
            processed++;
            // Peeling next drops one incoming edge from each of its dependencies; a dependency
            // becomes a root once its last dependent is gone.
            for (Node node : next.getDependencies()) {
                node.removeDependent(next);
                if (node.hasNoDependents()) {
                    roots.add(node);
                }
            }
        }
        // Every descriptor was peeled, so there is no cycle.
        if (processed == list.size()) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        for (Node remaining : nodes) {
            // Only nodes with edges left on both sides are reported. Example: A and B depend on
            // each other and C depends on A. C is peeled first (1 of 3 processed), but A still has
            // dependent B, so the loop stops. A and B are reported, while C, which has only
            // dependencies left, is not.
            if (!remaining.hasNoDependents() && !remaining.hasNoDependencies()) {
                arrayList.add(remaining.getDescriptor());
            }
        }
        throw new DependencyCycleException(arrayList);
    }

    private static Set<Node> findRootNodes(Set<Node> set) {
        HashSet hashSet = new HashSet();
        for (Node node : set) {
            if (node.hasNoDependents()) {
                hashSet.add(node);
            }
        }
        return hashSet;
    }

    private static Set<Node> buildGraph(List<Dependency<?>> list) {
        Map<ComponentKey, Set<Node>> map = new HashMap<>(list.size());
        for (Dependency<?> descriptor : list) {
            Node node = new Node(descriptor);
            for (Class cls : descriptor.getProvidedInterfaces()) {
                // The flag is the negation of isValue, so a value descriptor may be the only
                // provider of an interface while other descriptors may share one.
                ComponentKey componentKey = new ComponentKey(cls, !descriptor.isValue());
                if (!map.containsKey(componentKey)) {
                    map.put(componentKey, new HashSet<>());
                }
                Set<Node> set = map.get(componentKey);
                // A key that allows only one provider already has one, so the second is rejected.
                if (!set.isEmpty() && !componentKey.allowsMultiple) {
                    throw new IllegalArgumentException(String.format("Multiple components provide %s.", cls));
                }
                set.add(node);
            }
        }
        for (Set<Node> providers : map.values()) {
            for (Node provider : providers) {
                for (DependencyDescriptor dependencyDescriptor : provider.getDescriptor().getDependencies()) {
                    // Only direct-injection dependencies create edges; the others take no part in
                    // cycle detection.
                    if (dependencyDescriptor.isDirectInjection()) {
                        // Lookups use isSet as the flag, so a set dependency matches only
                        // providers keyed as multiple, that is non-value descriptors.
                        Set<Node> targets = map.get(new ComponentKey(dependencyDescriptor.getInterface(), dependencyDescriptor.isSet()));
                        // An interface nobody provides yields null and adds no edge; it is not
                        // reported here.
                        if (targets != null) {
                            for (Node target : targets) {
                                provider.addDependency(target);
                                target.addDependent(provider);
                            }
                        }
                    }
                }
            }
        }
        // Flattening into a HashSet collapses a node that appears under several keys into one
        // entry.
        HashSet hashSet = new HashSet();
        Iterator it = map.values().iterator();
        while (it.hasNext()) {
            hashSet.addAll((Set) it.next());
        }
        return hashSet;
    }
}
