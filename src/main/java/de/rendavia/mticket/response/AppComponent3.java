package de.rendavia.mticket.response;

import com.vallato.whitelabel.App;
import dagger.android.AndroidInjector;

/**
 * The application component: it injects the App, and through the injector map the App hands on,
 * every activity, service and fragment. AppComponent2 implements it.
 */
public interface AppComponent3 extends AndroidInjector<App> {

    interface Factory extends AndroidInjector.Factory<App> {
        @Override
        AppComponent3 create(App app);
    }

    interface Builder extends Factory {
        /**
         * Another name for create, under which the app's entry point asks for the component.
         */
        default AppComponent3 attach(App app) {
            return create(app);
        }
    }

    interface AppComponentBuilder extends Factory {
    }
}
