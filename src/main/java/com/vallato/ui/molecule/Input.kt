/*
 * Declares an edit-text input that defaults to the platform editTextStyle and otherwise behaves as
 * ActionEditText.
 */
package com.vallato.ui.molecule

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes

class Input @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        @AttrRes
        defStyleAttr : Int = android.R.attr.editTextStyle
) : ActionEditText(context, attrs, defStyleAttr)
