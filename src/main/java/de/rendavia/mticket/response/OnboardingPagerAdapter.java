/*
 * Feeds a ViewPager2 one onboarding fragment per step: the page count is the size of the step
 * list, and each position creates a fresh fragment for the step at that index.
 */
package de.rendavia.mticket.response;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.vallato.onboarding.OnboardingStepFragment;
import com.vallato.onboarding.model.OnboardingStep;

import java.util.List;

public final class OnboardingPagerAdapter extends FragmentStateAdapter {
    private final List<OnboardingStep> steps;

    public OnboardingPagerAdapter(Fragment fragment, List<OnboardingStep> list) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "parentFragment");
        Intrinsics.checkNotNullParameter(list, "steps");
        // The list is kept by reference, not copied.
        this.steps = list;
    }

    @Override
    public Fragment createFragment(int i) {
        return OnboardingStepFragment.Companion.create(this.steps.get(i));
    }

    @Override
    public int getItemCount() {
        return this.steps.size();
    }
}
