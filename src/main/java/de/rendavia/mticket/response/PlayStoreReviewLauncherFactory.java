/*
 * Dagger factory that builds a PlayStoreReviewLauncher for the activity its provider gives; each
 * get() creates a new launcher.
 */
package de.rendavia.mticket.response;

import androidx.appcompat.app.AppCompatActivity;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlayStoreReviewLauncherFactory implements Factory<PlayStoreReviewLauncher> {

    private final Provider<AppCompatActivity> provider;

    public PlayStoreReviewLauncherFactory(Provider<AppCompatActivity> provider) {
        this.provider = provider;
    }

    @Override
    public PlayStoreReviewLauncher get() {
        // The activity is taken from the provider at each call, not when the factory is created.
        return newInstance(this.provider.get());
    }

    public static PlayStoreReviewLauncherFactory create(Provider<AppCompatActivity> provider) {
        return new PlayStoreReviewLauncherFactory(provider);
    }

    public static PlayStoreReviewLauncher newInstance(AppCompatActivity activity) {
        return new PlayStoreReviewLauncher(activity);
    }
}
