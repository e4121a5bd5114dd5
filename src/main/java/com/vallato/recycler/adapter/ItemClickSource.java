/*
 * Three sources an item click can come from: navigating, clicking or external.
 */
package com.vallato.recycler.adapter;

public enum ItemClickSource {
    NAVIGATING,
    CLICKING,
    EXTERNAL
}
