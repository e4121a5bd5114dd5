/*
 * Combines two navigators behind one object. Screen, back-stack, headless-fragment and
 * view-listener calls go to screenNavigator, while the outbound-link, URL, navToScreen and
 * navToPath calls go to outboundNavigator. On top of this delegation it adds back handling:
 * isAvailable, which popBack also reaches, first lets the shown screen or one of its child
 * fragments take the press and only then asks screenNavigator to go back. close and dismissDialogs
 * also start from the ScreenHost that getNavigator() returns, which may be null.
 */
package de.rendavia.mticket.response;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.vallato.navigator.HeadlessFragment;

import kotlin.reflect.KClass;

import java.util.ArrayList;

public final class CompositeNavigator implements Availability, HeadlessNavigator, Navigator {
    /**
     * Owns the in-app screen stack, and both getNavigator and navigateBack read from it.
     */
    private final HeadlessNavigator screenNavigator;
    /**
     * Receives only the four outbound calls: navToOutboundLink, navToScreen, navToUrl and
     * navToPath.
     */
    private final Navigator outboundNavigator;

    public CompositeNavigator(HeadlessNavigator screenNavigator, Navigator outboundNavigator) {
        Intrinsics.checkNotNullParameter(screenNavigator, "screenNavigator");
        Intrinsics.checkNotNullParameter(outboundNavigator, "outboundNavigator");
        this.screenNavigator = screenNavigator;
        this.outboundNavigator = outboundNavigator;
    }

    /**
     * Lookup order is the first child fragment of the current screen that implements Availability,
     * then the screen's own fragment if it implements Availability. A handler that returns true
     * consumes the press. If no handler is found, or the handler returns false, navigateBack()
     * supplies the result. Example: a screen with no Availability children whose fragment returns
     * false leads to screenNavigator.navigateBack().
     */
    @Override
    public boolean isAvailable() {
        ScreenHost screenHost = this.getNavigator();
        Availability availability = null;
        Availability availabilityFromChildFragments;
        Fragment fragment;
        FragmentManager childFragmentManager;
        Iterable fragments;
        // Any null along this chain skips the child search and leaves
        // availabilityFromChildFragments null.
        if (screenHost != null && (fragment = screenHost.getFragment()) != null
                && (childFragmentManager = fragment.getChildFragmentManager()) != null
                && (fragments = childFragmentManager.getFragments()) != null) {
            ArrayList list = new ArrayList<>();
            for (Object element : fragments) {
                if (element instanceof Availability) {
                    list.add(element);
                }
            }
            availabilityFromChildFragments = (Availability) CollectionUtils.firstOrNull(list);
        } else {
            availabilityFromChildFragments = null;
        }

        // A child handler wins even when the screen fragment is also an Availability, because the
        // fragment is checked only when no child qualifies.
        if (availabilityFromChildFragments == null) {
            ScreenHost currentScreenHost = this.getNavigator();
            Fragment currentFragment;
            if (currentScreenHost == null) {
                currentFragment = null;
            } else {
                currentFragment = currentScreenHost.getFragment();
            }
            if (currentFragment instanceof Availability) {
                availability = (Availability) currentFragment;
            }
        } else {
            availability = availabilityFromChildFragments;
        }

        // fall back to the screen navigator when no fragment handles it
        return (availability != null && availability.isAvailable() ? 1 : 0) == 0 ? this.navigateBack() : true;
    }

    /**
     * Handles a back press: true when the current screen or the navigator consumed it.
     */
    public final boolean popBack() {
        // The result is false only when the handler declined, or none was found, and
        // navigateBack() also returned false.
        return isAvailable();
    }

    /**
     * Closes the current screen: the tab stacks hand it to the shown screen ({@link ScreenActions})
     * when that screen takes it ({@link ActionCallback}); otherwise the navigator goes back.
     */
    public final void close() {
        ScreenHost host = getNavigator();
        // Both checks are required: the stacks must implement ScreenActions and the shown fragment
        // must be an ActionCallback. If either check fails, or no screen is shown, navigateBack()
        // runs instead.
        if (this.screenNavigator instanceof ScreenActions && host != null && host.getFragment() instanceof ActionCallback) {
            ((ScreenActions) this.screenNavigator).close();
        } else {
            this.navigateBack();
        }
    }

    /**
     * Dismisses the dialogs shown over the current screen, from its own fragment manager and from
     * the one that holds it.
     */
    public final void dismissDialogs() {
        ScreenHost host = getNavigator();
        Fragment fragment = host == null ? null : host.getFragment();
        // A fragment that is not added has no usable fragment managers, and AndroidX throws
        // IllegalStateException from getParentFragmentManager in that state.
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        dismissDialogs(fragment.getChildFragmentManager());
        dismissDialogs(fragment.getParentFragmentManager());
    }

    /**
     * dismissAllowingStateLoss still dismisses after the host has saved its state, whereas a plain
     * dismiss would throw there.
     */
    private static void dismissDialogs(FragmentManager fragmentManager) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            }
        }
    }

    public final void navigateToFragment(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Mask 2 marks the tag argument as omitted, so navigateTo's Kotlin default applies. The
        // returned Action3 is executed at once.
        HeadlessNavigator.DefaultImpls.navigateTo$default(this, fragment, null, 2, null).execute();
    }

    public final boolean isDialogShown() {
        // Returns true only while the current host is a FragmentScreenHost; a null host gives
        // false.
        return this.getNavigator() instanceof FragmentScreenHost;
    }

    @Override
    public void navToOutboundLink(OutboundLink link, String param) {
        Intrinsics.checkNotNullParameter(link, "link");
        this.outboundNavigator.navToOutboundLink(link, param);
    }

    @Override
    public Action3 navigateTo(Fragment fragment, String tag) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        return this.screenNavigator.navigateTo(fragment, tag);
    }

    @Override
    public void registerListener(ViewLifecycleListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.screenNavigator.registerListener(listener);
    }

    @Override
    public void unregisterListener(ViewLifecycleListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.screenNavigator.unregisterListener(listener);
    }

    @Override
    public boolean isNavigating() {
        return this.screenNavigator.isNavigating();
    }

    @Override
    public void popAll() {
        this.screenNavigator.popAll();
    }

    @Override
    public void popToRoot() {
        this.screenNavigator.popToRoot();
    }

    @Override
    public void addHeadless(HeadlessFragment fragment, boolean keepAlive) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.screenNavigator.addHeadless(fragment, keepAlive);
    }

    @Override
    public boolean isShowing(KClass<?> kClass) {
        Intrinsics.checkNotNullParameter(kClass, "kClass");
        return this.screenNavigator.isShowing(kClass);
    }

    @Override
    public void navToScreen(String smsNumber) {
        Intrinsics.checkNotNullParameter(smsNumber, "smsNumber");
        this.outboundNavigator.navToScreen(smsNumber);
    }

    @Override
    public boolean isActive(KClass<?> kClass) {
        Intrinsics.checkNotNullParameter(kClass, "kClass");
        return this.screenNavigator.isActive(kClass);
    }

    @Override
    public boolean navigateBack() {
        return this.screenNavigator.navigateBack();
    }

    @Override
    public <T extends HeadlessFragment> T findHeadless(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        return this.screenNavigator.findHeadless(tag);
    }

    @Override
    public boolean isVisible(KClass<?> kClass) {
        Intrinsics.checkNotNullParameter(kClass, "kClass");
        return this.screenNavigator.isVisible(kClass);
    }

    @Override
    public void navToUrl(String url, String title, String param) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.outboundNavigator.navToUrl(url, title, param);
    }

    @Override
    public ScreenHost getNavigator() {
        return this.screenNavigator.getNavigator();
    }

    @Override
    public void navToPath(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        this.outboundNavigator.navToPath(phoneNumber);
    }

    @Override
    public boolean isRestoring() {
        return this.screenNavigator.isRestoring();
    }

    @Override
    public boolean isStacked(KClass<?> kClass) {
        Intrinsics.checkNotNullParameter(kClass, "kClass");
        return this.screenNavigator.isStacked(kClass);
    }
}
