/*
 * Maps a navigation Destination to the Fragment that shows it.
 */
package de.rendavia.mticket.response;

import androidx.fragment.app.Fragment;

public interface FragmentFactory {
    Fragment createFragment(NavigationScreenKeys.Destination destination);
}
