/*
 * Parses a requirement list in the server's JSON form with the app's requirement adapter, then
 * runs filterRequirements over it. Of the four entries, phone number and payment method stay (ids
 * 1 and 4), while term and face scan are dropped. The fulfilled flag alone does not decide, since
 * the kept payment method is already fulfilled and the kept phone number is not.
 */
package de.rendavia.mticket.response;

import static org.junit.Assert.assertEquals;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.vallato.core.model.Requirement;
import com.vallato.whitelabel.util.RequirementTypeAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The requirement summary lists only the checks the flow handles; terms and unknown kinds are left out. */
public class RequirementFilterTest {

    @Test
    public void keepsHandledRequirementsFromTheServersList() throws Exception {
        JsonAdapter<List<Requirement>> adapter = new Moshi.Builder().add(new JsonTypeAdapterFactory()).add(RequirementTypeAdapter.INSTANCE).build()
                .adapter(Types.newParameterizedType(List.class, Requirement.class));
        List<Requirement> requirements = adapter.fromJson("[{\"id\":\"1\",\"type\":\"PHONE_NUMBER\",\"fulfilled\":false},"
                + "{\"id\":\"2\",\"type\":\"TERM\",\"fulfilled\":false},{\"id\":\"3\",\"type\":\"FACE_SCAN\",\"fulfilled\":false},"
                + "{\"id\":\"4\",\"type\":\"PAYMENT_METHOD\",\"fulfilled\":true}]");

        List<String> kept = new ArrayList<>();
        // Only ids are collected, so the kept entries must also keep the input order.
        for (Requirement requirement : RequirementListsKt.filterRequirements(requirements)) {
            kept.add(requirement.getId());
        }
        assertEquals(Arrays.asList("1", "4"), kept);
    }
}
