/*
 * Immutable value that pairs a BufferedSource with an optional MIME type and the DataSourceType it
 * came from; equals, hashCode and toString are built from all three fields.
 */
package de.rendavia.mticket.response;

public final class SourceResult extends GuardedBase {
    private final DataSourceType dataSource;
    /**
     * The only field the code treats as nullable: hashCode maps a null mimeType to 0.
     */
    private final String mimeType;
    private final BufferedSource source;

    public SourceResult(BufferedSource source2, String mimeType2, DataSourceType dataSource2) {
        super(null);
        Intrinsics.f(source2, "source");
        Intrinsics.f(dataSource2, "dataSource");
        this.source = source2;
        this.mimeType = mimeType2;
        this.dataSource = dataSource2;
    }

    public final DataSourceType getDataSource() {
        return this.dataSource;
    }

    public final String getMimeType() {
        return this.mimeType;
    }

    public final BufferedSource getSource() {
        return this.source;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SourceResult)) {
            return false;
        }
        SourceResult sourceResult = (SourceResult) other;
        if (!Intrinsics.b(this.source, sourceResult.source)) {
            return false;
        }
        if (!Intrinsics.b(this.mimeType, sourceResult.mimeType)) {
            return false;
        }
        // dataSource is compared by reference, unlike the other two fields.
        if (this.dataSource != sourceResult.dataSource) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computes ((source * 31) + mime) * 31 + dataSource; with a null mimeType, a source hash
        // of 2 and a dataSource hash of 5, this gives (62 + 0) * 31 + 5 = 1927.
        int hashCode = this.source.hashCode() * 31;
        String str = this.mimeType;
        return ((hashCode + (str == null ? 0 : str.hashCode())) * 31) + this.dataSource.hashCode();
    }

    @Override
    public String toString() {
        return "SourceResult(source=" + this.source + ", mimeType=" + this.mimeType + ", dataSource=" + this.dataSource + ")";
    }
}
