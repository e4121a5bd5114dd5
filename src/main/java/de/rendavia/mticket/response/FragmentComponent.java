package de.rendavia.mticket.response;

import com.vallato.whitelabel.MainActivity;
import dagger.android.AndroidInjector;

/**
 * The MainActivity subcomponent: it injects the activity and holds the injector factories of the
 * fragments and modals shown in it.
 */
public interface FragmentComponent extends AndroidInjector<MainActivity> {

    interface Factory extends AndroidInjector.Factory<MainActivity> {
        @Override
        FragmentComponent create(MainActivity activity);
    }

    interface Builder extends Factory {
    }

    interface FragmentComponentBuilder extends Factory {
    }
}
