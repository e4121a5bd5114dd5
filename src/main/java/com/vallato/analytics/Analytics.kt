/*
 * Routes analytics calls to one replaceable AnalyticsDelegate and defines the values those calls
 * carry. Events enter through track and trackInteraction and leave as calls on the delegate. The
 * two getters read values back from the same delegate, so setDelegate must run first; until then
 * every call is dropped and the getters return an empty string. Most UiEvent subclasses wrap an
 * Info, which holds an id and an optional list of Attribute values. Info and every Attribute
 * subtype implement Parcelable, and Info writes each attribute through writeParcelable so the
 * attribute's own class comes back on read.
 */
package com.vallato.analytics

import android.os.Parcel
import android.os.Parcelable
import de.rendavia.mticket.response.AnalyticsEvent
import de.rendavia.mticket.response.AnalyticsDelegate

/**
 * A single shared instance whose only state is delegate. It is held in a plain var, so the last
 * setDelegate call wins.
 */
object Analytics {

    /**
     * Null until setDelegate runs. Every method below reaches it through a safe call, so nothing
     * is forwarded before then.
     */
    private var delegate: AnalyticsDelegate? = null

    /**
     * Passes the whole Event, both its optional business part and its publish part, to the
     * delegate unchanged. With no delegate the event is discarded without an error.
     */
    fun track(event: Event) {
        delegate?.trackEvent(event)
    }

    /**
     * Sends UI events to the delegate's setUserProperty, not trackEvent, so UiEvent values and
     * Event values reach the delegate through different methods.
     */
    fun trackInteraction(event: UiEvent) {
        delegate?.setUserProperty(event)
    }

    /**
     * Reads screenName from the delegate and falls back to an empty string when no delegate is
     * set, so callers never get null.
     */
    fun getSessionId() = delegate?.screenName ?: ""

    /**
     * Uses the same fallback as getSessionId but reads screenId instead.
     */
    fun getUserId() = delegate?.screenId ?: ""

    /**
     * Replaces any earlier delegate. Nothing in this object sets it back to null.
     */
    fun setDelegate(delegate: AnalyticsDelegate) {
        this.delegate = delegate
    }

    /**
     * Sealed, so a when expression over UiEvent is exhaustive only if it covers all seven
     * subclasses declared here.
     */
    sealed class UiEvent {

        /**
         * Equality is written by hand: two ScreenEvents are equal when their Info values are
         * equal. hashCode uses only info, so equal events hash alike.
         */
        class ScreenEvent(val info: Info) : UiEvent() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // This is-check also rejects the other UiEvent subclasses, so a TapEvent holding
                // the same Info never equals a ScreenEvent.
                if (other !is ScreenEvent) return false

                if (info != other.info) return false

                return true
            }

            override fun hashCode(): Int {
                return info.hashCode()
            }

            /**
             * Prints a short label rather than the class name, e.g. Screen(info=Info(id=home,
             * attributes=null)) for Info("home").
             */
            override fun toString(): String {
                return "Screen(info=$info)"
            }
        }

        /**
         * Follows the same equality rules as ScreenEvent but compares only against other
         * TapEvents.
         */
        class TapEvent(val info: Info) : UiEvent() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is TapEvent) return false

                if (info != other.info) return false

                return true
            }

            override fun hashCode(): Int {
                return info.hashCode()
            }

            override fun toString(): String {
                return "Tap(info=$info)"
            }
        }

        /**
         * Same hand-written pattern again; its toString label is Show.
         */
        class ShowEvent(val info: Info) : UiEvent() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ShowEvent) return false

                if (info != other.info) return false

                return true
            }

            override fun hashCode(): Int {
                return info.hashCode()
            }

            override fun toString(): String {
                return "Show(info=$info)"
            }
        }

        /**
         * As a data class it gets generated equals, hashCode, toString and copy from info, so
         * toString prints Swipe(info=...) using the real class name, unlike the hand-written
         * labels.
         */
        data class Swipe(val info: Info) : UiEvent()

        /**
         * Generated like Swipe. A Select and a Swipe with equal Info are still unequal, because
         * the generated equals checks the class.
         */
        data class Select(val info: Info) : UiEvent()

        /**
         * Hand-written like ScreenEvent; its toString label is Modal.
         */
        class ModalEvent(val info: Info) : UiEvent() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ModalEvent) return false

                if (info != other.info) return false

                return true
            }

            override fun hashCode(): Int {
                return info.hashCode()
            }

            override fun toString(): String {
                return "Modal(info=$info)"
            }
        }

        /**
         * Unlike its siblings it takes no Info in the constructor. info starts null and, because
         * its setter is private, only code inside this class can assign it.
         */
        class BackgroundEvent protected constructor() : UiEvent() {
            var info: Info? = null
                private set

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is BackgroundEvent) return false

                if (info != other.info) return false

                return true
            }

            /**
             * info may be null here. The Any?.hashCode() extension returns 0 for null, so an event
             * with no info hashes to 0, and two such events are equal.
             */
            override fun hashCode(): Int {
                return info.hashCode()
            }

            /**
             * Prints BG(info=null) while info is unset.
             */
            override fun toString(): String {
                return "BG(info=$info)"
            }
        }
    }

    enum class EventKind {
        NETWORK_REQUEST,
        LIFECYCLE
    }

    /**
     * business may be null but publish must always be present. As a data class, two Events are
     * equal when both parts are equal.
     */
    data class Event(val business: AnalyticsEvent?, val publish: AnalyticsEvent)

    /**
     * A data class, so equality compares id and the attributes list by content. A null list and an
     * empty list are different values, and the parcel format below keeps them apart.
     */
    data class Info(
        val id: String,
        val attributes: List<Attribute>? = null
    ) : Parcelable {

        /**
         * Layout is the id string, then an int flag (0 for null attributes, 1 otherwise), then,
         * only when the flag is 1, the list size followed by each attribute. For example,
         * Info("a", listOf(EventId("x"), Label("y"))) writes "a", 1, 2 and then two parcelables.
         * Info("a") writes "a", 0. An empty list writes "a", 1, 0.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            if (attributes == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(attributes!!.size)
                for (attr in attributes!!) {
                    // writeParcelable records the attribute's class name before its contents,
                    // which is what lets readParcelable rebuild the right Attribute subtype.
                    out.writeParcelable(attr, flags)
                }
            }
        }

        /**
         * 0 states that the written contents include no file descriptors.
         */
        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Info> = object : Parcelable.Creator<Info> {
                override fun createFromParcel(parcel: Parcel): Info {
                    // Reads must follow the writeToParcel order exactly. The cast throws if the
                    // parcel holds a null string at this position.
                    val id = parcel.readString() as String
                    // The flag int is read first. 0 restores a null list, and any other value
                    // means a size int follows.
                    val attrs: ArrayList<Attribute>? =
                        if (parcel.readInt() == 0)
                            null
                        else
                            ArrayList<Attribute>()
                                .apply {
                                    // parcel.readInt() is evaluated once, when the range is built,
                                    // so it reads the size; each pass then reads one parcelable. A
                                    // size of 0 gives an empty, non-null list.
                                    for (n in 0 until parcel.readInt()) {
                                        // Uses the class loader of Info's class to resolve the
                                        // attribute class names that writeParcelable stored.
                                        add(parcel.readParcelable(Info::class.java.classLoader))
                                    }
                                }
                    // The rebuilt ArrayList equals the original list when its elements match,
                    // because List equality compares contents.
                    return Info(id, attrs)
                }

                // Returns the typed array the Creator contract asks for; newArray(3) gives an
                // array of three nulls.
                override fun newArray(size: Int): Array<Info?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * A sealed set of single-string tags. Each subtype writes only its value and Info's
     * writeParcelable call supplies the type, so each subtype's CREATOR must read back exactly one
     * string.
     */
    sealed class Attribute : Parcelable {
        /**
         * EventId("x") parcels as just the string "x". The class name stored beside it is what
         * readParcelable uses to find this CREATOR.
         */
        data class EventId(val value: String) : Attribute() {
            override fun describeContents() = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(value)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<EventId> = object : Parcelable.Creator<EventId> {
                    // Reads the one string written by writeToParcel. If a field were added, it
                    // would have to be written and read in the same order in both methods.
                    override fun createFromParcel(parcel: Parcel): EventId {
                        return EventId(parcel.readString())
                    }

                    override fun newArray(size: Int): Array<EventId?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Uses the same one-string layout as EventId.
         */
        data class ScreenName(val value: String) : Attribute() {
            override fun describeContents() = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(value)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ScreenName> = object : Parcelable.Creator<ScreenName> {
                    override fun createFromParcel(parcel: Parcel): ScreenName {
                        return ScreenName(parcel.readString())
                    }

                    override fun newArray(size: Int): Array<ScreenName?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * A separate subtype, so PreviousScreenName("a") never equals ScreenName("a") even though
         * both parcel as "a".
         */
        data class PreviousScreenName(val value: String) : Attribute() {
            override fun describeContents() = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(value)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<PreviousScreenName> = object : Parcelable.Creator<PreviousScreenName> {
                    override fun createFromParcel(parcel: Parcel): PreviousScreenName {
                        return PreviousScreenName(parcel.readString())
                    }

                    override fun newArray(size: Int): Array<PreviousScreenName?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Only the stored class name, not the string, tells a ModalName apart from a Label of the
         * same value when it is read back.
         */
        data class ModalName(val value: String) : Attribute() {
            override fun describeContents() = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(value)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ModalName> = object : Parcelable.Creator<ModalName> {
                    override fun createFromParcel(parcel: Parcel): ModalName {
                        return ModalName(parcel.readString())
                    }

                    override fun newArray(size: Int): Array<ModalName?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * The value is stored as given; nothing is parsed or checked on write or on read.
         */
        data class AbTest(val value: String) : Attribute() {
            override fun describeContents() = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(value)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<AbTest> = object : Parcelable.Creator<AbTest> {
                    override fun createFromParcel(parcel: Parcel): AbTest {
                        return AbTest(parcel.readString())
                    }

                    override fun newArray(size: Int): Array<AbTest?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Holds its value as a String, so it is written and compared as text: "10" and "10.0" are
         * different values.
         */
        data class SchemaVersion(val value: String) : Attribute() {
            override fun describeContents() = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(value)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<SchemaVersion> = object : Parcelable.Creator<SchemaVersion> {
                    override fun createFromParcel(parcel: Parcel): SchemaVersion {
                        return SchemaVersion(parcel.readString())
                    }

                    override fun newArray(size: Int): Array<SchemaVersion?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Another one-string tag. Its equality comes from the data class and compares value only
         * within ItemId.
         */
        data class ItemId(val value: String) : Attribute() {
            override fun describeContents() = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(value)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ItemId> = object : Parcelable.Creator<ItemId> {
                    override fun createFromParcel(parcel: Parcel): ItemId {
                        return ItemId(parcel.readString())
                    }

                    // newArray(2) gives an Array<ItemId?> of two nulls, as the Creator contract
                    // expects.
                    override fun newArray(size: Int): Array<ItemId?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Same layout as ItemId but a distinct type, so an ItemName and an ItemId with the same
         * text stay unequal.
         */
        data class ItemName(val value: String) : Attribute() {
            override fun describeContents() = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(value)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ItemName> = object : Parcelable.Creator<ItemName> {
                    override fun createFromParcel(parcel: Parcel): ItemName {
                        return ItemName(parcel.readString())
                    }

                    override fun newArray(size: Int): Array<ItemName?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Written and read as one string, like every other Attribute subtype.
         */
        data class ItemCategory(val value: String) : Attribute() {
            override fun describeContents() = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(value)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ItemCategory> = object : Parcelable.Creator<ItemCategory> {
                    override fun createFromParcel(parcel: Parcel): ItemCategory {
                        return ItemCategory(parcel.readString())
                    }

                    override fun newArray(size: Int): Array<ItemCategory?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * The same value wrapped in ContentType and in TicketType gives two unequal attributes,
         * because the generated equals checks the class.
         */
        data class ContentType(val value: String) : Attribute() {
            override fun describeContents() = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(value)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ContentType> = object : Parcelable.Creator<ContentType> {
                    override fun createFromParcel(parcel: Parcel): ContentType {
                        return ContentType(parcel.readString())
                    }

                    override fun newArray(size: Int): Array<ContentType?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * A one-string tag; its CREATOR reads only the string written by writeToParcel.
         */
        data class TicketType(val value: String) : Attribute() {
            override fun describeContents() = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(value)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<TicketType> = object : Parcelable.Creator<TicketType> {
                    override fun createFromParcel(parcel: Parcel): TicketType {
                        return TicketType(parcel.readString())
                    }

                    override fun newArray(size: Int): Array<TicketType?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Stored as text even where the id looks numeric, so leading zeros in the value survive a
         * round trip.
         */
        data class ProviderId(val value: String) : Attribute() {
            override fun describeContents() = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(value)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ProviderId> = object : Parcelable.Creator<ProviderId> {
                    override fun createFromParcel(parcel: Parcel): ProviderId {
                        return ProviderId(parcel.readString())
                    }

                    override fun newArray(size: Int): Array<ProviderId?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Origin and Destination each wrap one string; which role a value has is carried only by
         * the class.
         */
        data class Origin(val value: String) : Attribute() {
            override fun describeContents() = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(value)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Origin> = object : Parcelable.Creator<Origin> {
                    override fun createFromParcel(parcel: Parcel): Origin {
                        return Origin(parcel.readString())
                    }

                    override fun newArray(size: Int): Array<Origin?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Mirrors Origin exactly; the class name written by Info is the only thing that separates
         * the two after parceling.
         */
        data class Destination(val value: String): Attribute() {
            override fun describeContents() = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(value)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Destination> = object : Parcelable.Creator<Destination> {
                    override fun createFromParcel(parcel: Parcel): Destination {
                        return Destination(parcel.readString())
                    }

                    override fun newArray(size: Int): Array<Destination?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Label("y") parcels as "y". Together with EventId("x") it makes up the two-attribute
         * example in Info's layout.
         */
        data class Label(val value: String): Attribute() {
            override fun describeContents() = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(value)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Label> = object : Parcelable.Creator<Label> {
                    override fun createFromParcel(parcel: Parcel): Label {
                        return Label(parcel.readString())
                    }

                    override fun newArray(size: Int): Array<Label?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * A one-string tag; the generated toString prints BookingId(value=...).
         */
        data class BookingId(val value: String): Attribute() {
            override fun describeContents() = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(value)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<BookingId> = object : Parcelable.Creator<BookingId> {
                    override fun createFromParcel(parcel: Parcel): BookingId {
                        return BookingId(parcel.readString())
                    }

                    override fun newArray(size: Int): Array<BookingId?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Same one-string layout; hashCode derives from value and the class, so equal TrackIds
         * hash alike.
         */
        data class TrackId(val value: String): Attribute() {
            override fun describeContents() = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(value)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<TrackId> = object : Parcelable.Creator<TrackId> {
                    override fun createFromParcel(parcel: Parcel): TrackId {
                        return TrackId(parcel.readString())
                    }

                    override fun newArray(size: Int): Array<TrackId?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Stored verbatim as a string like the other ids in this list.
         */
        data class ScheduleId(val value: String): Attribute() {
            override fun describeContents() = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(value)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ScheduleId> = object : Parcelable.Creator<ScheduleId> {
                    override fun createFromParcel(parcel: Parcel): ScheduleId {
                        return ScheduleId(parcel.readString())
                    }

                    override fun newArray(size: Int): Array<ScheduleId?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        data class ActiveTripId(val value: String): Attribute() {
            override fun describeContents() = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(value)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ActiveTripId> = object : Parcelable.Creator<ActiveTripId> {
                    override fun createFromParcel(parcel: Parcel): ActiveTripId {
                        return ActiveTripId(parcel.readString())
                    }

                    override fun newArray(size: Int): Array<ActiveTripId?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }
}
