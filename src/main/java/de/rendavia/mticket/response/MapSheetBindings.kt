package de.rendavia.mticket.response

import android.view.View

/*
 * MapBottomSheetBinder.bindMapToSheet under the names and forms the map screens call it by: the
 * map's padding and zoom follow the bottom sheet, onLayout runs once the sheet is laid out and
 * onSlide hears each offset of the sheet. Disposing undoes the binding.
 */

fun bindMapToSheet(
    sheetView: View,
    mapBinding: MapController<*>,
    onLayout: (() -> Unit)? = null,
    onSlide: ((Float, Boolean) -> Unit)? = null,
): ManagedDisposable = MapBottomSheetBinder.bindMapToSheet(sheetView, mapBinding, onLayout, onSlide)

@JvmName("bindMapToSheetOf")
fun View.bindMapToSheet(
    mapBinding: MapController<*>,
    onLayout: (() -> Unit)? = null,
    onSlide: ((Float, Boolean) -> Unit)? = null,
): ManagedDisposable = bindMapToSheet(this, mapBinding, onLayout, onSlide)

fun bindMapBottomSheet(sheetView: View, mapBinding: MapController<*>, onLayout: () -> Unit): ManagedDisposable =
    bindMapToSheet(sheetView, mapBinding, onLayout)

fun bindMapBottomSheet(
    sheetView: View,
    mapBinding: MapController<*>,
    onLayout: (() -> Unit)?,
    onSlide: ((Float, Boolean) -> Unit)?,
): ManagedDisposable = bindMapToSheet(sheetView, mapBinding, onLayout, onSlide)

@JvmName("bindMapBottomSheetOf")
fun View.bindMapBottomSheet(
    mapBinding: MapController<*>,
    onLayout: (() -> Unit)? = null,
    onSlide: ((Float, Boolean) -> Unit)? = null,
): ManagedDisposable = bindMapToSheet(this, mapBinding, onLayout, onSlide)

fun bindBottomSheetToMap(
    sheetView: View,
    mapBinding: MapController<*>,
    onLayout: (() -> Unit)? = null,
    onSlide: ((Float, Boolean) -> Unit)? = null,
): ManagedDisposable = bindMapToSheet(sheetView, mapBinding, onLayout, onSlide)

fun View.attachBottomSheet(
    mapBinding: MapController<*>,
    onLayout: (() -> Unit)? = null,
    onSlide: ((Float, Boolean) -> Unit)? = null,
): ManagedDisposable = bindMapToSheet(this, mapBinding, onLayout, onSlide)

fun layoutBottomSheet(sheetView: View, mapBinding: MapController<*>): ManagedDisposable =
    bindMapToSheet(sheetView, mapBinding)
