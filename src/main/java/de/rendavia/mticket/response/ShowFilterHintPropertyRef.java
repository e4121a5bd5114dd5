package de.rendavia.mticket.response;

import kotlin.jvm.internal.PropertyReference;

 final class ShowFilterHintPropertyRef extends PropertyReference {
    ShowFilterHintPropertyRef(Object receiver) {
        super(receiver, FilterPreferenceStore.class, "shouldShowFilterHint", "getShouldShowFilterHint()Z", 0);
    }

    @Override
    public Object get() {
        return Boolean.valueOf(((FilterPreferenceStore) this.receiver).getShouldShowFilterHint());
    }
}
