/*
 * Wraps the generated imprint binding's bind call as a function for viewBinding.
 */
package com.vallato.terms

import android.view.View
import com.vallato.terms.databinding.TermsFragmentImprintBinding

internal object ViewBindingFactory : (View) -> TermsFragmentImprintBinding {

    override fun invoke(view: View) = TermsFragmentImprintBinding.bind(view)

}
