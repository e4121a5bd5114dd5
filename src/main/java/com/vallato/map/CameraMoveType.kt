package com.vallato.map

/** What started a camera move: the user, or the app with or without animation. */
enum class CameraMoveType {
    USER_GESTURE,
    DEVELOPER_ANIMATION,
    DEVELOPER_MOVE
}
