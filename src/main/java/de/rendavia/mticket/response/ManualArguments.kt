package de.rendavia.mticket.response

import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty

/** A list of Parcelables that the fragment must be given; a missing one throws when read. */
fun <T : Parcelable> requiredParcelableListArgument(key: String? = null): ReadWriteProperty<Fragment, List<T>> =
    FragmentArgsKt.requiredParcelableListArgument<T>(key)
