/*
 * Property reference bound to a TermsConfigStore whose get reads that store's config, so delegates
 * can treat the config as a named property.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.PropertyReference;

final class ConfigProperty extends BoundPropertyReference {
    @Override
    public Object get() {
        return ((TermsConfigStore) this.receiver).getConfig();
    }

    ConfigProperty(Object receiver) {
        super(receiver, TermsConfigStore.class, "config", "getConfig()Lcom/vallato/core/model/Config;", 0);
    }
}
