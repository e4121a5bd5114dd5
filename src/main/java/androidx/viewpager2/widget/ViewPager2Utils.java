package androidx.viewpager2.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewPager2Utils {

    public static View getCurrentView(ViewPager2 viewPager) {
        int currentItem = viewPager.getCurrentItem();
        // Assumes the pager's first child is its RecyclerView.
        RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
        // Looks up the view bound to the current adapter position; returns null when no such
        // view is attached.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(currentItem);
        if (holder != null) {
            return holder.itemView;
        }
        return null;
    }
}
