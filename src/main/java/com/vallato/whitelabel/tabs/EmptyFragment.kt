/*
 * Declares a fragment that adds nothing to the base Fragment class.
 */
package com.vallato.whitelabel.tabs

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment

@StabilityInferred(parameters = 0)
class EmptyFragment : Fragment()
