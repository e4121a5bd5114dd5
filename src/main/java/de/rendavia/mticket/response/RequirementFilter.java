/*
 * Keeps the requirements whose type is one of seven kinds, from personal details to payment
 * method, and drops UNKNOWN and TERM. The result keeps the original order in a new list, and an
 * empty input yields an empty list.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Requirement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;

public final class RequirementFilter {
    /**
     * The list is raw; each element is cast to Requirement, so an element of any other type fails
     * with ClassCastException.
     */
    public static final List filterRequirements(List list) {
        return selectRequiredTypes(list);
    }

    private static final List<Requirement> selectRequiredTypes(List<Requirement> list) {
        ArrayList arrayList = new ArrayList();
        Iterator<Requirement> it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            boolean keep;
            switch (((Requirement) next).getType()) {
                case PERSONAL_DETAILS:
                case ADDRESS_DETAILS:
                case DRIVING_LICENCE:
                case IDENTITY:
                case PHONE_NUMBER:
                case MEMBERSHIPS:
                case PAYMENT_METHOD:
                    keep = true;
                    break;
                case UNKNOWN:
                case TERM:
                    keep = false;
                    break;
                default:
                    // Reached only if the type enum gains a value not listed here.
                    throw new NoWhenBranchMatchedException();
            }
            if (keep) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }
}
