package de.rendavia.mticket.response;

/**
 * A departure time as a cell shows it: the format chosen for it (due, minutes, clock time, day and
 * time), the styled text and the description read out by screen readers.
 */
public final class DepartureLabel<F, T, D> {
    private final F format;
    private final T text;
    private final D description;

    public DepartureLabel(F format, T text, D description) {
        this.format = format;
        this.text = text;
        this.description = description;
    }

    public final F getFormat() {
        return this.format;
    }

    public final T getText() {
        return this.text;
    }

    public final D getDescription() {
        return this.description;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DepartureLabel)) {
            return false;
        }
        DepartureLabel<?, ?, ?> label = (DepartureLabel<?, ?, ?>) other;
        return Intrinsics.areEqual(this.format, label.format) && Intrinsics.areEqual(this.text, label.text)
                && Intrinsics.areEqual(this.description, label.description);
    }

    @Override
    public int hashCode() {
        int result = this.format == null ? 0 : this.format.hashCode();
        result = (result * 31) + (this.text == null ? 0 : this.text.hashCode());
        return (result * 31) + (this.description == null ? 0 : this.description.hashCode());
    }

    @Override
    public String toString() {
        return "DepartureLabel(format=" + this.format + ", text=" + ((Object) this.text) + ", description=" + this.description + ")";
    }
}
