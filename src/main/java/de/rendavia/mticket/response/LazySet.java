/*
 * Builds an unmodifiable Set on demand from providers of single elements and providers of whole
 * collections. A Builder collects both kinds in add order, and build hands its two lists to the
 * set. Each get call queries every provider afresh, so repeated calls can return different sets.
 * Every element goes through NullChecks.checkNotNull before it is added.
 */
package de.rendavia.mticket.response;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

@SuppressWarnings("rawtypes")
public final class LazySet<T> implements TrackableResult<Set<T>> {
    private final List<Provider3<T>> singleProviders;
    private final List<Provider3<Collection<T>>> collectionProviders;

    static {
        ConstantSupplier.of(Collections.emptySet());
    }

    private LazySet(List<Provider3<T>> singleProviders, List<Provider3<Collection<T>>> collectionProviders) {
        this.singleProviders = singleProviders;
        this.collectionProviders = collectionProviders;
    }

    public static <T> Builder<T> builder(int singleProviderSize, int collectionProviderSize) {
        return new Builder<>(singleProviderSize, collectionProviderSize);
    }

    @Override
    public Set<T> get() {
        // Collections are fetched before the set is created so that their sizes can be added to
        // the single-provider count: 2 single providers plus collections of 3 and 4 elements give
        // an expected size of 9. Keeping them in list means each collection provider is asked only
        // once per call.
        int size = singleProviders.size();
        List list = new ArrayList(collectionProviders.size());
        int size2 = collectionProviders.size();
        for (int i = 0; i < size2; i++) {
            Collection<T> collection = collectionProviders.get(i).get();
            size = collection.size() + size;
            list.add(collection);
        }
        Set set = (Set<T>) LinkedHashMapFactory.newSetWithExpectedSize(size);
        int size3 = singleProviders.size();
        // Single elements go in first, then collection elements in provider order; the set drops
        // duplicates, so the final size can be below the expected size.
        for (int j = 0; j < size3; j++) {
            set.add(NullChecks.checkNotNull((T) singleProviders.get(j).get()));
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            for (Object obj : (Collection) it.next()) {
                set.add(NullChecks.checkNotNull((T) obj));
            }
        }
        return Collections.unmodifiableSet(set);
    }

    public static final class Builder<T> {
        private final List<Provider3<T>> singleProviders;
        private final List<Provider3<Collection<T>>> collectionProviders;

        private Builder(int singleProviderSize, int collectionProviderSize) {
            this.singleProviders = LinkedHashMapFactory.presizedList(singleProviderSize);
            this.collectionProviders = LinkedHashMapFactory.presizedList(collectionProviderSize);
        }

        public Builder<T> addCollection(Provider3<? extends Collection<? extends T>> provider3) {
            List<Provider3<Collection<T>>> list = collectionProviders;
            list.add((Provider3) provider3);
            return this;
        }

        public Builder<T> addSingle(Provider3<? extends T> provider3) {
            List<Provider3<T>> list = singleProviders;
            list.add((Provider3) provider3);
            return this;
        }

        public LazySet<T> build() {
            return new LazySet<>(singleProviders, collectionProviders);
        }
    }
}
