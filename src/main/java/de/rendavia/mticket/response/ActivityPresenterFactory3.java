package de.rendavia.mticket.response;

import androidx.appcompat.app.AppCompatActivity;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ActivityPresenterFactory3 implements Factory<PlayStoreReviewLauncher> {

    private final Provider<AppCompatActivity> provider;

    public ActivityPresenterFactory3(Provider<AppCompatActivity> provider) {
        this.provider = provider;
    }

    @Override
    public PlayStoreReviewLauncher get() {
        return newInstance(this.provider.get());
    }

    public static ActivityPresenterFactory3 create(Provider<AppCompatActivity> provider) {
        return new ActivityPresenterFactory3(provider);
    }

    public static PlayStoreReviewLauncher newInstance(AppCompatActivity activity) {
        return new PlayStoreReviewLauncher(activity);
    }
}
