/*
 * Builds the list of onboarding steps by looking up resources by name for step 1, 2, 3 and so on.
 * Each step needs a visual drawable. Its title and subtitle string IDs are looked up as well and
 * passed on without a null check. The redesignIncluded flag selects the alternate resource names.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.AppInfo;
import com.vallato.onboarding.model.OnboardingStep;

import java.util.ArrayList;
import java.util.List;

@StabilityInferred(parameters = 0)
public final class OnboardingStepsProvider {

    public static final OnboardingStepsProvider INSTANCE = new OnboardingStepsProvider();

    private OnboardingStepsProvider() {
    }

    public final List<OnboardingStep> getOnboardingSteps(Context context, AppInfo appInfo, boolean redesignIncluded) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
        List<OnboardingStep> mutableList = new ArrayList<>();
        // Step numbering starts at 1 to match the resource names.
        int i = 1;
        // steps are read until no visual is found for the next index
        while (true) {
            Resources resources = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            // With i = 2 the drawable name is onboarding_step_2_visual_v2 when redesignIncluded is
            // true, and onboarding_step_2_visual when it is false.
            Integer findDrawableId = ResourceFinder.findDrawableId(resources, appInfo, Intrinsics.stringPlus(Intrinsics.stringPlus(Intrinsics.stringPlus("onboarding_step_", Integer.valueOf(i)), "_visual"), redesignIncluded ? "_v2" : ""));
            if (findDrawableId == null) {
                // A gap ends the list: if step 3 has no visual, steps 4 and beyond are never read
                // even if they exist. A missing visual for step 1 gives an empty list.
                return mutableList;
            }
            int intValue = findDrawableId.intValue();
            Resources resources2 = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources2, "context.resources");
            // With i = 2 the title key is ONBOARDING_STEP2_TITLE_V3 for the redesign and
            // ONBOARDING_STEP2_TITLE_V2 otherwise, with no underscore before the number. The
            // subtitle key always ends in _SUBTITLE_V2.
            Integer findStringId = ResourceFinder.findStringId(resources2, appInfo, Intrinsics.stringPlus(Intrinsics.stringPlus("ONBOARDING_STEP", Integer.valueOf(i)), redesignIncluded ? "_TITLE_V3" : "_TITLE_V2"));
            Resources resources3 = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources3, "context.resources");
            // Step identifiers are step1, step2 and so on, in list order.
            mutableList.add(new OnboardingStep(Intrinsics.stringPlus("step", Integer.valueOf(i)), intValue, findStringId, ResourceFinder.findStringId(resources3, appInfo, Intrinsics.stringPlus(Intrinsics.stringPlus("ONBOARDING_STEP", Integer.valueOf(i)), "_SUBTITLE_V2"))));
            i++;
        }
    }
}
