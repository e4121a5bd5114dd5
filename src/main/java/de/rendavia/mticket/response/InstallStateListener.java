/*
 * Callback that receives a non-null state value of type StateT.
 */
package de.rendavia.mticket.response;

import androidx.annotation.NonNull;

public interface InstallStateListener<StateT> {
    void accept(@NonNull StateT statet);
}
