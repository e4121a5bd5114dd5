/*
 * Keeps map annotations in step with a list of models. Setting models or calling
 * mergeNewAnnotations cancels any pending merge and builds icons in a coroutine. updateAnnotations
 * then compares the result with what is stored: existing features are updated in place, new ones
 * are added hidden and faded in, and missing ones are removed along with their animations. Two
 * maps keyed by getLabel(model) hold each model and its feature, and selection is kept as a stored
 * marker id. Until attachMapView runs there is no scope, so non-empty merges and cluster drawing
 * do nothing.
 */
package de.rendavia.mticket.response

import com.vallato.map.MapFeature
import com.vallato.map.MapFeature.MapFeatureOptions
import com.vallato.map.MapFeature.Type
import com.vallato.map.MapView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.Pair

/**
 * Members of MarkerRenderer not overridden here are forwarded to model.
 */
class AnnotationManager<M>(
    private val model: MarkerRenderer<M>,
    private val annotationIconFactory: CachedIconFactory<M>,
    private val alphaAnimator: AlphaAnimator,
    private val positionAnimator: MarkerAnimator
) : MarkerRenderer<M> by model, ClusterArtist {

    private var mapView: MapView? = null
    private var coroutineScope: CoroutineScope? = null
    private var mergeJob: Job? = null
    private var selectedMarkerId: String? = null
    /**
     * Both maps use the same key, getLabel(model). A feature in annotationsById must have its
     * model in modelsById, and updateAnnotations throws when it does not.
     */
    private val modelsById = HashMap<String, M>()
    private val annotationsById = HashMap<String, MapFeature<*>>()

    private fun Type.isMarker(): Boolean {
        return this == MapFeature.Type.MARKER
    }

    private fun setSelectedMarkerId(markerId: String?) {
        selectedMarkerId = markerId
    }

    /**
     * Scans by the feature's own id rather than the model key, so the cost grows with the number
     * of annotations. A match that is not a marker yields null.
     */
    private fun findMarkerById(markerId: String): MarkerHolder<*>? {
        return annotationsById.values.firstOrNull { it.id == markerId }
            ?.let { if (it.type == Type.MARKER) it as MarkerHolder<*> else null }
    }

    private fun findMarkerByModelId(modelId: String): MarkerHolder<*>? {
        return annotationsById[modelId]?.let { if (it.type == Type.MARKER) it as MarkerHolder<*> else null }
    }

    private fun getSelectedMarkerId(): String? =
        selectedMarkerId

    private fun updateAnnotations(models: List<M>, icons: Map<String, *>) {
        // Starts with every known key and removes each key seen in models, so what remains after
        // the loop is the set to delete. Example: known {a, b} and models [b, c] leaves {a}.
        val previousIds = HashSet(modelsById.keys)
        val newFeatureOptions = HashMap<String, MapFeatureOptions>(models.size)
        val removals = ArrayList<MapFeature<*>>(models.size)

        models.forEach { model ->
            previousIds.remove(getLabel(model))
            val existingAnnotation = annotationsById[getLabel(model)]

            if (existingAnnotation != null) {
                // put stores the new model and returns the old one, which is passed on to the
                // update call.
                val previousModel = modelsById.put(getLabel(model), model)
                    ?: throw IllegalStateException("Annotation without associated model")

                when (existingAnnotation.type) {
                    Type.MARKER -> {
                        updatePayload(
                            existingAnnotation as MarkerHolder<*>,
                            previousModel,
                            model,
                            icons[getLabel(model)]
                        )
                    }

                    Type.POLYLINE -> {
                        updateMarker(existingAnnotation as MarkerContext<*>, previousModel, model)
                    }

                    Type.POLYGON -> {
                        onMarkerChanged(existingAnnotation as PolylineRenderer<*>, previousModel, model)
                    }

                    else -> Unit
                }
                // Existing features are updated in place and are never re-added to the map.
                return@forEach
            }

            // A null from createMarkerOptions skips the model entirely: it is neither drawn nor
            // recorded in modelsById, so the next merge treats it as new again.
            var markerOptions = createMarkerOptions(model, icons[getLabel(model)]) ?: return@forEach
            if (markerOptions.markerType.isMarker()) {
                // new markers start hidden and are faded in once they are on the map
                markerOptions = (markerOptions as? MarkerModel)?.let {
                    // Every field except the one set to 0.0f is copied unchanged from the original
                    // options.
                    it.copy(it.position, it.icon, it.isFlat, it.zIndex, it.anchorX, it.anchorY, it.infoAnchorX, it.infoAnchorY, it.rotation, 0.0f, it.clusterGroup, it.clusterRadius)
                } ?: markerOptions
            }

            newFeatureOptions[getLabel(model)] = markerOptions
            modelsById[getLabel(model)] = model
        }

        // Removed keys also lose any running alpha or position animation, so the animators keep no
        // entries for features that are gone.
        previousIds.forEach { previousId ->
            val removal = annotationsById.remove(previousId)

            if (removal != null) {
                removals.add(removal)
            }

            modelsById.remove(previousId)
            alphaAnimator.remove(previousId)
            positionAnimator.remove(previousId)
        }

        // The map is touched only when something was added or removed; in-place updates alone skip
        // updateFeatures.
        if (newFeatureOptions.isNotEmpty() || removals.isNotEmpty()) {
            mapView?.let { mapViewInstance ->
                val updatedFeatures = mapViewInstance.updateFeatures(newFeatureOptions, removals)
                // New features are stored before fading starts, so getMarker can find them at
                // once.
                annotationsById.putAll(updatedFeatures)

                updatedFeatures.forEach { (modelId, feature) ->
                    val relatedModel = modelsById[modelId] ?: return@forEach

                    if (!feature.type.isMarker()) {
                        return@forEach
                    }

                    val marker = feature as? MarkerHolder<*> ?: return@forEach

                    // Fades each newly added marker from 0 to 1, matching the hidden start set
                    // above.
                    alphaAnimator.animateAlpha(getLabel(relatedModel), marker, 0.0f, 1.0f)
                }
            }
        }
    }

    fun clearSelection() {
        setSelectedMarkerId(null)
    }

    fun selectMarker(markerId: String) {
        setSelectedMarkerId(markerId)
    }

    fun clear() {
        coroutineScope?.cancel()
        annotationsById.clear()
        modelsById.clear()
        alphaAnimator.clear()
        positionAnimator.clear()
        mapView = null
    }

    override fun drawCluster(modelIds: List<String>, onClusterRendered: (Any?, Pair<Float, Float>) -> Unit) {
        val models = ArrayList<M>()

        modelIds.forEach { modelId ->
            modelsById[modelId]?.let { model -> models.add(model) }
        }

        // Without an attached scope the cluster icon is never built and onClusterRendered is not
        // called.
        val scope = coroutineScope ?: return

        scope.launch {
            // When the factory returns null, the callback is skipped.
            annotationIconFactory.buildClusterIcon(models)?.let { result ->
                onClusterRendered(result.first, result.second)
            }
        }
    }

    fun attachMapView(view: MapView) {
        mapView = view
        // Main.immediate runs launched work on the main thread, at once if already there.
        // SupervisorJob keeps one failed job from cancelling the others.
        coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    }

    fun activateSelectedMarker() {
        getSelectedMarkerId()?.let { markerId ->
            findMarkerById(markerId)?.showInfoWindow()
        }
    }

    fun getMarker(model: M): MarkerHolder<*>? {
        return findMarkerByModelId(getLabel(model))
    }

    /**
     * Maps a feature id back to its model through the shared model key.
     */
    fun getModelByMarkerId(markerId: String): M? {
        return annotationsById.entries
            .firstOrNull { it.value.id == markerId }
            ?.key
            ?.let { modelsById[it] }
    }

    fun isSelected(markerId: String): Boolean {
        return markerId == getSelectedMarkerId()
    }

    /** The models shown on the map; setting them merges them into the drawn annotations. */
    var models: List<M> = emptyList()
        set(value) {
            field = value
            mergeNewAnnotations(value)
        }

    /** Same as setting [models]. */
    fun setAnnotations(models: List<M>) {
        this.models = models
    }

    fun mergeNewAnnotations(models: List<M>) {
        // Only the latest list counts: a merge that is still building icons is cancelled.
        mergeJob?.cancel()

        // An empty list removes everything at once, with no coroutine and no icon building.
        if (models.isEmpty()) {
            mapView?.let {
                updateAnnotations(models, emptyMap<String, Any?>())
            }
            return
        }

        // Pairs each model with its stored version, or null for new ones, before the coroutine
        // starts.
        val mergedModels = models.mapTo(ArrayList<Pair<M?, M>>(models.size)) { model ->
            modelsById[getLabel(model)] to model
        }

        mergeJob = coroutineScope?.launch {
            val icons = annotationIconFactory.buildIcons(mergedModels)

            // mapView is checked again after the suspension because clear may have dropped it in
            // the meantime.
            mapView?.let {
                updateAnnotations(models, icons)
            }
        }
    }
}
