package com.vallato.whitelabel;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.vallato.support.AppBackendRule;

import dagger.android.DispatchingAndroidInjector;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The component builds the object graph without a missing binding: every class that the
 * activity's injector map names (each screen, the activity and the app's services) is injected,
 * and none of the fields its injector fills is left empty.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
@LazyApplication(LazyLoad.ON)
public class ObjectGraphTest {

    /** Fields that a screen fills itself when its view is made, not through injection. */
    private static final Set<String> SET_BY_THE_SCREEN = Collections.singleton("ActivateTicketFragment.machine");

    @Rule
    public final AppBackendRule app = new AppBackendRule();

    @Before
    public void storeTheOnboardingResult() {
        // The state after onboarding: the backend's config is stored and its region is selected.
        JsonAdapter<Object> json = new Moshi.Builder().build().adapter(Object.class);
        Map<String, Object> config = app.getBackend().getStore().config();
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("app_settings.xml", Context.MODE_PRIVATE).edit()
                .putString("selected_region", json.toJson(((List<?>) config.get("regions")).get(0)))
                .commit();
        context.getSharedPreferences("app_config.xml", Context.MODE_PRIVATE).edit()
                .putString("app_config", json.toJson(config))
                .commit();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void everyClassOfTheInjectorMapGetsItsObjects() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DispatchingAndroidInjector<Object> injector = (DispatchingAndroidInjector<Object>) activity.androidInjector();
        Field factories = DispatchingAndroidInjector.class.getDeclaredField("injectorFactories");
        factories.setAccessible(true);

        List<String> failures = new ArrayList<>();
        for (String name : ((Map<String, ?>) factories.get(injector)).keySet()) {
            try {
                Class<?> type = Class.forName(name);
                Object instance = type == MainActivity.class ? activity : type.getDeclaredConstructor().newInstance();
                if (instance != activity) {
                    injector.inject(instance);
                }
                for (Class<?> owner = type; !owner.getName().matches("(android|androidx|java)\\..*"); owner = owner.getSuperclass()) {
                    for (Field field : owner.getDeclaredFields()) {
                        int modifiers = field.getModifiers();
                        String key = owner.getSimpleName() + "." + field.getName();
                        if (Modifier.isStatic(modifiers) || Modifier.isPrivate(modifiers) || field.getType().isPrimitive()
                                || SET_BY_THE_SCREEN.contains(key)) {
                            continue;
                        }
                        field.setAccessible(true);
                        if (field.get(instance) == null) {
                            failures.add(name + ": " + key + " not injected");
                        }
                    }
                }
            } catch (InvocationTargetException e) {
                failures.add(name + ": " + e.getCause());
            } catch (Exception | Error e) {
                failures.add(name + ": " + e);
            }
        }
        assertEquals(Collections.emptyList(), failures);
    }
}
