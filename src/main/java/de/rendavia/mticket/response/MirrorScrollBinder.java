/*
 * Links a MirrorScrollView to a RecyclerView through the shared FACTORY: create attaches the list
 * to the view first and then returns a binder that keeps no reference to either. Both constructors
 * are private, so FACTORY.create is the only way to obtain a binder.
 */
package de.rendavia.mticket.response;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.ui.component.MirrorScrollView;

public final class MirrorScrollBinder {
    private MirrorScrollBinder(MirrorScrollView view) {
        // nothing to do
    }

    public static final Factory FACTORY = new Factory();

    public static final class Factory {

        private Factory() {
            // nothing to do
        }

        public final MirrorScrollBinder create(
                MirrorScrollView mirrorScrollView,
                RecyclerView recyclerView
        ) {
            mirrorScrollView.attachRecyclerView(recyclerView);
            return new MirrorScrollBinder(mirrorScrollView);
        }

    }
}
