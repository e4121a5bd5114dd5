/*
 * Defers running the image chain on the request into a suspend lambda that a coroutine scope runs
 * later.
 */
package de.rendavia.mticket.response

import kotlinx.coroutines.CoroutineScope

fun executeChainSuspend(chain: ImageChain, request: ImageRequest): suspend CoroutineScope.() -> ImageResult {
    return { chain.execute(request) }
}
