/*
 * Renders one list row with two segmented controls, one for the way and one for the class, from a
 * WayAndClassItem that holds a WaySelection and a ClassSelection. The adapter creates
 * WayAndClassViewHolder instances that share its viewLifecycleOwner. For each control, bind
 * decides whether it is locked to a fixed layout or left interactive. Interactive controls get a
 * tab handler that reports the tapped value id to the selection's callback. Every control gets an
 * after-layout callback that sets its default tab, and each of these handles is tied to the
 * owner's ON_DESTROY event.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.core.model.TicketProductProperty;
import com.vallato.core.util.DisposableKt;
import com.vallato.tickets.R;
import com.vallato.ui.molecule.SegmentedToggle;
import com.vallato.ui.molecule.SegmentedToggleIcons;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class WayAndClassAdapter extends AdapterDelegate<WayAndClassAdapter.WayAndClassItem, WayAndClassAdapter.WayAndClassViewHolder> {

    /**
     * Passed to every view holder; each after-layout handle created in bind is tied to this
     * owner's ON_DESTROY event.
     */
    private final LifecycleOwner viewLifecycleOwner;

    public WayAndClassAdapter(LifecycleOwner viewLifecycleOwner) {
        super(WayAndClassItem.class);
        Intrinsics.checkNotNullParameter(viewLifecycleOwner, "viewLifecycleOwner");
        this.viewLifecycleOwner = viewLifecycleOwner;
    }

    @Override
    public boolean isSameItem(
            WayAndClassItem oldItem,
            WayAndClassItem newItem
    ) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");

        // Only the two default values are compared. Items whose tab data, enabled flags or
        // callbacks differ still count as the same item when both defaults match, e.g. way "round"
        // and class "first_class" on both sides returns true. Null defaults on both sides also
        // match.
        return Intrinsics.areEqual(
                oldItem.getWaySelection().getDefaultValue(),
                newItem.getWaySelection().getDefaultValue()
        )
                && Intrinsics.areEqual(oldItem.getClassSelection().getDefaultValue(), newItem.getClassSelection().getDefaultValue());
    }

    @Override
    public void bindItem(
            WayAndClassViewHolder viewHolder,
            WayAndClassItem item
    ) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        viewHolder.bind(item);
    }

    @Override
    public WayAndClassViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Each holder inflates its own row binding and keeps a reference to the adapter's
        // lifecycle owner.
        return new WayAndClassViewHolder(parent, viewLifecycleOwner);
    }

    /**
     * Immutable data for the way control: the value id to preselect, whether taps are enabled, the
     * data for each of the two tabs (either may be null) and the callback that receives the chosen
     * value id.
     */
    @StabilityInferred(parameters = 0)
    public static final class WaySelection {
        private final String defaultValue;
        private final boolean enabled;
        private final TicketProductProperty firstTabData;
        private final TicketProductProperty secondTabData;
        private final Function1<String, Unit> onWaySelected;

        public WaySelection(
                String defaultValue,
                boolean isEnabled,
                TicketProductProperty firstTabData,
                TicketProductProperty secondTabData,
                Function1<? super String, Unit> onWaySelected
        ) {
            // Only the callback is checked for null. The default and the tab data may be null, and
            // bind treats missing tab data as a locked control.
            Intrinsics.checkNotNullParameter(onWaySelected, "onWaySelected");

            this.defaultValue = defaultValue;
            enabled = isEnabled;
            this.firstTabData = firstTabData;
            this.secondTabData = secondTabData;
            // The cast narrows the wildcard type: a function that accepts any supertype of String
            // accepts every String.
            this.onWaySelected = (Function1<String, Unit>) onWaySelected;
        }

        public final String getDefaultValue() {
            return defaultValue;
        }

        public final boolean isEnabled() {
            return enabled;
        }

        public final TicketProductProperty getFirstTabData() {
            return firstTabData;
        }

        public final TicketProductProperty getSecondTabData() {
            return secondTabData;
        }

        public final Function1<String, Unit> getOnWaySelected() {
            return onWaySelected;
        }

        /**
         * Compares all five fields, including the callback. Two selections with equal data but
         * different callback objects are therefore unequal unless the callback class defines
         * equals.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;

            if (!(other instanceof WaySelection)) return false;

            WaySelection otherWaySelection = (WaySelection) other;

            if (!Intrinsics.areEqual(defaultValue, otherWaySelection.defaultValue)) {
                return false;
            }
            if (enabled != otherWaySelection.enabled) {
                return false;
            }
            if (!Intrinsics.areEqual(firstTabData, otherWaySelection.firstTabData)) {
                return false;
            }
            if (!Intrinsics.areEqual(secondTabData, otherWaySelection.secondTabData)) {
                return false;
            }
            if (!Intrinsics.areEqual(onWaySelected, otherWaySelection.onWaySelected)) {
                return false;
            }

            return true;
        }

        /**
         * Each nullable field adds 0 when null. For example, a null default, enabled true and no
         * tab data give 1, then 31, then 961, and the last step yields 29791 plus the callback's
         * hash.
         */
        public int hashCode() {
            int result = defaultValue == null ? 0 : defaultValue.hashCode();

            result = result * 31 + (enabled ? 1 : 0);
            result = result * 31 + (firstTabData == null ? 0 : firstTabData.hashCode());
            result = result * 31 + (secondTabData == null ? 0 : secondTabData.hashCode());
            // No null check is needed here because the constructor rejects a null callback.
            result = result * 31 + onWaySelected.hashCode();

            return result;
        }

        public String toString() {
            return "WaySelection(default=" + defaultValue + ", " +
                    "isEnabled=" + enabled + ", " +
                    "firstTabData=" + firstTabData + ", " +
                    "secondTabData=" + secondTabData + ", " +
                    "onWaySelected=" + onWaySelected + ")";
        }
    }

    /**
     * Same shape as WaySelection but for the class control. bind compares its tab value ids with
     * "first_class" and "second_class".
     */
    @StabilityInferred(parameters = 0)
    public static final class ClassSelection {
        private final String defaultValue;
        private final boolean enabled;
        private final TicketProductProperty firstTabData;
        private final TicketProductProperty secondTabData;
        private final Function1<String, Unit> onClassSelected;

        public ClassSelection(
                String defaultValue,
                boolean isEnabled,
                TicketProductProperty firstTabData,
                TicketProductProperty secondTabData,
                Function1<? super String, Unit> onClassSelected
        ) {
            Intrinsics.checkNotNullParameter(onClassSelected, "onClassSelected");

            this.defaultValue = defaultValue;
            enabled = isEnabled;
            this.firstTabData = firstTabData;
            this.secondTabData = secondTabData;
            this.onClassSelected = (Function1<String, Unit>) onClassSelected;
        }

        public final String getDefaultValue() {
            return defaultValue;
        }

        public final boolean isEnabled() {
            return enabled;
        }

        public final TicketProductProperty getFirstTabData() {
            return firstTabData;
        }

        public final TicketProductProperty getSecondTabData() {
            return secondTabData;
        }

        public final Function1<String, Unit> getOnClassSelected() {
            return onClassSelected;
        }

        /**
         * As in WaySelection, the callback takes part in equality along with the four data fields.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;

            if (!(other instanceof ClassSelection)) return false;

            ClassSelection otherClassSelection = (ClassSelection) other;

            if (!Intrinsics.areEqual(defaultValue, otherClassSelection.defaultValue)) {
                return false;
            }
            if (enabled != otherClassSelection.enabled) {
                return false;
            }
            if (!Intrinsics.areEqual(firstTabData, otherClassSelection.firstTabData)) {
                return false;
            }
            if (!Intrinsics.areEqual(secondTabData, otherClassSelection.secondTabData)) {
                return false;
            }
            if (!Intrinsics.areEqual(onClassSelected, otherClassSelection.onClassSelected)) {
                return false;
            }

            return true;
        }

        /**
         * Uses the same 31-based combination as WaySelection.hashCode, with onClassSelected last;
         * the constructor guarantees it is non-null.
         */
        public int hashCode() {
            int result = defaultValue == null ? 0 : defaultValue.hashCode();

            result = result * 31 + (enabled ? 1 : 0);
            result = result * 31 + (firstTabData == null ? 0 : firstTabData.hashCode());
            result = result * 31 + (secondTabData == null ? 0 : secondTabData.hashCode());
            result = result * 31 + onClassSelected.hashCode();

            return result;
        }

        public String toString() {
            return "ClassSelection(default=" + (Object) defaultValue + ", " +
                    "isEnabled=" + enabled + ", " +
                    "firstTabData=" + firstTabData + ", " +
                    "secondTabData=" + secondTabData + ", " +
                    "onClassSelected=" + onClassSelected + ")";
        }
    }

    /**
     * Row model pairing the two selections. Both are required, so equals and hashCode use them
     * without null checks.
     */
    @StabilityInferred(parameters = 0)
    public static final class WayAndClassItem {
        private final WaySelection waySelection;
        private final ClassSelection classSelection;

        public WayAndClassItem(
                WaySelection waySelection,
                ClassSelection classSelection
        ) {
            Intrinsics.checkNotNullParameter(waySelection, "waySelection");
            Intrinsics.checkNotNullParameter(classSelection, "classSelection");

            this.waySelection = waySelection;
            this.classSelection = classSelection;
        }

        public final WaySelection getWaySelection() {
            return waySelection;
        }

        public final ClassSelection getClassSelection() {
            return classSelection;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;

            if (!(other instanceof WayAndClassItem)) return false;

            WayAndClassItem otherWayAndClassItem = (WayAndClassItem) other;

            if (!Intrinsics.areEqual(waySelection, otherWayAndClassItem.waySelection)) {
                return false;
            }
            if (!Intrinsics.areEqual(classSelection, otherWayAndClassItem.classSelection)) {
                return false;
            }

            return true;
        }

        public int hashCode() {
            int result = waySelection.hashCode();

            result = result * 31 + classSelection.hashCode();

            return result;
        }

        public String toString() {
            return "TicketWayAndClassItem(waySelection=" + (Object) waySelection + ", " +
                    "classSelection=" + (Object) classSelection + ")";
        }
    }

    /**
     * Holds the inflated row binding and the lifecycle owner. RecyclerView can bind the same
     * holder to another item, and each call to bind sets the icons or texts, the enabled state and
     * the default tab again.
     */
    @StabilityInferred(parameters = 0)
    public static final class WayAndClassViewHolder extends RecyclerView.ViewHolder {
        private final TicketsItemDirectionAndClassSelectionBinding binding;
        private final LifecycleOwner viewLifecycleOwner;

        public WayAndClassViewHolder(
                TicketsItemDirectionAndClassSelectionBinding binding,
                LifecycleOwner viewLifecycleOwner
        ) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(viewLifecycleOwner, "viewLifecycleOwner");

            this.binding = binding;
            this.viewLifecycleOwner = viewLifecycleOwner;
        }

        /**
         * Configures the way control first and then the class control. Each goes through the same
         * four cases in order: no tab data, one of two known values on the first tab with no
         * second tab, or anything else.
         */
        public final void bind(WayAndClassItem item) {
            Intrinsics.checkNotNullParameter(item, "item");

            TicketsItemDirectionAndClassSelectionBinding wayClassBinding = binding;
            // Way cases, in order: no tab data; first tab "round" with no second tab; first tab
            // "outward" with no second tab; everything else. Only the last case registers a tab
            // handler.
            SegmentedToggleIcons wayToggle = wayClassBinding.wayControls;

            // Neither tab has data, so the control is disabled, shows the fixed icon order
            // arrow_right then other_swap, and gets default -1 through ResetDefaultIconsTab.
            if (item.getWaySelection().getFirstTabData() == null
                    && item.getWaySelection().getSecondTabData() == null) {
                wayToggle.setEnabledState(false);
                wayToggle.setTabOneIcon(R.drawable.arrow_right);
                wayToggle.setTabTwoIcon(R.drawable.other_swap);

                // afterLayout returns a handle that disposeOnOwnerEvent ties to the owner's
                // ON_DESTROY event; the other seven afterLayout calls in bind follow the same
                // pattern.
                DisposableKt.disposeOnOwnerEvent(ViewVisibility.afterLayout(
                        wayToggle,
                        false,
                        ResetDefaultIconsTab.INSTANCE,
                        1,
                        null
                ), viewLifecycleOwner, Lifecycle.Event.ON_DESTROY);
            } else {
                TicketProductProperty property = item.getWaySelection().getFirstTabData();
                // Only "round" is offered, so the control is locked with the fixed icons.
                // SecondIconDefaultTab marks index 1, the other_swap tab, which is the icon the
                // interactive case uses for "round".
                if (Intrinsics.areEqual(property == null ? null : property.getValueId(), "round")
                        && item.getWaySelection().getSecondTabData() == null) {
                    wayToggle.setEnabledState(false);
                    wayToggle.setTabOneIcon(R.drawable.arrow_right);
                    wayToggle.setTabTwoIcon(R.drawable.other_swap);

                    DisposableKt.disposeOnOwnerEvent(ViewVisibility.afterLayout(
                            wayToggle,
                            false,
                            SecondIconDefaultTab.INSTANCE,
                            1,
                            null
                    ), viewLifecycleOwner, Lifecycle.Event.ON_DESTROY);
                } else {
                    property = item.getWaySelection().getFirstTabData();
                    // Only "outward" is offered, so the control is locked with the fixed icons.
                    // FirstIconDefaultTab marks index 0, the arrow_right tab.
                    if (Intrinsics.areEqual(property == null ? null : property.getValueId(), "outward")
                            && item.getWaySelection().getSecondTabData() == null) {
                        wayToggle.setEnabledState(false);
                        wayToggle.setTabOneIcon(R.drawable.arrow_right);
                        wayToggle.setTabTwoIcon(R.drawable.other_swap);

                        DisposableKt.disposeOnOwnerEvent(ViewVisibility.afterLayout(
                                wayToggle,
                                false,
                                FirstIconDefaultTab.INSTANCE,
                                1,
                                null
                        ), viewLifecycleOwner, Lifecycle.Event.ON_DESTROY);
                    } else {
                        // Reached when a second tab exists, or when the first tab's value is
                        // neither "round" nor "outward". Here the enabled state follows the
                        // selection instead of being forced off.
                        wayToggle.setEnabledState(item.getWaySelection().isEnabled());

                        // Each tab shows other_swap when its value id is "round" and arrow_right
                        // otherwise, including when the tab is missing. For example, first
                        // "outward" and second "round" give arrow_right then other_swap.
                        property = item.getWaySelection().getFirstTabData();
                        wayToggle.setTabOneIcon(
                                Intrinsics.areEqual(property == null ? null : property.getValueId(), "round")
                                        ? R.drawable.other_swap
                                        : R.drawable.arrow_right);

                        property = item.getWaySelection().getSecondTabData();
                        wayToggle.setTabTwoIcon(
                                Intrinsics.areEqual(property == null ? null : property.getValueId(), "round")
                                        ? R.drawable.other_swap
                                        : R.drawable.arrow_right);

                        Intrinsics.checkNotNullExpressionValue(wayToggle, "");
                        // The handler reports the tapped tab's value id to onWaySelected.
                        SegmentedToggleIconsExtensions.onTabSelected(wayToggle, new WayTabClickHandler(item));

                        // WayDefaultSelector marks index 1 when the way default matches the second
                        // tab's value id, otherwise index 0.
                        DisposableKt.disposeOnOwnerEvent(ViewVisibility.afterLayout(
                                wayToggle,
                                false,
                                new WayDefaultSelector(item),
                                1,
                                null
                        ), viewLifecycleOwner, Lifecycle.Event.ON_DESTROY);
                    }
                }
            }

            // The class cases mirror the way cases, with "second_class" and "first_class" as the
            // known values and text labels in place of icons.
            SegmentedToggle classToggle = wayClassBinding.classControls;
            // Both labels are read from the toggle context's resources on every bind.
            CharSequence firstClassText = classToggle
                    .getContext()
                    .getText(R.string.TICKETS_FIRST_CLASS_TEXT);
            CharSequence secondClassText = classToggle
                    .getContext()
                    .getText(R.string.TICKETS_SECOND_CLASS_TEXT);

            // No class data, so the segments are disabled with the fixed label order second class
            // then first class, and ResetDefaultTextTab sets default -1.
            if (item.getClassSelection().getFirstTabData() == null
                    && item.getClassSelection().getSecondTabData() == null) {
                classToggle.setSegmentsEnabled(false);
                classToggle.setTabOneText(secondClassText);
                classToggle.setTabTwoText(firstClassText);

                DisposableKt.disposeOnOwnerEvent(ViewVisibility.afterLayout(
                        classToggle,
                        false,
                        ResetDefaultTextTab.INSTANCE,
                        1,
                        null
                ), viewLifecycleOwner, Lifecycle.Event.ON_DESTROY);
            } else {
                TicketProductProperty classProperty = item.getClassSelection().getFirstTabData();
                // Only "second_class" is offered, so the control is locked with the fixed labels.
                // FirstTextDefaultTab marks index 0, the tab labelled second class.
                if (Intrinsics.areEqual(classProperty == null ? null : classProperty.getValueId(), "second_class")
                        && item.getClassSelection().getSecondTabData() == null) {
                    classToggle.setSegmentsEnabled(false);
                    classToggle.setTabOneText(secondClassText);
                    classToggle.setTabTwoText(firstClassText);

                    DisposableKt.disposeOnOwnerEvent(ViewVisibility.afterLayout(
                            classToggle,
                            false,
                            FirstTextDefaultTab.INSTANCE,
                            1,
                            null
                    ), viewLifecycleOwner, Lifecycle.Event.ON_DESTROY);
                } else {
                    classProperty = item.getClassSelection().getFirstTabData();
                    // Only "first_class" is offered, so the control is locked with the fixed
                    // labels. SecondTextDefaultTab marks index 1, so the marked tab is the one
                    // labelled first class.
                    if (Intrinsics.areEqual(classProperty == null ? null : classProperty.getValueId(), "first_class")
                            && item.getClassSelection().getSecondTabData() == null) {
                        classToggle.setSegmentsEnabled(false);
                        classToggle.setTabOneText(secondClassText);
                        classToggle.setTabTwoText(firstClassText);

                        DisposableKt.disposeOnOwnerEvent(ViewVisibility.afterLayout(
                                classToggle,
                                false,
                                SecondTextDefaultTab.INSTANCE,
                                1,
                                null
                        ), viewLifecycleOwner, Lifecycle.Event.ON_DESTROY);
                    } else {
                        // Interactive class case; the enabled state follows the selection.
                        classToggle.setSegmentsEnabled(item.getClassSelection().isEnabled());

                        classProperty = item.getClassSelection().getFirstTabData();
                        // A tab shows the first class text only when its value id is
                        // "first_class". Any other id, or a missing tab, shows the second class
                        // text. For example, first "first_class" and second "second_class" give
                        // first then second.
                        CharSequence tabText = Intrinsics.areEqual(classProperty == null ? null : classProperty.getValueId(), "first_class")
                                ? firstClassText
                                : secondClassText;
                        classToggle.setTabOneText(tabText);

                        classProperty = item.getClassSelection().getSecondTabData();
                        tabText = Intrinsics.areEqual(classProperty == null ? null : classProperty.getValueId(), "first_class")
                                ? firstClassText
                                : secondClassText;
                        classToggle.setTabTwoText(tabText);

                        Intrinsics.checkNotNullExpressionValue(classToggle, "");
                        // The handler forwards the tapped tab's value id to onClassSelected.
                        SegmentedToggleExtensions.onTabSelected(classToggle, new ClassTabClickHandler(item));

                        // ClassDefaultSelector picks the marked tab by comparing the class default
                        // with the second tab's value id.
                        DisposableKt.disposeOnOwnerEvent(ViewVisibility.afterLayout(
                                classToggle,
                                false,
                                new ClassDefaultSelector(item),
                                1,
                                null
                        ), viewLifecycleOwner, Lifecycle.Event.ON_DESTROY);
                    }
                }
            }

        }

        public WayAndClassViewHolder(ViewGroup parent, LifecycleOwner viewLifecycleOwner) {
            // Inflates the row without attaching it to parent, because RecyclerView attaches item
            // views itself.
            this(TicketsItemDirectionAndClassSelectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), viewLifecycleOwner);
        }
    }
}
