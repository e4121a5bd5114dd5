package com.vallato.routesearch.search;

public enum RatingFlowState {
    UNRATED,
    IN_PROGRESS,
    GRATITUDE_DISPLAYED,
    COMPLETE
}
