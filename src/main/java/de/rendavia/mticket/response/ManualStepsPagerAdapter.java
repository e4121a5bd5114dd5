/*
 * Supplies a ViewPager2 with one ManualStepFragment per entry of the steps list. The page count is
 * read from the list's size on each call, and createFragment hands the step at that position plus
 * the section type, section id, a one-based page number and the provider id to the fragment
 * factory. The list is stored as given, not copied.
 */
package de.rendavia.mticket.response;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.vallato.analytics.ActivityCategory;
import com.vallato.core.model.ManualItemGroup;
import com.vallato.onboarding.manuals.ManualStepFragment;

import java.util.List;

public final class ManualStepsPagerAdapter extends FragmentStateAdapter {
    private final ActivityCategory sectionType;
    private final String sectionId;
    private final List<ManualItemGroup> steps;
    private final String providerId;

    public ManualStepsPagerAdapter(
        Fragment fragment,
        ActivityCategory sectionType,
        String sectionId,
        List<ManualItemGroup> steps,
        String providerId
    ) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "parentFragment");
        Intrinsics.checkNotNullParameter(sectionType, "sectionType");
        Intrinsics.checkNotNullParameter(sectionId, "sectionId");
        Intrinsics.checkNotNullParameter(steps, "steps");
        Intrinsics.checkNotNullParameter(providerId, "providerId");
        this.sectionType = sectionType;
        this.sectionId = sectionId;
        this.steps = steps;
        this.providerId = providerId;
    }

    @Override
    public Fragment createFragment(int position) {
        // The number passed is position plus one, so page 0 passes 1 and the last of five pages
        // passes 5.
        return ManualStepFragment.Factory.create(this.steps.get(position), this.sectionType, this.sectionId, position + 1, this.providerId);
    }

    @Override
    public int getItemCount() {
        return this.steps.size();
    }
}
