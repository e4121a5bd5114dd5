package com.vallato.map

/** Why the visible map area changed: the camera moved, or the content padding changed. */
enum class CameraEvent {
    CAMERA_MOVE,
    PADDING_CHANGE
}
