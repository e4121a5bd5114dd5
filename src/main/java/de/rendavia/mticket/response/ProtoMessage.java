package de.rendavia.mticket.response;

import androidx.annotation.NonNull;

/**
 * Wraps one ProtoData value that serializes as field id 1.
 */
public final class ProtoMessage {

    private final ProtoData data;

    static {
        // Builds a message with no data when the class loads, so build() runs on that path.
        new Builder().build();
    }

    ProtoMessage(ProtoData data) {
        this.data = data;
    }

    public static final class Builder {
        private ProtoData data = null;

        /**
         * Creates a new builder for the {@link ProtoMessage}
         */
        Builder() {
        }

        /**
         * Sets the message data
         */
        @NonNull
        public Builder setData(@NonNull ProtoData data) {
            this.data = data;
            return this;
        }

        /**
         * Builds {@link ProtoMessage} instance
         *
         * @return ProtoMessage instance
         */
        @NonNull
        public ProtoMessage build() {
            return new ProtoMessage(data);
        }
    }

    /**
     * Creates a new builder for the {@link ProtoMessage}
     *
     * @return The builder
     */
    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Serializes proto message to bytes
     */
    @NonNull
    public final byte[] toByteArray() {
        // Serialization is delegated entirely to ObjectSerializer.
        return ObjectSerializer.serialize(this);
    }

    /**
     * Gets the message data
     */
    @NonNull
    @ProtoField(id = 1)
    public final ProtoData getData() {
        return this.data;
    }
}
