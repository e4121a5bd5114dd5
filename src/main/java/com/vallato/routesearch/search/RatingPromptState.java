package com.vallato.routesearch.search;

public enum RatingPromptState {
    UNRATED,
    IN_PROGRESS,
    SHOWING_GRATITUDE,
    HIDDEN
}
