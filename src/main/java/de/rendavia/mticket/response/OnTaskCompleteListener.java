/*
 * Callback that receives the Task itself in onComplete, leaving the listener to query its outcome.
 */
package de.rendavia.mticket.response;

interface OnTaskCompleteListener<ResultT> {
    void onComplete(Task<ResultT> task);
}
