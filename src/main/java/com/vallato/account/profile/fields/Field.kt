/*
 * Wraps one text input with its layout as a profile form field. Every edit clears the shown error
 * and passes the field and its new text to the listener. bindProfile asks subclasses for the value
 * through extractValue and shows it with showValue, which also makes the input and its optional
 * auxiliary view visible. validate uses the overridable isValid and errorText to set or clear the
 * layout's error and its spoken description.
 */
package com.vallato.account.profile.fields

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.vallato.account.R
import com.vallato.core.model.Profile
import de.rendavia.mticket.response.FieldValueListener
import de.rendavia.mticket.response.isNotBlank
import de.rendavia.mticket.response.onTextChanged
import de.rendavia.mticket.response.setVisible

abstract class Field @JvmOverloads constructor(
    private val input: TextInputEditText,
    private val inputLayout: TextInputLayout,
    private val listener: FieldValueListener,
    val type: Type,
    private val auxiliaryView: View? = null,
    @StringRes private val errorTextRes: Int = R.string.ACCOUNTS_ACTIVATE_FIELD_EMPTY_ERROR
) {
    /**
     * Each type is parcelled as its constant name and read back with valueOf, so renaming a
     * constant stops parcels written under the old name from being read.
     */
    enum class Type : Parcelable {
        FirstName,
        LastName,
        AddressLineOne,
        AddressLineTwo,
        City,
        PostCode,
        CreditCardNumber,
        CreditCardExpiration,
        CreditCardCvv;

        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
        }

        private class TypeCreator : Parcelable.Creator<Type> {
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<Type>(size)
        }

        companion object {
            @JvmField
            @Suppress("unused")
            val CREATOR: Parcelable.Creator<Type> = TypeCreator()
        }
    }

    init {
        // Any edit, including the setText in showValue, clears the error set by validate and
        // reports the full current text.
        input.onTextChanged { text ->
            inputLayout.error = null
            listener.onFieldValueChanged(this@Field, text.toString())
        }
    }

    /**
     * The base returns null, so bindProfile then clears the input and leaves the caret where it
     * was.
     */
    open fun extractValue(profile: Profile): String? = null

    fun bindProfile(profile: Profile) {
        val value = extractValue(profile)
        showValue(value)
    }

    fun showValue(value: String?) {
        inputLayout.setVisible()
        auxiliaryView?.setVisible()
        input.setText(value)
        // This puts the caret after the last character, so for "Berlin" the selection index is 6.
        value?.let { input.setSelection(it.length) }
    }

    open fun errorText(context: Context): String = context.getString(errorTextRes)

    open val isValid: Boolean
        get() = input.isNotBlank()

    fun validate(): Boolean = if (isValid) {
        inputLayout.error = null
        inputLayout.errorContentDescription = null
        true
    } else {
        inputLayout.error = errorText(input.context)
        // The screen reader text is the hint followed by the error, such as the hint "City"
        // followed by the empty-field message.
        inputLayout.errorContentDescription = "${input.hint} ${errorText(input.context)}"
        false
    }
}
