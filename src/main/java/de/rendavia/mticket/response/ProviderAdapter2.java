/*
 * Adapts a list of ProviderItem values into ProviderViewHolder rows; each item holds a provider,
 * its status, flags and click callbacks. The image-loading function given to the constructor is
 * shared by every holder this adapter creates. bindItem forwards each item to its holder's bind,
 * and isSameItem matches items by the provider's name and icon. ProviderItem is an immutable value
 * type whose equals, hashCode and toString cover all eleven fields.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.analytics.Analytics;
import com.vallato.core.model.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

@StabilityInferred(parameters = 0)
public final class ProviderAdapter2 extends ItemDiffAdapter<ProviderAdapter2.ProviderItem, ProviderViewHolder> {
    /**
     * Shared image loader handed to every created holder; it takes a String, an Integer and the
     * target ImageView.
     */
    private final Function3<String, Integer, ImageView, Unit> loadImage;

    @StabilityInferred(parameters = 0)
    public static final class ProviderItem {
        private final Provider provider;
        private final CharSequence status;
        private final boolean newIntegration;
        private final CharSequence missingRequirements;
        private final Function0<Unit> titleClick;
        private final Function0<Unit> helpClick;
        private final Function0<Unit> howItWorksClick;
        private final Function0<Unit> activateClick;
        private final Function0<Unit> disconnectClick;
        private final boolean disconnectInProgress;
        /**
         * Builds an Analytics.Event on demand rather than holding a ready event.
         */
        private final Function0<Analytics.Event> activateClickAnalytics;

        /**
         * Only provider, status, titleClick and activateClickAnalytics go through the Intrinsics
         * checks. missingRequirements and the four other callbacks may be null, and equals and
         * hashCode allow for that.
         */
        public ProviderItem(Provider provider, CharSequence status, boolean newIntegration, CharSequence missingRequirements, Function0<Unit> titleClick, Function0<Unit> helpClick, Function0<Unit> howItWorksClick, Function0<Unit> activateClick, Function0<Unit> disconnectClick, boolean disconnectInProgress, Function0<Analytics.Event> activateClickAnalytics) {
            Intrinsics.checkNotNullParameter(provider, "provider");
            Intrinsics.checkNotNullParameter(status, "status");
            Intrinsics.checkNotNullParameter(titleClick, "titleClick");
            Intrinsics.checkNotNullParameter(activateClickAnalytics, "activateClickAnalytics");
            this.provider = provider;
            this.status = status;
            this.newIntegration = newIntegration;
            this.missingRequirements = missingRequirements;
            this.titleClick = titleClick;
            this.helpClick = helpClick;
            this.howItWorksClick = howItWorksClick;
            this.activateClick = activateClick;
            this.disconnectClick = disconnectClick;
            this.disconnectInProgress = disconnectInProgress;
            this.activateClickAnalytics = activateClickAnalytics;
        }

        public final Function0<Unit> getActivateClick() {
            return this.activateClick;
        }

        public final Function0<Analytics.Event> getActivateClickAnalytics() {
            return this.activateClickAnalytics;
        }

        public final Function0<Unit> getDisconnectClick() {
            return this.disconnectClick;
        }

        public final boolean getDisconnectInProgress() {
            return this.disconnectInProgress;
        }

        public final Function0<Unit> getHelpClick() {
            return this.helpClick;
        }

        public final Function0<Unit> getHowItWorksClick() {
            return this.howItWorksClick;
        }

        public final CharSequence getMissingRequirements() {
            return this.missingRequirements;
        }

        public final Provider getProvider() {
            return this.provider;
        }

        public final CharSequence getStatus() {
            return this.status;
        }

        public final Function0<Unit> getTitleClick() {
            return this.titleClick;
        }

        public final boolean getNewIntegration() {
            return this.newIntegration;
        }

        @Override
        public boolean equals(Object other) {
            // The same reference returns true at once; anything that is not a ProviderItem,
            // including null, is unequal.
            if (this == other) {
                return true;
            }
            if (!(other instanceof ProviderItem)) {
                return false;
            }
            ProviderItem providerItem = (ProviderItem) other;
            // Every field takes part, including the callback objects, which are compared through
            // their own equals. Two items built with different callback instances that keep
            // Object's identity equals therefore differ, even when all displayed data matches.
            if (!Intrinsics.areEqual(this.provider, providerItem.provider) || !Intrinsics.areEqual(this.status, providerItem.status) || this.newIntegration != providerItem.newIntegration || !Intrinsics.areEqual(this.missingRequirements, providerItem.missingRequirements) || !Intrinsics.areEqual(this.titleClick, providerItem.titleClick) || !Intrinsics.areEqual(this.helpClick, providerItem.helpClick) || !Intrinsics.areEqual(this.howItWorksClick, providerItem.howItWorksClick) || !Intrinsics.areEqual(this.activateClick, providerItem.activateClick) || !Intrinsics.areEqual(this.disconnectClick, providerItem.disconnectClick) || this.disconnectInProgress != providerItem.disconnectInProgress || !Intrinsics.areEqual(this.activateClickAnalytics, providerItem.activateClickAnalytics)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Fields are combined in order with a multiplier of 31, and booleans count as 1 or 0.
            // Example: a provider hash of 1, a status hash of 2 and newIntegration true give
            // ((1*31+2)*31+1)*31 = 31744 before the next field is added. Large values wrap as
            // ordinary int arithmetic.
            int hash = ((((this.provider.hashCode() * 31) + this.status.hashCode()) * 31) + (this.newIntegration ? 1 : 0)) * 31;
            CharSequence charSequence = this.missingRequirements;
            // Each nullable field contributes 0 when null, so a null field always hashes the same
            // way.
            int result = (hash + (charSequence == null ? 0 : charSequence.hashCode())) * 31;
            result = (((result + this.titleClick.hashCode()) * 31) + (this.helpClick == null ? 0 : this.helpClick.hashCode())) * 31;
            result = (result + (this.howItWorksClick == null ? 0 : this.howItWorksClick.hashCode())) * 31;
            result = (result + (this.activateClick == null ? 0 : this.activateClick.hashCode())) * 31;
            result = (result + (this.disconnectClick != null ? this.disconnectClick.hashCode() : 0)) * 31;
            return ((result + (this.disconnectInProgress ? 1 : 0)) * 31) + this.activateClickAnalytics.hashCode();
        }

        @Override
        public String toString() {
            // newIntegration is printed under the label isNewIntegration; the callbacks print
            // through their own toString.
            return "ProviderItem(provider=" + this.provider + ", status=" + ((Object) this.status) + ", isNewIntegration=" + this.newIntegration + ", missingRequirements=" + ((Object) this.missingRequirements) + ", titleClick=" + this.titleClick + ", helpClick=" + this.helpClick + ", howItWorksClick=" + this.howItWorksClick + ", activateClick=" + this.activateClick + ", disconnectClick=" + this.disconnectClick + ", disconnectInProgress=" + this.disconnectInProgress + ", activateClickAnalytics=" + this.activateClickAnalytics + ")";
        }
    }

    /**
     * super receives ProviderItem.class. The unchecked cast only changes the declared type of the
     * wildcard-typed function; the same function object is stored.
     */
    public ProviderAdapter2(Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {
        super(ProviderItem.class);
        Intrinsics.checkNotNullParameter(loadImage, "loadImage");
        this.loadImage = (Function3<String, Integer, ImageView, Unit>) loadImage;
    }

    /**
     * Two items count as the same row only when both the provider name and the icon are equal.
     * Status, flags and callbacks are ignored here, so a status change on the same provider still
     * matches.
     */
    @Override // de.rendavia.mticket.response.ItemDiffAdapter
    public boolean isSameItem(ProviderItem oldItem, ProviderItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getProvider().getName(), newItem.getProvider().getName()) && Intrinsics.areEqual(oldItem.getProvider().getIcon(), newItem.getProvider().getIcon());
    }

    @Override // de.rendavia.mticket.response.ItemDiffAdapter
    public void bindItem(ProviderViewHolder holder, ProviderItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.bind(item);
    }

    @Override // de.rendavia.mticket.response.ItemDiffAdapter
    public ProviderViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new ProviderViewHolder(parent, this.loadImage);
    }
}
