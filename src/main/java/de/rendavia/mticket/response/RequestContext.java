/*
 * Abstract result type that pairs a drawable with a coil ImageRequest, plus a nested Metadata
 * value class. The no-argument constructor is private. Subclasses outside this class must
 * therefore use the public constructor that takes a DefaultConstructorMarker.
 */
package de.rendavia.mticket.response;

import android.graphics.drawable.Drawable;
import coil.request.ImageRequest;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RequestContext {
    public abstract Drawable getDrawable();

    public abstract ImageRequest getRequest();

    public static final class Metadata {
        /**
         * May be null: nothing checks it, and hashCode counts null as 0.
         */
        private final TransformationSpec memoryCacheKey;
        private final boolean isSampled;
        private final DataSource dataSource;
        private final boolean isPlaceholderMemoryCacheKeyPresent;

        public Metadata(TransformationSpec memoryCacheKey, boolean isSampled, DataSource dataSource, boolean isPlaceholderMemoryCacheKeyPresent) {
            this.memoryCacheKey = memoryCacheKey;
            this.isSampled = isSampled;
            // Only dataSource goes through checkNotNullParameter. It must not be null, because
            // hashCode calls dataSource.hashCode() without a guard.
            Intrinsics.checkNotNullParameter(dataSource, "dataSource");
            this.dataSource = dataSource;
            this.isPlaceholderMemoryCacheKeyPresent = isPlaceholderMemoryCacheKeyPresent;
        }

        public final DataSource getDataSource() {
            return this.dataSource;
        }

        public final boolean isPlaceholderMemoryCacheKeyPresent() {
            return this.isPlaceholderMemoryCacheKeyPresent;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Metadata)) {
                return false;
            }
            Metadata metadata = (Metadata) other;
            // dataSource is compared by reference rather than with equals. memoryCacheKey and
            // isSampled take part in equality even though they have no getters.
            if (!Intrinsics.areEqual(this.memoryCacheKey, metadata.memoryCacheKey) || this.isSampled != metadata.isSampled || this.dataSource != metadata.dataSource || this.isPlaceholderMemoryCacheKeyPresent != metadata.isPlaceholderMemoryCacheKeyPresent) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            TransformationSpec transformationSpec = this.memoryCacheKey;
            // Adds, with multiplier 31 at each step, the key hash (null as 0), isSampled as 1 or
            // 0, the dataSource hash, then the placeholder flag. For example, a null key,
            // isSampled true, dataSource hash d and placeholder false give ((0*31 + 1)*31 + d)*31
            // + 0 = 961 + 31d.
            return ((this.dataSource.hashCode() + ((((transformationSpec != null ? transformationSpec.hashCode() : 0) * 31) + (this.isSampled ? 1 : 0)) * 31)) * 31) + (this.isPlaceholderMemoryCacheKeyPresent ? 1 : 0);
        }

        public String toString() {
            return "Metadata(memoryCacheKey=" + this.memoryCacheKey + ", isSampled=" + this.isSampled + ", dataSource=" + this.dataSource + ", isPlaceholderMemoryCacheKeyPresent=" + this.isPlaceholderMemoryCacheKeyPresent + ")";
        }
    }

    private RequestContext() {
    }

    /**
     * The marker argument is not used, so callers may pass null.
     */
    public RequestContext(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
