package de.rendavia.mticket.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.squareup.moshi.Moshi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A stack's navigator: its first screen has nothing to go back to, every later screen can be popped back to the one before. */
@RunWith(RobolectricTestRunner.class)
public class FragmentNavigationTest {

    @Test
    public void rootScreenHasNoBackStackEntryAndTheNextOneReturnsToIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        FrameLayout content = new FrameLayout(activity);
        FrameLayout overlay = new FrameLayout(activity);
        content.setId(View.generateViewId());
        overlay.setId(View.generateViewId());
        root.addView(content);
        root.addView(overlay);
        activity.setContentView(root);
        HeadlessFragmentNavigator navigator = new HeadlessFragmentNavigator(content.getId(), overlay.getId(),
                new Moshi.Builder().add(new JsonTypeAdapterFactory()).build(), activity.getSupportFragmentManager());

        Fragment first = new Fragment();
        navigator.navigateTo(first, null).build().execute();
        ShadowLooper.idleMainLooper();
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());

        navigator.navigateTo(new Fragment(), null).build().execute();
        ShadowLooper.idleMainLooper();
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());

        navigator.navigateBack();
        ShadowLooper.idleMainLooper();
        assertSame(first, navigator.getNavigator().getFragment());
    }
}
