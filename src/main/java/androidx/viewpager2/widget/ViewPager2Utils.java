package androidx.viewpager2.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewPager2Utils {

    public static View getCurrentView(ViewPager2 viewPager) {
        int currentItem = viewPager.getCurrentItem();
        // Assumes the pager's first child is its RecyclerView.
        RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
        // Maps adapter position to child index directly; returns null when fewer children are
        // attached than the current item index.
        if (recyclerView.getChildCount() > currentItem) {
            return recyclerView.getChildAt(currentItem);
        }
        return null;
    }
}
