/*
 * Injects the image loader by writing straight into the fragment's field.
 */
package de.rendavia.mticket.response;

import com.vallato.onboarding.manuals.ManualStepFragment;

public final class FragmentBinder {
    public static void setStepView(ManualStepFragment fragment, AppImageLoader appImageLoader) {
        fragment.appImageLoader = appImageLoader;
    }
}
