/*
 * Pairs an item placement, made of position, offset and height, with the RecyclerView.ViewHolder
 * at that place. The three numbers go both to the ItemPlacement superclass and into this class's
 * own fields, and the overridden getters return the own copies. Equality and hashing include the
 * holder, so two placements with the same numbers but different holders are not equal.
 */
package de.rendavia.mticket.response;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewHolderParams extends ItemPlacement
{
    private final RecyclerView.ViewHolder holder;
    private final int height;
    private final int offset;
    private final int position;
    
    /**
     * The holder is required and rejected when null. The superclass receives null as its fourth
     * argument.
     */
    public ViewHolderParams(final int position, final int offset, final int height, final RecyclerView.ViewHolder holder) {
        super(position, offset, height, null);
        Intrinsics.checkNotNullParameter(holder, "holder");
        this.position = position;
        this.offset = offset;
        this.height = height;
        this.holder = holder;
    }
    
    @Override
    public int getHeight() {
        return this.height;
    }
    
    @Override
    public int getOffset() {
        return this.offset;
    }
    
    public final RecyclerView.ViewHolder getHolder() {
        return this.holder;
    }
    
    public int getPosition() {
        return this.position;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ViewHolderParams)) {
            return false;
        }
        final ViewHolderParams viewHolderParams = (ViewHolderParams)o;
        // Compares the numbers through the getters, then the holders by equals.
        return this.getPosition() == viewHolderParams.getPosition() && this.getOffset() == viewHolderParams.getOffset() && this.getHeight() == viewHolderParams.getHeight() && Intrinsics.areEqual(this.holder, viewHolderParams.holder);
    }
    
    @Override
    public int hashCode() {
        // For example, position 1, offset 2 and height 3 give ((1*31+2)*31+3)*31 = 31806, to which
        // the holder's hash is added.
        return ((this.getPosition() * 31 + this.getOffset()) * 31 + this.getHeight()) * 31 + this.holder.hashCode();
    }
    
    @Override
    public String toString() {
        final int position = this.getPosition();
        final int offset = this.getOffset();
        final int height = this.getHeight();
        final StringBuilder sb = new StringBuilder();
        // The printed label is ViewParamsAndHolder, so logs and debug output show that name rather
        // than the class name.
        sb.append("ViewParamsAndHolder(position=");
        sb.append(position);
        sb.append(", offset=");
        sb.append(offset);
        sb.append(", height=");
        sb.append(height);
        sb.append(", holder=");
        sb.append((Object)this.holder);
        sb.append(")");
        return sb.toString();
    }
}
