/*
 * Gives each membership type a display title. Because the when is exhaustive, any new constant
 * needs a title.
 */
@file:JvmName("MembershipTypeKt")

package com.vallato.core.model

val MembershipType.displayTitle: String
    get() = when (this) {
        MembershipType.SWISS_PASS -> "SwissPass"
        MembershipType.TULLAVE -> "TuLlave"
    }

/**
 * This rename avoids a JVM signature clash with the property getter, which is also named
 * getDisplayTitle.
 */
@JvmName("displayTitleOf")
fun MembershipType.getDisplayTitle(): String = displayTitle
