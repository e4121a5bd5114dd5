/*
 * Shows a cancellable modal with one primary button per support contact, each labelled by the
 * contact and given a button id taken from its contact type. A click dismisses the modal and maps
 * that id back to the first contact of the same type. It then optionally tracks a click event and
 * hands that contact to contactHandler. create assigns the contacts before showing the modal as a
 * child of the given fragment. autoSelectSingleContact runs the same click path without tracking.
 */
package com.vallato.settings.help

import androidx.fragment.app.Fragment
import com.vallato.analytics.Analytics
import com.vallato.core.model.ContactType
import com.vallato.core.model.SupportContact
import com.vallato.modal.ActionModalData
import com.vallato.modal.ModalFragment
import com.vallato.modal.PrimaryModalButtonItem
import com.vallato.modal.R
import de.rendavia.mticket.response.ActionModalAdapter
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.SupportContactHandler as ContactHandler
import de.rendavia.mticket.response.argument
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.showModal

class HelpModal : ModalFragment(inject = true) {

    /**
     * Read by createAdapter, handleButtonClick and autoSelectSingleContact, so it must be assigned
     * before any of them run, as create does.
     */
    private var contacts: List<SupportContact> by argument()

    /**
     * Lateinit: the first click that finds a matching contact throws if this was never assigned.
     */
    lateinit var contactHandler: ContactHandler

    /**
     * Both cancel paths are enabled so the user can leave without choosing a contact.
     */
    init {
        setCancelGestureEnabled(true)
        setCancelButtonEnabled(true)
    }

    /**
     * These strings are the only link from a button back to its contact; handleButtonClick matches
     * on exactly the same values.
     */
    private fun getButtonKey(contact: SupportContact) = when (contact.type) {
        ContactType.PHONE -> "CALL_BUTTON"
        ContactType.EMAIL -> "EMAIL_BUTTON"
        ContactType.URL -> "URL_BUTTON"
    }

    /**
     * For example, contacts [EMAIL a, EMAIL b] give two EMAIL_BUTTON buttons, and either one
     * resolves to a. An id with no branch only dismisses the modal.
     */
    private fun handleButtonClick(buttonId: String, track: Boolean) {
        dismissIfAdded()

        when (buttonId) {
            "CALL_BUTTON" -> {
                // Without a PHONE contact this returns with nothing tracked or handled; the modal
                // is already dismissed by then.
                val contact = contacts.firstOrNull { it.type == ContactType.PHONE } ?: return
                if (track) {
                    Analytics.track(AnalyticsEventFactory.helpModalCallClick())
                }

                contactHandler.handleContact(contact)
            }
            "EMAIL_BUTTON" -> {
                val contact = contacts.firstOrNull { it.type == ContactType.EMAIL } ?: return
                if (track) {
                    Analytics.track(AnalyticsEventFactory.helpModalEmailClick())
                }

                contactHandler.handleContact(contact)
            }
            "URL_BUTTON" -> {
                val contact = contacts.firstOrNull { it.type == ContactType.URL } ?: return
                if (track) {
                    Analytics.track(AnalyticsEventFactory.helpModalUrlClick())
                }

                contactHandler.handleContact(contact)
            }
        }
    }

    override fun createAdapter(): ActionModalAdapter {
        // Buttons keep the order of contacts, and an empty list gives a modal with a title but no
        // primary buttons.
        val components = ActionModalData(
            title = context!!.getString(R.string.HELP_MODAL_TITLE),
            primaryButtons = contacts.map { contact ->
                PrimaryModalButtonItem(
                    id = getButtonKey(contact),
                    label = contact.label
                )
            }
        )

        // Clicks made by the user are always tracked.
        val buttonCallback: (String) -> Unit = { handleButtonClick(it, true) }
        return ActionModalAdapter(components, buttonCallback)
    }

    override fun trackingData(): Analytics.Event {
        return AnalyticsEventFactory.helpModalScreen()
    }

    /**
     * Acts only when there is exactly one contact; zero or several leave the modal open for the
     * user.
     */
    fun autoSelectSingleContact() {
        if (contacts.size == 1) {
            handleButtonClick(getButtonKey(contacts.first()), false)
        }
    }

    companion object HelpModalFactory {
        /**
         * Shows a help modal containing a button for each of the given [contacts].
         *
         * @param fragment the fragment on which to add as child fragment
         */
        fun create(fragment: Fragment, contacts: List<SupportContact>): HelpModal {
            // The contacts are set before showModal so the list is in place when the modal builds
            // its adapter.
            return HelpModal().apply {
                this.contacts = contacts
                showModal(fragment.childFragmentManager)
            }
        }
    }
}
