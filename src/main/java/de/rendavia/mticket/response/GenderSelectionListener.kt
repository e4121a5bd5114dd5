package de.rendavia.mticket.response

import com.vallato.core.model.Gender

/** Parent of the gender selection modal; it receives the picked gender. */
interface GenderSelectionListener {

    fun onGenderSelected(gender: Gender)
}
