package com.vallato.tickets.property

import android.view.View
import com.vallato.ui.atom.Button

/**
 * Shows [btn] as the button's label and sets [listener] as its click listener.
 */
internal fun Button.bindAction(btn: String, listener: View.OnClickListener?) {
    setText(btn)
    setOnClickListener(listener)
}
