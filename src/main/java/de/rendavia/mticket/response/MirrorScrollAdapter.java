package de.rendavia.mticket.response;

import android.view.View;
import android.view.ViewGroup;

import com.vallato.ui.component.MirrorScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the views of a {@link MirrorScrollView}: creates one view per index and places each
 * beside the list rows it belongs to before it is measured. {@link #notifyDataSetChanged()}
 * rebuilds the views of every view the adapter is set on.
 */
public abstract class MirrorScrollAdapter {
    private final List<Refreshable> attachedViews = new ArrayList<>();

    public abstract int getCount();

    public abstract View createView(ViewGroup parent, int index);

    public abstract void bindView(MirrorScrollView parent, View view, int index);

    public void onItemAttached(Refreshable view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.attachedViews.add(view);
    }

    public void onItemDetached(Refreshable view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.attachedViews.remove(view);
    }

    public final void notifyDataSetChanged() {
        for (Refreshable view : new ArrayList<>(this.attachedViews)) {
            view.refresh();
        }
    }
}
