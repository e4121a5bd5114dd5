/*
 * Linear layout manager that reports no support for predictive item animations, so RecyclerView
 * does not run them for its list.
 */
package com.vallato.routesearch.details

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

internal class NoPredictiveAnimationsLayoutManager(
  context: Context
) : LinearLayoutManager(context) {

  override fun supportsPredictiveItemAnimations(): Boolean {
    return false
  }
}
