/*
 * Provides extension-style helpers on CoroutineScope and CoroutineContext, each taking its
 * receiver as the first parameter. Every method passes its arguments unchanged to one
 * CoroutineJobUtilsKt method and returns that call's result where there is one. No method holds
 * state or adds logic of its own, so all behaviour, including on cancelled or inactive jobs, comes
 * from CoroutineJobUtilsKt.
 */
package de.rendavia.mticket.response;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DisposableHandle;

public final class ScopeUtilsKt {
   public static final ImageRequest2 toDeferred(CoroutineScope $this$toDeferred) {
      return CoroutineJobUtilsKt.createJob($this$toDeferred);
   }

   /**
    * mask and handler are forwarded untouched to createJob$default, and this method never inspects
    * them.
    */
   public static ImageRequest2 toDeferred$default(CoroutineScope $this$toDeferred, int mask, Object handler) {
      return CoroutineJobUtilsKt.createJob$default($this$toDeferred, mask, handler);
   }

   /**
    * The cause may be forwarded as given; no default is substituted here.
    */
   public static final void cancelWith(CoroutineContext $this$cancelWith, CancellationException cause) {
      CoroutineJobUtilsKt.cancelContextJob($this$cancelWith, cause);
   }

   public static final void reportFailure(CoroutineScope $this$reportFailure, String message, Throwable cause) {
      CoroutineJobUtilsKt.cancelWithCause($this$reportFailure, message, cause);
   }

   /**
    * As with toDeferred$default, mask and handler pass through unchanged to
    * cancelContextJob$default.
    */
   public static void cancelWithDefault(CoroutineContext $this$cancelWith, CancellationException cause, int mask, Object handler) {
      CoroutineJobUtilsKt.cancelContextJob$default($this$cancelWith, cause, mask, handler);
   }

   /**
    * The message, cause, mask and handler all go straight to cancelWithCause$default.
    */
   public static void reportFailureDefault(CoroutineScope $this$reportFailure, String message, Throwable cause, int mask, Object handler) {
      CoroutineJobUtilsKt.cancelWithCause$default($this$reportFailure, message, cause, mask, handler);
   }

   /**
    * Returns whatever joinJob returns for the given continuation.
    */
   public static final Object awaitValue(CoroutineScope $this$awaitValue, Continuation cont) {
      return CoroutineJobUtilsKt.joinJob($this$awaitValue, cont);
   }

   /**
    * Returns the handle produced by invokeOnCompletion, not the one passed in.
    */
   public static final DisposableHandle plusContext(CoroutineScope $this$plusContext, DisposableHandle attachTo) {
      return CoroutineJobUtilsKt.invokeOnCompletion($this$plusContext, attachTo);
   }

   public static final void cancelChildren(CoroutineContext $this$cancelChildren) {
      CoroutineJobUtilsKt.ensureActiveInContext($this$cancelChildren);
   }

   public static final void closeScope(CoroutineScope $this$closeScope) {
      CoroutineJobUtilsKt.ensureActive($this$closeScope);
   }

   /**
    * The result is exactly the scope returned by requireJob for this context.
    */
   public static final CoroutineScope asScope(CoroutineContext $this$asScope) {
      return CoroutineJobUtilsKt.requireJob($this$asScope);
   }

   public static final boolean isActiveJob(CoroutineContext $this$isActiveJob) {
      return CoroutineJobUtilsKt.isActiveInContext($this$isActiveJob);
   }
}
