/*
 * Fetches the term groups from the legal terms service and stores them, leaving the store
 * unchanged when the response value is null.
 */
package de.rendavia.mticket.response

import com.vallato.core.model.TermGroupsResponse

class ResponseModel(private val groupStore: TermGroupsStore,
                    private val service: LegalTermsApi) : SuspendTask {

    override suspend fun run() {
        val response = service.fetchTermGroups().await().value

        if (response != null) {
            groupStore.setGroups(response)
        }
    }
}
