/*
 * Lists the side effects the reminder modal runs; each is Parcelable so it fits the state's effect
 * field.
 */
package com.vallato.home.activation.remind

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

sealed class Effect {

  /**
   * timeMillis becomes the worker's delay.
   */
  @Parcelize
  data class SetReminder(
    val type: RemindDelay,
    val timeMillis: Long
  ) : Effect(), Parcelable

  @Parcelize
  object ShowNotificationSettings : Effect(), Parcelable

  @Parcelize
  data class Complete(
    @StringRes val title: Int,
    @StringRes val subtitle: Int
  ) : Effect(), Parcelable

  @Parcelize
  object Dismiss : Effect(), Parcelable

}
