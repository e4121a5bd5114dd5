package de.rendavia.mticket.response;

import android.view.View;

/**
 * A marker renderer that the map modules hand out for one annotation model type. DefaultImpls
 * (and Defaults, its other name) hold the fallback bodies under the names the renderers call them
 * by; like {@link MarkerRenderer.DefaultImpls} they give no cluster icons, no cluster title, no
 * info view and no selectable markers, and leave changed features as they are.
 */
public interface Holder2<M> extends MarkerRenderer<M> {

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** Cluster icons: none. */
        public static <T> T createIcons(Object renderer, Object models, Object iconFactory) {
            Intrinsics.checkNotNullParameter(renderer, "this");
            return null;
        }

        public static <T> T createClusters(Object renderer, Object models, Object iconFactory) {
            return createIcons(renderer, models, iconFactory);
        }

        public static <T> T clusterIcons(Object renderer, Object models, Object iconFactory) {
            return createIcons(renderer, models, iconFactory);
        }

        public static <T> T createClusterIcon(Object renderer, Object models, Object iconFactory) {
            return createIcons(renderer, models, iconFactory);
        }

        public static <T> T createGroupIcon(Object renderer, Object models, Object iconFactory) {
            return createIcons(renderer, models, iconFactory);
        }

        public static <T> T createMarkerIcons(Object renderer, Object models, Object iconFactory) {
            return createIcons(renderer, models, iconFactory);
        }

        /** Cluster title: none. */
        public static String getClusterTitle(Object renderer, Object models) {
            Intrinsics.checkNotNullParameter(renderer, "this");
            return null;
        }

        public static String getClusterIconName(Object renderer, Object models) {
            return getClusterTitle(renderer, models);
        }

        public static String getClusterId(Object renderer, Object models) {
            return getClusterTitle(renderer, models);
        }

        public static String getGroupKey(Object renderer, Object models) {
            return getClusterTitle(renderer, models);
        }

        public static String getListKey(Object renderer, Object models) {
            return getClusterTitle(renderer, models);
        }

        public static String groupKey(Object renderer, Object models) {
            return getClusterTitle(renderer, models);
        }

        /** Selectable: never. */
        public static boolean isSelectable(Object renderer, Object model) {
            Intrinsics.checkNotNullParameter(renderer, "this");
            return false;
        }

        public static boolean isClusterable(Object renderer, Object model) {
            return isSelectable(renderer, model);
        }

        public static boolean isCollapsible(Object renderer, Object model) {
            return isSelectable(renderer, model);
        }

        public static boolean isPlatformGate(Object renderer, Object model) {
            return isSelectable(renderer, model);
        }

        public static boolean isSpecial(Object renderer, Object model) {
            return isSelectable(renderer, model);
        }

        public static boolean isWaypoint(Object renderer, Object model) {
            return isSelectable(renderer, model);
        }

        /** Info view: none. */
        public static View createView(Object renderer, Object model, Object parent, boolean attachToParent, Object loadImage) {
            Intrinsics.checkNotNullParameter(renderer, "this");
            Intrinsics.checkNotNullParameter(parent, "parent");
            return null;
        }

        public static View createMarkerView(Object renderer, Object model, Object parent, boolean attachToParent, Object loadImage) {
            return createView(renderer, model, parent, attachToParent, loadImage);
        }

        /** A changed marker keeps its look. */
        public static void updateMarker(Object renderer, Object marker, Object oldModel, Object newModel, Object icon) {
            Intrinsics.checkNotNullParameter(renderer, "this");
        }

        public static void updateView(Object renderer, Object marker, Object oldModel, Object newModel, Object icon) {
            updateMarker(renderer, marker, oldModel, newModel, icon);
        }

        /** A changed polyline or polygon keeps its look. */
        public static void updateMarker(Object renderer, Object feature, Object oldModel, Object newModel) {
            Intrinsics.checkNotNullParameter(renderer, "this");
        }

        public static void animateMarker(Object renderer, Object feature, Object oldModel, Object newModel) {
            updateMarker(renderer, feature, oldModel, newModel);
        }

        public static void applyUpdate(Object renderer, Object feature, Object oldModel, Object newModel) {
            updateMarker(renderer, feature, oldModel, newModel);
        }

        public static void attach(Object renderer, Object feature, Object oldModel, Object newModel) {
            updateMarker(renderer, feature, oldModel, newModel);
        }

        public static void bind(Object renderer, Object feature, Object oldModel, Object newModel) {
            updateMarker(renderer, feature, oldModel, newModel);
        }

        public static void bindAnnotation(Object renderer, Object feature, Object oldModel, Object newModel) {
            updateMarker(renderer, feature, oldModel, newModel);
        }

        public static void bindClusterItem(Object renderer, Object feature, Object oldModel, Object newModel) {
            updateMarker(renderer, feature, oldModel, newModel);
        }

        public static void bindMarker(Object renderer, Object feature, Object oldModel, Object newModel) {
            updateMarker(renderer, feature, oldModel, newModel);
        }

        public static void onModelChanged(Object renderer, Object feature, Object oldModel, Object newModel) {
            updateMarker(renderer, feature, oldModel, newModel);
        }

        public static void updateClusterItem(Object renderer, Object feature, Object oldModel, Object newModel) {
            updateMarker(renderer, feature, oldModel, newModel);
        }

        public static void updateItem(Object renderer, Object feature, Object oldModel, Object newModel) {
            updateMarker(renderer, feature, oldModel, newModel);
        }

        public static void updateMarkerWithDiff(Object renderer, Object feature, Object oldModel, Object newModel) {
            updateMarker(renderer, feature, oldModel, newModel);
        }
    }

    /** The same fallback bodies under the other name some renderers use. */
    final class Defaults {
        private Defaults() {
        }

        public static <T> T createIcons(Object renderer, Object models, Object iconFactory) {
            return DefaultImpls.createIcons(renderer, models, iconFactory);
        }

        public static String getClusterTitle(Object renderer, Object models) {
            return DefaultImpls.getClusterTitle(renderer, models);
        }

        public static boolean isClusterable(Object renderer, Object model) {
            return DefaultImpls.isSelectable(renderer, model);
        }

        public static View createView(Object renderer, Object model, Object parent, boolean attachToParent, Object loadImage) {
            return DefaultImpls.createView(renderer, model, parent, attachToParent, loadImage);
        }

        public static void updateLabel(Object renderer, Object marker, Object oldModel, Object newModel, Object icon) {
            DefaultImpls.updateMarker(renderer, marker, oldModel, newModel, icon);
        }

        public static void updateMarker(Object renderer, Object feature, Object oldModel, Object newModel) {
            DefaultImpls.updateMarker(renderer, feature, oldModel, newModel);
        }

        public static void updateIcon(Object renderer, Object feature, Object oldModel, Object newModel) {
            DefaultImpls.updateMarker(renderer, feature, oldModel, newModel);
        }
    }
}
