package de.rendavia.mticket.response

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.vallato.account.profile.fields.Field
import com.vallato.analytics.AnalyticsGender
import com.vallato.core.model.Gender
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Small helpers of the account, profile and payment screens, mostly handing on to the Java helpers
 * of the same job.
 */

/** True when the input holds more than white space. */
fun EditText.isNotBlank(): Boolean = EditTextExtensionsKt.isNotBlank(this)

/** Calls [onChanged] with the new text after every change of the input. */
fun EditText.onTextChanged(onChanged: (CharSequence) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            onChanged(text ?: "")
        }

        override fun afterTextChanged(text: Editable?) = Unit
    })
}

/** Screen state kept in the fragment's arguments, so it survives recreation. */
fun <T> fragmentState(key: String? = null): ReadWriteProperty<Fragment, T> = argument(key)

/** A flag of the screen kept in the fragment's arguments. */
fun <T> fragmentFlag(key: String? = null): ReadWriteProperty<Fragment, T> = argument(key)

/** A required argument of the fragment. */
fun <T> argumentDelegate(key: String? = null): ReadWriteProperty<Fragment, T> = argument(key)

/** The fragment is attached and has its view, so results may still touch the screen. */
fun Fragment.isUiAvailable(): Boolean = isAdded && view != null

/** The fragment is in the foreground with its view. */
fun Fragment.isUiActive(): Boolean = isResumed && view != null

/** A dialog can be shown now without losing state. */
fun Fragment.canShowDialogs(): Boolean = isAdded && !isStateSaved

/** This list, with the lazily built element appended when [condition] holds. */
fun <T> List<T>.plusLazyIf(condition: Boolean, element: Lazy<T>): List<T> =
    if (condition) this + element.value else this

/** Validates every field, so each shows its own error, and tells whether all are valid. */
fun List<Field>.validateAll(): Boolean = map { it.validate() }.all { it }

/** Place of the gender in the gender modal's list. */
fun genderSortIndex(gender: Gender): Int = GenderKt.genderToCode(gender)

/** The gender at a place of the gender modal's list. */
fun genderFromIndex(index: Int): Gender = GenderKt.genderFromCode(index)

/** The gender as the user reads it; null for a gender the modal leaves out. */
fun genderTitle(gender: Gender, context: Context): CharSequence? = GenderKt.genderText(gender, context)

fun Gender.toAnalyticsGender(): AnalyticsGender = GenderMappingKt.toAnalyticsGender(this)

/** The calendar's date in the given pattern, for example yyyy-MM-dd. */
fun formatCalendar(calendar: Calendar, pattern: String): String =
    SimpleDateFormat(pattern, Locale.US).format(calendar.time)

/** Throws for a required fragment argument that is missing. */
fun KProperty<*>.argThrow(): Nothing = FragmentArgsKt.argThrow(this) as Nothing
