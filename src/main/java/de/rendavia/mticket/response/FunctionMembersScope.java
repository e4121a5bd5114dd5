/*
 * Member scope whose function list depends on the kind of its containing class, set up through the
 * f41 superclass.
 */
package de.rendavia.mticket.response;

import java.util.List;
import kotlin.coroutines.jvm.internal.SuspendFunction;

public final class FunctionMembersScope extends f41 {
    public FunctionMembersScope(KotlinType2 storageManager, h21 containingClass) {
        super(storageManager, containingClass);
        Intrinsics.f(storageManager, "storageManager");
        Intrinsics.f(containingClass, "containingClass");
    }

    /**
     * Function and SuspendFunction kinds build a list with CollectionsKt.d from n21.a_19.a,
     * passing false and true respectively; any other kind returns CollectionsKt.i().
     */
    @Override
    protected List<FunctionDescriptor2> i() {
        List<FunctionDescriptor2> list;
        switch (((h21) l()).s1()) {
            case Function:
                list = CollectionsKt.d(n21.a_19.a((h21) l(), false));
                break;
            case SuspendFunction:
                list = CollectionsKt.d(n21.a_19.a((h21) l(), true));
                break;
            default:
                list = CollectionsKt.i();
                break;
        }
        return list;
    }
}
