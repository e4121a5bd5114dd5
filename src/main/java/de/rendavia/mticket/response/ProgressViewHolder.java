/*
 * Row holder whose view is the progress cell layout inflated for the given parent; it holds no
 * state and binds no data.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.modal.R;

@StabilityInferred(parameters = 0)
public final class ProgressViewHolder extends RecyclerView.ViewHolder
{
	public ProgressViewHolder(final ViewGroup parent)
	{
		super(ViewGroupKt.inflate$default(parent, R.layout.modal_cell_progress, false, 2, null));
		Intrinsics.checkParameterNotNull(parent, "parent");
	}
}
