/*
 * Gives Kotlin extension forms and plain-function forms of the elevation bindings. Each passes the
 * list or scroll view, with its top view and optional bottom view, on to ElevationBindingsKt,
 * which returns the binding. The file-level JvmName keeps the Java class name
 * ElevationExtensionsKt instead of the default, which would add a second Kt.
 */
@file:JvmName("ElevationExtensionsKt")

package de.rendavia.mticket.response

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

/** Kotlin forms of [ElevationBindingsKt]. */

fun RecyclerView.bindRecyclerElevationTo(topView: View, bottomView: View? = null): Disposable =
    ElevationBindingsKt.bindRecyclerElevationTo(this, topView, bottomView)

/**
 * Without this JvmName, the plain form would compile to the same static signature as the extension
 * above, (RecyclerView, View, View), and the two would clash.
 */
@JvmName("bindRecyclerElevationOf")
fun bindRecyclerElevationTo(recyclerView: RecyclerView, topView: View, bottomView: View? = null): Disposable =
    recyclerView.bindRecyclerElevationTo(topView, bottomView)

/** Like [bindRecyclerElevationTo], for the lifetime of the view. */
fun RecyclerView.bindRecyclerElevation(topView: View, bottomView: View? = null) {
    // The returned Disposable is dropped, so the caller gets no handle to end the binding.
    bindRecyclerElevationTo(topView, bottomView)
}

/** Elevates [topView] while the list is scrolled away from its top. */
fun RecyclerView.elevateOnScroll(topView: View): Disposable = bindRecyclerElevationTo(topView)

fun NestedScrollView.bindNestedScrollElevationTo(topView: View, bottomView: View? = null) =
    ElevationBindingsKt.bindNestedScrollElevationTo(this, topView, bottomView)

@JvmName("bindNestedScrollElevationOf")
fun bindNestedScrollElevationTo(scrollView: NestedScrollView, topView: View, bottomView: View? = null) =
    ElevationBindingsKt.bindNestedScrollElevationTo(scrollView, topView, bottomView)
