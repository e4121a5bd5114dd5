package de.rendavia.mticket.response

/** What the account side menu's screen answers: a changed user, a finished flow, a cleared stack. */
interface AccountMenuListener {
    fun refreshUser()

    fun onCompleted()

    fun hideToolbar()
}
