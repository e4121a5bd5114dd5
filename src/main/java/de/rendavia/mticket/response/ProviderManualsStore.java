package de.rendavia.mticket.response;

import android.content.Context;

import com.squareup.moshi.Moshi;
import com.vallato.core.model.ManualSection;
import com.vallato.core.model.ProviderGroupType;
import com.vallato.core.model.ProviderManualSections;
import com.vallato.core.model.ProviderManualsResponse;
import com.vallato.core.model.VehicleType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The provider manuals and the completed provider onboardings, as the vehicle screens read them.
 * Both are kept by FeedbackPreferences in the "manuals.xml" preferences file; this store hands
 * each call on to it.
 */
public final class ProviderManualsStore {
    private final FeedbackPreferences preferences;
    private final Map<ProviderManualListener, Action> listenerActions = new HashMap<>();

    public ProviderManualsStore(Context context, Moshi moshi) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.preferences = new FeedbackPreferences(context, moshi);
    }

    public final void setProviderManuals(ProviderManualsResponse providerManuals) {
        this.preferences.setProviderManuals(providerManuals);
    }

    public final ProviderManualsResponse getProviderManuals() {
        return this.preferences.getProviderManuals();
    }

    /**
     * The onboarding section of a provider's vehicle type and subtype; its id is what
     * getCompletedProviderOnboardings records once the user has seen it.
     */
    public final ManualSection getSectionFrom(String providerId, ProviderGroupType groupType, VehicleType vehicleType, String vehicleSubtype) {
        return this.preferences.getOnboardingSection(providerId, groupType, vehicleType, vehicleSubtype);
    }

    /** The onboarding section, whether or not it was completed. */
    public final ManualSection getSection(String providerId, ProviderGroupType groupType, VehicleType vehicleType, String vehicleSubtype) {
        return getSectionFrom(providerId, groupType, vehicleType, vehicleSubtype);
    }

    /** The onboarding section, whether or not it was completed. */
    public final ManualSection findSection(String providerId, ProviderGroupType groupType, VehicleType vehicleType, String vehicleSubtype) {
        return getSectionFrom(providerId, groupType, vehicleType, vehicleSubtype);
    }

    /** The "how it works" sections of a provider's vehicle type and subtype, or null. */
    public final List<ManualSection> getSectionsFrom(String providerId, ProviderGroupType groupType, VehicleType vehicleType, String vehicleSubtype) {
        return this.preferences.getSections(providerId, groupType, vehicleType, vehicleSubtype);
    }

    public final List<ManualSection> getSections(String providerId, ProviderGroupType groupType, VehicleType vehicleType, String vehicleSubtype) {
        return this.preferences.getSections(providerId, groupType, vehicleType, vehicleSubtype);
    }

    public final ManualSection getHowToStartSection(String providerId, ProviderGroupType groupType, VehicleType vehicleType, String vehicleSubtype) {
        return this.preferences.getHowToStartSection(providerId, groupType, vehicleType, vehicleSubtype);
    }

    public final ManualSection getHowToEndSection(String providerId, ProviderGroupType groupType, VehicleType vehicleType, String vehicleSubtype) {
        return this.preferences.getHowToEndSection(providerId, groupType, vehicleType, vehicleSubtype);
    }

    /** All manual sections of a provider's group and vehicle type (any subtype), or null. */
    public final List<ProviderManualSections> getManualSections(String providerId, ProviderGroupType groupType, VehicleType vehicleType) {
        return this.preferences.findProviderSectionsList(providerId, groupType, vehicleType);
    }

    /** Section key (provider, vehicle type, subtype, group) to the id of the completed section. */
    public final Map<String, String> getCompletedProviderOnboardings() {
        return this.preferences.getCompletedProviderOnboardings();
    }

    public final void setCompletedProviderOnboardings(Map<String, String> completedOnboardings) {
        this.preferences.setCompletedProviderOnboardings(completedOnboardings);
    }

    /** The listener is told, with no argument, whenever the stored manuals change. */
    public final boolean addListener(final ProviderManualListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Action action = new Action() {
            @Override
            public void run() {
                listener.onUpdated();
            }
        };
        this.listenerActions.put(listener, action);
        return this.preferences.addListener(action);
    }

    public final boolean removeListener(ProviderManualListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Action action = this.listenerActions.remove(listener);
        return action != null && this.preferences.removeListener(action);
    }
}
