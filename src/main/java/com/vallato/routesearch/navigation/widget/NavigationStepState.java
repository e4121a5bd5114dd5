package com.vallato.routesearch.navigation.widget;

public enum NavigationStepState {
    SELECTED,
    ACTIVE_SELECTED,
    ACTIVE,
    INACTIVE
}
