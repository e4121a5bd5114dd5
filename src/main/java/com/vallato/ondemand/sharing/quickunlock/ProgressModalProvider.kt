package com.vallato.ondemand.sharing.quickunlock

/** The QR scanner screen as parent of the location modal: told when that modal was closed. */
interface ProgressModalProvider {
    fun onLocationModalClosed()
}
