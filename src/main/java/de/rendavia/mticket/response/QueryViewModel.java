package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * Adapter that shows a DiffKey item followed by the query mapped to a title row through
 * QueryItemMapper. Unlike the other constructors here, query is not null-checked.
 */
@StabilityInferred(parameters = 0)
public final class QueryViewModel extends DelegateAdapter {
    public QueryViewModel(String query) {
        super(new TitleModel(), new ItemAdapter());
        this.submitItems(CollectionUtilsKt.plusMappedNotNull(CollectionsKt.plus(CollectionsKt.emptyList(), ItemAdapter.DiffKey.INSTANCE), query, QueryItemMapper.INSTANCE));
    }
}
