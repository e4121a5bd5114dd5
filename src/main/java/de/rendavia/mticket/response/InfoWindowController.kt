package de.rendavia.mticket.response

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup

/**
 * Builds a marker's info window with the renderer of the marker's model. Images arrive after the
 * window is drawn, so the window of the still selected marker is shown again once one arrives.
 */
class InfoWindowController<M>(
    private val model: MarkerRenderer<M>,
    private val annotationManager: AnnotationManager<M>,
    private val imageLoader: (String, Int?, Int, (Bitmap) -> Unit) -> Unit
) : MarkerViewController<M> {

    override fun createInfoView(markerId: String, parent: ViewGroup): View? {
        val markerModel = annotationManager.getModelByMarkerId(markerId) ?: return null
        return model.createInfoView(markerModel, parent, false) { image, size, imageView ->
            imageLoader(image, size, size ?: 0) { bitmap ->
                imageView.setImageBitmap(bitmap)
                if (annotationManager.isSelected(markerId)) {
                    annotationManager.activateSelectedMarker()
                }
            }
        }
    }
}
