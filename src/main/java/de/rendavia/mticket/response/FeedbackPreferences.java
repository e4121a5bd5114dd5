/*
 * Caches provider manuals and completed onboardings in the private "manuals.xml" preferences file.
 * Each value is read and written through a property delegate backed by a Moshi-serialising
 * preference. The lookup methods all start from getProviderManuals. They either pick the first
 * section matching provider, group, vehicle type and subtype, or collect every section matching
 * provider, group and vehicle type. Registered Action listeners are run by the callback attached
 * to the manuals delegate.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;
import com.vallato.core.model.ManualSection;
import com.vallato.core.model.ProviderGroupType;
import com.vallato.core.model.ProviderManualSections;
import com.vallato.core.model.ProviderManualsResponse;
import com.vallato.core.model.VehicleType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.properties.ReadWriteProperty;

public final class FeedbackPreferences {
    private final SharedPreferences preferences;
    /**
     * Listeners are kept in registration order in a plain ArrayList, with no synchronisation.
     */
    private final List<Action> listeners;
    private final ReadWriteProperty providerManualsDelegate;
    private final ReadWriteProperty completedOnboardingsDelegate;

    public FeedbackPreferences(Context context, Moshi moshi) {
        Intrinsics.f(context, "context");
        Intrinsics.f(moshi, "moshi");
        this.preferences = context.getSharedPreferences("manuals.xml", Context.MODE_PRIVATE);
        this.listeners = new ArrayList();
        // listeners are notified whenever the stored manuals change
        this.providerManualsDelegate = PreferenceDelegates.preference(this, new ProviderManualsProperty(this), new ProviderManualsPreference(this.preferences, "provider_manuals", null, moshi, moshi), new Function1() {
            @Override
            public final Object invoke(Object response) {
                return FeedbackPreferences.this.notifyListeners((ProviderManualsResponse) response);
            }
        });
        // The completed-onboardings delegate is built with a null callback argument, unlike the
        // manuals delegate, which receives notifyListeners.
        this.completedOnboardingsDelegate = PreferenceDelegates.observedPreference(this, new CompletedOnboardingsProperty(this), new CompletedOnboardingsPreference(this.preferences, "completed_provider_onboardings", MapBuilder.h(), moshi, moshi), null, 8, null);
    }

    /**
     * Walks the sections in stored order and returns the first match, so an earlier group-less
     * section wins over a later exact-group one. For example, if a section has a null group type
     * and is listed before a section for groupType, the null one is returned. The result is null
     * when nothing is stored, the section list is null, or no section matches.
     */
    private ProviderManualSections findProviderSections(String providerId, ProviderGroupType groupType, VehicleType vehicleType, String vehicleSubtype) {
        ProviderManualsResponse providerManuals = getProviderManuals();
        if (providerManuals == null) {
            return null;
        }
        Iterable<ProviderManualSections> providerSections = providerManuals.getProviderSections();
        if (providerSections == null) {
            return null;
        }
        ProviderManualSections providerManualSections = null;
        for (ProviderManualSections candidate : providerSections) {
            // a section without a group type matches any group type
            boolean matchesAnyGroup = candidate.getProviderGroupType() == null;
            if (Intrinsics.b(candidate.getProviderId(), providerId) && candidate.getVehicleType() == vehicleType && Intrinsics.b(candidate.getVehicleSubtype(), vehicleSubtype) && (candidate.getProviderGroupType() == groupType || matchesAnyGroup)) {
                providerManualSections = candidate;
                break;
            }
        }
        return providerManualSections;
    }

    public final void setProviderManuals(ProviderManualsResponse providerManualsResponse) {
        this.providerManualsDelegate.setValue(this, new ProviderManualsProperty(this), providerManualsResponse);
    }

    /**
     * Unlike findProviderSections, this ignores the vehicle subtype and requires the group type to
     * be the same constant. Sections with a null group type are therefore never included here.
     */
    public final List<ProviderManualSections> findProviderSectionsList(String providerId, ProviderGroupType groupType, VehicleType vehicleType) {
        Intrinsics.f(providerId, "providerId");
        Intrinsics.f(groupType, "groupType");
        ProviderManualsResponse providerManuals = getProviderManuals();
        List list = null;
        if (providerManuals == null) {
            return null;
        }
        Iterable<ProviderManualSections> providerSections = providerManuals.getProviderSections();
        if (providerSections == null) {
            return null;
        }
        ArrayList matchingSections = new ArrayList();
        for (ProviderManualSections providerManualSections : providerSections) {
            if (Intrinsics.b(providerManualSections.getProviderId(), providerId) && providerManualSections.getVehicleType() == vehicleType && providerManualSections.getProviderGroupType() == groupType) {
                matchingSections.add(providerManualSections);
            }
        }
        // An empty result is reported as null rather than as an empty list, so callers must
        // null-check.
        if (!matchingSections.isEmpty()) {
            list = matchingSections;
        }
        return list;
    }

    /**
     * Like getHowToEndSection and getOnboardingSection, this returns null when
     * findProviderSections finds no section for the four keys.
     */
    public final ManualSection getHowToStartSection(String providerId, ProviderGroupType groupType, VehicleType vehicleType, String vehicleSubtype) {
        Intrinsics.f(providerId, "providerId");
        Intrinsics.f(groupType, "groupType");
        Intrinsics.f(vehicleType, "vehicleType");
        ProviderManualSections sections = findProviderSections(providerId, groupType, vehicleType, vehicleSubtype);
        if (sections == null) {
            return null;
        }
        return sections.getHowToStart();
    }

    public final ManualSection getHowToEndSection(String providerId, ProviderGroupType groupType, VehicleType vehicleType, String vehicleSubtype) {
        Intrinsics.f(providerId, "providerId");
        Intrinsics.f(groupType, "groupType");
        Intrinsics.f(vehicleType, "vehicleType");
        ProviderManualSections sections = findProviderSections(providerId, groupType, vehicleType, vehicleSubtype);
        if (sections == null) {
            return null;
        }
        return sections.getHowToEnd();
    }

    public final ManualSection getOnboardingSection(String providerId, ProviderGroupType groupType, VehicleType vehicleType, String vehicleSubtype) {
        Intrinsics.f(providerId, "providerId");
        Intrinsics.f(groupType, "groupType");
        Intrinsics.f(vehicleType, "vehicleType");
        ProviderManualSections sections = findProviderSections(providerId, groupType, vehicleType, vehicleSubtype);
        if (sections == null) {
            return null;
        }
        return sections.getOnboarding();
    }

    /**
     * The instant-unlock section belongs to the whole response, so it needs no provider or vehicle
     * keys.
     */
    public final ManualSection getInstantUnlockSection() {
        ProviderManualsResponse providerManuals = getProviderManuals();
        if (providerManuals == null) {
            return null;
        }
        return providerManuals.getInstantUnlock();
    }

    public final List<ManualSection> getSections(String providerId, ProviderGroupType groupType, VehicleType vehicleType, String vehicleSubtype) {
        Intrinsics.f(providerId, "providerId");
        Intrinsics.f(groupType, "groupType");
        Intrinsics.f(vehicleType, "vehicleType");
        ProviderManualSections sections = findProviderSections(providerId, groupType, vehicleType, vehicleSubtype);
        if (sections == null) {
            return null;
        }
        return sections.getSections();
    }

    /**
     * A new ProviderManualsProperty is created on every call only to serve as the delegate's
     * KProperty argument.
     */
    public final ProviderManualsResponse getProviderManuals() {
        return (ProviderManualsResponse) this.providerManualsDelegate.getValue(this, new ProviderManualsProperty(this));
    }

    public final Map<String, String> getCompletedProviderOnboardings() {
        return (Map) this.completedOnboardingsDelegate.getValue(this, new CompletedOnboardingsProperty(this));
    }

    /**
     * The map must be non-null; the delegate stores it as a whole, so callers add an entry by
     * passing a full updated map.
     */
    public final void setCompletedProviderOnboardings(Map<String, String> map) {
        Intrinsics.f(map, "<set-?>");
        this.completedOnboardingsDelegate.setValue(this, new CompletedOnboardingsProperty(this), map);
    }

    /**
     * The response argument is not used; each listener is run in registration order. A listener
     * that adds or removes listeners while running would make the ArrayList iterator throw
     * ConcurrentModificationException. Unit is returned to fit the Function1 callback.
     */
    private Unit notifyListeners(ProviderManualsResponse providerManualsResponse) {
        Iterator<Action> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().run();
        }
        return Unit.INSTANCE;
    }

    /**
     * Removes the first equal occurrence only and returns false when the listener was never added.
     */
    public final boolean removeListener(Action listener) {
        Intrinsics.f(listener, "listener");
        return this.listeners.remove(listener);
    }

    /**
     * Duplicates are accepted, so a listener added twice runs twice per notification.
     */
    public final boolean addListener(Action listener) {
        Intrinsics.f(listener, "listener");
        return this.listeners.add(listener);
    }
}
