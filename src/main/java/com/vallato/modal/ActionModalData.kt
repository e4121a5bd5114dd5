/*
 * Holds everything an action modal shows (title, body, note, subtitle colour, icon, image, buttons
 * and layout flags) and parcels it by hand. The secondary constructor folds many alias parameters
 * into the eleven primary fields, and the earliest non-null alias in each chain wins. The mask
 * constructor turns a bit mask into per-parameter defaults. For example, mask 4 drops body to
 * null, mask 8 forces subtitleCentered to true, and mask 64 forces noteHasLink to false.
 * writeToParcel and CREATOR walk the fields in one fixed order, so any added field must be placed
 * identically in both.
 */
package com.vallato.modal

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * A message fills the title only when no title alias is given. For example, message "Saved" alone
 * gives title "Saved" and body null. With header "Done" and message "Saved", the title is "Done"
 * and the body is "Saved", unless a body alias is also set. With no button list, buttons is empty
 * rather than null.
 */
data class ActionModalData(
    val title: String?,
    val titleCentered: Boolean,
    val body: CharSequence?,
    val subtitleCentered: Boolean,
    @ColorInt val subtitleColor: Int?,
    val note: CharSequence?,
    val noteHasLink: Boolean,
    @DrawableRes val icon: Int?,
    @DrawableRes val image: Int?,
    val buttons: List<ActionButton>,
    val autoCancelEnabled: Boolean,
) : Parcelable {

    /**
     * The defaults are given here. The modals name the same parts differently (header,
     * headerText or primaryTitle for the title; subheader, description, details, text or bodyText
     * for the body; primaryButtons, primaryActions, actions, buttonItems or secondaryButtons for
     * the buttons). A message is the title when no title is given, else the body.
     */
    constructor(
        title: String? = null,
        titleCentered: Boolean = true,
        body: CharSequence? = null,
        subtitleCentered: Boolean = true,
        @ColorInt subtitleColor: Int? = null,
        note: CharSequence? = null,
        noteHasLink: Boolean = false,
        @DrawableRes icon: Int? = null,
        @DrawableRes image: Int? = null,
        buttons: List<ActionButton>? = null,
        autoCancelEnabled: Boolean = false,
        header: String? = null,
        headerText: String? = null,
        primaryTitle: String? = null,
        message: CharSequence? = null,
        subtitle: CharSequence? = null,
        subheader: CharSequence? = null,
        description: CharSequence? = null,
        details: CharSequence? = null,
        text: CharSequence? = null,
        bodyText: CharSequence? = null,
        @DrawableRes iconRes: Int? = null,
        @DrawableRes imageRes: Int? = null,
        @DrawableRes imageDrawable: Int? = null,
        primaryButtons: List<ActionButton>? = null,
        primaryActions: List<ActionButton>? = null,
        actions: List<ActionButton>? = null,
        buttonItems: List<ActionButton>? = null,
        secondaryButtons: List<ActionButton>? = null,
    ) : this(
        title ?: header ?: headerText ?: primaryTitle ?: message?.toString(),
        titleCentered,
        body ?: subtitle ?: subheader ?: description ?: details ?: text ?: bodyText
            ?: message.takeIf { listOfNotNull(title, header, headerText, primaryTitle).isNotEmpty() },
        subtitleCentered,
        subtitleColor,
        note,
        noteHasLink,
        icon ?: iconRes,
        image ?: imageRes ?: imageDrawable,
        buttons ?: primaryButtons ?: primaryActions ?: actions ?: buttonItems ?: secondaryButtons
            ?: emptyList(),
        autoCancelEnabled
    )

    /**
     * For the Java callers, which pass every parameter and a mask: a set bit (1 shl position)
     * gives the parameter at that position its default.
     */
    constructor(
        title: String?,
        titleCentered: Boolean,
        body: CharSequence?,
        subtitleCentered: Boolean,
        subtitleColor: Int?,
        note: CharSequence?,
        noteHasLink: Boolean,
        icon: Int?,
        image: Int?,
        buttons: List<ActionButton>?,
        autoCancelEnabled: Boolean,
        mask: Int,
        marker: DefaultConstructorMarker?
    ) : this(
        title,
        titleCentered || mask and 2 != 0,
        body.takeIf { mask and 4 == 0 },
        subtitleCentered || mask and 8 != 0,
        subtitleColor.takeIf { mask and 16 == 0 },
        note.takeIf { mask and 32 == 0 },
        noteHasLink && mask and 64 == 0,
        icon.takeIf { mask and 128 == 0 },
        image.takeIf { mask and 256 == 0 },
        buttons.takeIf { mask and 512 == 0 }.orEmpty(),
        autoCancelEnabled && mask and 1024 == 0
    )

    /**
     * Returns 0, meaning the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Booleans are written as ints, 1 for true and 0 for false. createFromParcel reads each field
     * back in exactly this sequence, and any mismatch shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeInt(if (titleCentered) 1 else 0)
        // TextUtils keeps the parcelable spans of the CharSequence, so styled body text survives
        // the round trip.
        TextUtils.writeToParcel(body, out, flags)
        out.writeInt(if (subtitleCentered) 1 else 0)
        // A nullable int is written as a presence flag followed by the value. A colour gives two
        // ints (1 and the colour), while null gives a single 0.
        if (subtitleColor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(subtitleColor)
        }
        TextUtils.writeToParcel(note, out, flags)
        out.writeInt(if (noteHasLink) 1 else 0)
        if (icon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(icon)
        }
        if (image == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(image)
        }
        // The count comes first, so the reader knows how many buttons to read. An empty list
        // writes just 0.
        out.writeInt(buttons.size)
        buttons.forEach { out.writeParcelable(it, flags) }
        out.writeInt(if (autoCancelEnabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionModalData> =
            object : Parcelable.Creator<ActionModalData> {
                // This mirrors writeToParcel field by field.
                override fun createFromParcel(parcel: Parcel): ActionModalData = with(parcel) {
                    val title = readString()
                    val titleCentered = readInt() != 0
                    val subtitle = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this)
                    val subTitleCentered = readInt() != 0
                    // Reading a 0 flag yields null without reading a second int. This matches the
                    // single int that writeToParcel writes for null.
                    val subtitleColor = if (readInt() == 0) null else readInt()
                    val note = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this)
                    val noteHasLink = readInt() != 0
                    val icon = if (readInt() == 0) null else readInt()
                    val image = if (readInt() == 0) null else readInt()
                    // readParcelable returns a nullable value, so the built list is cast to the
                    // non-null element type.
                    @Suppress("UNCHECKED_CAST")
                    val actionButtons = List(readInt()) {
                        // The class loader of ActionModalData is the one used to resolve the
                        // ActionButton class.
                        readParcelable<ActionButton>(ActionModalData::class.java.classLoader)
                    } as List<ActionButton>
                    val autoCancelEnabled = readInt() != 0
                    // The fields are passed positionally in the primary constructor's order.
                    ActionModalData(
                        title,
                        titleCentered,
                        subtitle,
                        subTitleCentered,
                        subtitleColor,
                        note,
                        noteHasLink,
                        icon,
                        image,
                        actionButtons,
                        autoCancelEnabled
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<ActionModalData>(size)
            }
    }
}
