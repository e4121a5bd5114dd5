/*
 * Immutable placement record of a position, an offset and a height, compared and hashed by value.
 */
package de.rendavia.mticket.response;

public final class ViewParamsEstimate extends ItemPlacement {
    private final int height;

    private final int offset;

    private final int position;

    /**
     * size is stored as height, and all three values also go to ItemPlacement along with a null
     * fourth argument.
     */
    public ViewParamsEstimate(int position, int offset, int size) {
        super(position, offset, size, null);
        this.position = position;
        this.offset = offset;
        this.height = size;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public int getOffset() {
        return this.offset;
    }

    public int getPosition() {
        return this.position;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ViewParamsEstimate)) {
            return false;
        }
        ViewParamsEstimate viewParamsEstimate = (ViewParamsEstimate) other;
        if (getPosition() != viewParamsEstimate.getPosition()) {
            return false;
        }
        if (getOffset() != viewParamsEstimate.getOffset()) {
            return false;
        }
        if (getHeight() != viewParamsEstimate.getHeight()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: position 2, offset 10 and height 50 give (2 * 31 + 10) * 31 + 50 = 2282.
        return (((getPosition() * 31) + getOffset()) * 31) + getHeight();
    }

    @Override
    public String toString() {
        return "ViewParamsEstimate(position=" + getPosition() + ", offset=" + getOffset() + ", height=" + getHeight() + ')';
    }
}
