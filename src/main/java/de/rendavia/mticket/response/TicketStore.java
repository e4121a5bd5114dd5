package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The activity's runtime-permission launcher as screens receive it: asks the user for a
 * {@link PermissionGroup} and tells the observers of that group whether it was granted.
 */
public interface TicketStore extends PermissionListeners {
    void request(PermissionGroup group);

    /** Hands every later answer for {@code group} to {@code onResult} until the result is disposed. */
    Disposable observeResult(PermissionGroup group, Function1<? super Boolean, Unit> onResult);

    default void requestPermission(PermissionGroup group) {
        request(group);
    }
}
