/*
 * Four visibility modes for an input: None, Separated, Hidden and Only.
 */
package com.vallato.router.input;

public enum InputVisibility {
    None,
    Separated,
    Hidden,
    Only
}
