package de.rendavia.mticket.response

import com.vallato.core.model.Gender

/**
 * A screen with gender and birth date profile cells: it hosts their selection modals and hears
 * the new value of each as a change of the profile it edits.
 */
interface ProfileCellListener : GenderSelectionListener, BirthDateSelectionListener {

    fun onGenderChanged(gender: Gender)

    fun onBirthDateChanged(backendBirthDate: String)

    override fun onGenderSelected(gender: Gender) = onGenderChanged(gender)

    override fun onBirthDateSelected(backendBirthDate: String) = onBirthDateChanged(backendBirthDate)
}
