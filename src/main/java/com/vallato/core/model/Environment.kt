/*
 * Enumerates four environments; declaration order fixes each value's ordinal.
 */
package com.vallato.core.model

enum class Environment {
    Espresso,
    Development,
    Testing,
    Production
}
