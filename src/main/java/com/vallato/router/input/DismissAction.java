/*
 * Four ways an input can be dismissed: back, close, skip or none.
 */
package com.vallato.router.input;

public enum DismissAction {
    BACK,
    CLOSE,
    SKIP,
    NONE
}
