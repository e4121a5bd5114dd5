package de.rendavia.mticket.response

import android.content.Context
import com.vallato.account.R
import com.vallato.core.model.Requirement
import com.vallato.core.model.RequirementType

/**
 * What a provider still asks of the user, as one line of the requirement titles the summary
 * screen uses.
 */
object RequirementsText {

    /**
     * The titles of the open requirements joined by commas; null when every requirement is
     * fulfilled. Terms (accepted on their own screen) and unknown requirements add no title.
     */
    @JvmStatic
    fun format(requirements: List<Requirement>, context: Context): CharSequence? {
        val open = requirements.filterNot { it.fulfilled }
        if (open.isEmpty()) return null
        return open.mapNotNull { titleOf(it.type) }
            .distinct()
            .joinToString(", ") { context.getString(it) }
    }

    private fun titleOf(type: RequirementType): Int? = when (type) {
        RequirementType.PERSONAL_DETAILS -> R.string.REQUIREMENT_SUMMARY_PERSONAL_DETAILS_TITLE
        RequirementType.PHONE_NUMBER -> R.string.REQUIREMENT_SUMMARY_PHONE_TITLE_V2
        RequirementType.PAYMENT_METHOD,
        RequirementType.ADDRESS_DETAILS -> R.string.REQUIREMENT_SUMMARY_PAYMENT_METHOD_TITLE_V2
        RequirementType.DRIVING_LICENCE -> R.string.REQUIREMENT_SUMMARY_DRIVER_LICENSE_TITLE_V2
        RequirementType.IDENTITY -> R.string.REQUIREMENT_SUMMARY_PERSONAL_ID_TITLE_V2
        else -> null
    }
}
