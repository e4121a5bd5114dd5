/*
 * Joins a standard Future of R with the ImageTarget contract for the same R.
 */
package de.rendavia.mticket.response;

import java.util.concurrent.Future;

public interface ResultFuture<R> extends Future<R>, ImageTarget<R> {
}
