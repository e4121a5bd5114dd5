/*
 * A RecyclerView that never intercepts or consumes touch events, so it does not scroll or handle
 * gestures itself.
 */
package com.vallato.recycler.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.annotation.AttrRes
import androidx.recyclerview.widget.RecyclerView

class BlockContentRecyclerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        @AttrRes defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    // noop
    override fun onInterceptTouchEvent(e: MotionEvent) = false
    override fun onTouchEvent(e: MotionEvent) = false
}
