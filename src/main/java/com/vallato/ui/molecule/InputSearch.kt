/*
 * Declares a search input, identical to Input in code: an ActionEditText defaulting to the
 * platform editTextStyle attribute.
 */
package com.vallato.ui.molecule

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes

class InputSearch @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        @AttrRes
        defStyleAttr : Int = android.R.attr.editTextStyle
) : ActionEditText(context, attrs, defStyleAttr)
