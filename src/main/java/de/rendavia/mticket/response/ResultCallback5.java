/*
 * Callback invoked with a Task once it completes.
 */
package de.rendavia.mticket.response;

import androidx.annotation.NonNull;

public interface ResultCallback5<ResultT> {
    void onComplete(@NonNull Task<ResultT> task);
}
