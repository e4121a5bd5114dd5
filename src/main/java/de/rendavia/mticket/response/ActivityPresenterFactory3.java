package de.rendavia.mticket.response;

import androidx.appcompat.app.AppCompatActivity;

public final class ActivityPresenterFactory3 implements gu0<PlayStoreReviewLauncher> {

    private final yu2<AppCompatActivity> provider;

    public ActivityPresenterFactory3(yu2<AppCompatActivity> provider) {
        this.provider = provider;
    }

    @Override
    public PlayStoreReviewLauncher get() {
        return newInstance(this.provider.get());
    }

    public static ActivityPresenterFactory3 create(yu2<AppCompatActivity> provider) {
        return new ActivityPresenterFactory3(provider);
    }

    public static PlayStoreReviewLauncher newInstance(AppCompatActivity activity) {
        return new PlayStoreReviewLauncher(activity);
    }
}
