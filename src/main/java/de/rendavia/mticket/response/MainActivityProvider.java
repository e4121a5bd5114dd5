/*
 * Dagger factory that yields an AppCompatActivity: get() pulls the MainActivity from its provider
 * and passes it to ActivityModule2.INSTANCE.provideAppCompatActivity.
 */
package de.rendavia.mticket.response;

import androidx.appcompat.app.AppCompatActivity;

import com.vallato.whitelabel.MainActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MainActivityProvider implements Factory<AppCompatActivity> {
    private final Provider<MainActivity> provider;

    public MainActivityProvider(Provider<MainActivity> provider2) {
        this.provider = provider2;
    }

    public static MainActivityProvider create(Provider<MainActivity> provider2) {
        return new MainActivityProvider(provider2);
    }

    public static AppCompatActivity provideActivity(MainActivity mainActivity) {
        // A null result from the module raises an exception instead of being returned.
        return Preconditions.checkNotNullFromProvides(ActivityModule2.INSTANCE.provideAppCompatActivity(mainActivity));
    }

    @Override
    public AppCompatActivity get() {
        return provideActivity(this.provider.get());
    }
}
