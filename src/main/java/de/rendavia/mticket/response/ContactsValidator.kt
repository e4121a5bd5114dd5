package de.rendavia.mticket.response

import com.vallato.core.model.SupportContacts

/** Decides whether loaded support contacts are worth showing. */
object ContactsValidator {

    /** True when there is at least one category or group to list. */
    @JvmStatic
    fun isValid(contacts: SupportContacts): Boolean =
        contacts.contactCategories.isNotEmpty() || contacts.groups.isNotEmpty()
}
