/*
 * Gives a header view and a footer view a shadow elevation that follows the scroll state of a
 * RecyclerView or a NestedScrollView. Each public bind function pairs each view with an elevation
 * computed once at bind time. It then hooks scroll and layout events, and all of them lead into
 * applyElevations with the current scroll offset. The top view is raised once the offset is above
 * zero, and the bottom view is raised while the container can scroll in either direction. The
 * RecyclerView variant returns a Disposable that removes every hook it added.
 */
package de.rendavia.mticket.response;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.core.util.DisposableKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;

public final class ElevationBindingsKt {
    /**
     * Takes pairs that are already prepared, reads the container's current offset and applies both
     * elevations at once; bindRecyclerElevation does the same for a RecyclerView.
     */
    public static final void bindNestedScrollElevation(
            NestedScrollView nestedScrollView,
            Pair topViewAndElevation,
            Pair bottomViewAndElevation
    ) {
        applyNestedScrollElevation(nestedScrollView, topViewAndElevation, bottomViewAndElevation);
    }

    public static final void bindRecyclerElevation(
            RecyclerView recyclerView,
            Pair topViewAndElevation,
            Pair bottomViewAndElevation
    ) {
        applyRecyclerElevation(recyclerView, topViewAndElevation, bottomViewAndElevation);
    }

    /**
     * topView must be given, while the bottom view may be null and is then skipped by
     * applyElevations. Both elevations come from DimensionUtils.getFactor at bind time, 0.25 for
     * the top view and 1.0 for the bottom, and every later refresh reuses those two numbers.
     */
    public static final Disposable bindRecyclerElevationTo(
            RecyclerView recyclerView,
            View view,
            View view2
    ) {
        Intrinsics.f(recyclerView, "<this>");
        Intrinsics.f(view, "topView");
        Pair pairOf = kotlin.TuplesKt.to(view, getTopElevationFactor(recyclerView));
        Pair pairOf2 = kotlin.TuplesKt.to(view2, getBottomElevationFactor(recyclerView));
        // Refreshes on every scroll event, whatever the scroll delta.
        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView2, int i, int i2) {
                Intrinsics.f(recyclerView2, "recyclerView");
                ElevationBindingsKt.bindRecyclerElevation(recyclerView, pairOf, pairOf2);
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        final class AfterLayoutRefresh extends Lambda implements Function1 {
            AfterLayoutRefresh() {
                super(1);
            }

            public final void onAfterLayout(RecyclerView afterLayout) {
                Intrinsics.f(afterLayout, "$this$afterLayout");
                ElevationBindingsKt.bindRecyclerElevation(recyclerView, pairOf, pairOf2);
            }

            @Override
            public Object invoke(Object o) {
                onAfterLayout((RecyclerView) o);
                return Unit.INSTANCE;
            }
        }
        // Also refreshes before drawing, which gives correct elevations before any scroll event
        // arrives. The handle is kept so the release step can undo this hook.
        Disposable doOnPreDraw = ViewVisibility.doOnPreDraw$default(recyclerView, false, new AfterLayoutRefresh(), 1, null);
        final class RefreshOnLayoutChange extends Lambda implements Function0 {
            RefreshOnLayoutChange() {
                super(0);
            }

            public final void refresh() {
                ElevationBindingsKt.bindRecyclerElevation(recyclerView, pairOf, pairOf2);
            }

            @Override
            public Object invoke() {
                refresh();
                return Unit.INSTANCE;
            }
        }
        // A layout change, such as new item sizes, can change whether the list can scroll at all,
        // so the bottom elevation is checked again then.
        Disposable disposable = ElevationBindingsKt.observeLayoutChanges(recyclerView, new RefreshOnLayoutChange());
        final class ReleaseBindings extends Lambda implements Function0 {
            ReleaseBindings() {
                super(0);
            }

            /**
             * Undoes all three hooks: the scroll listener, the pre-draw hook and the layout
             * listener.
             */
            public final void release() {
                recyclerView.removeOnScrollListener(scrollListener);
                doOnPreDraw.dispose();
                disposable.dispose();
            }

            @Override
            public Object invoke() {
                release();
                return Unit.INSTANCE;
            }
        }
        // The release lambda is handed to DisposableKt.onceDisposable, and callers dispose the
        // result to unbind.
        return DisposableKt.onceDisposable(new ReleaseBindings());
    }

    /**
     * Kotlin default-argument bridge: bit value 2 in the mask sets the bottom view to null, so a
     * mask of 2 binds only a top view.
     */
    public static Disposable bindRecyclerElevationTo$default(
            RecyclerView recyclerView,
            View view,
            View view2,
            int i,
            Object obj
    ) {
        if ((i & 2) != 0) {
            view2 = null;
        }
        return ElevationBindingsKt.bindRecyclerElevationTo(recyclerView, view, view2);
    }

    /**
     * NestedScrollView counterpart, where either view may be null. setOnScrollChangeListener
     * replaces any scroll listener set on the view earlier.
     */
    public static final void bindNestedScrollElevationTo(NestedScrollView nestedScrollView, View view, View view2) {
        Intrinsics.f(nestedScrollView, "<this>");
        Pair pairOf = kotlin.TuplesKt.to(view, getTopElevationFactor(nestedScrollView));
        Pair pairOf2 = kotlin.TuplesKt.to(view2, getBottomElevationFactor(nestedScrollView));
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onNestedScrollChanged(nestedScrollView, pairOf, pairOf2, v, scrollX, scrollY, oldScrollX, oldScrollY));
        final class RefreshNestedElevation extends Lambda implements Function0 {
            RefreshNestedElevation() {
                super(0);
            }

            public final void refresh() {
                ElevationBindingsKt.bindNestedScrollElevation(nestedScrollView, pairOf, pairOf2);
            }

            @Override
            public Object invoke() {
                refresh();
                return Unit.INSTANCE;
            }
        }
        ElevationBindingsKt.observeLayoutChanges(nestedScrollView, new RefreshNestedElevation());
    }

        /**
         * Bit value 1 nulls the top view and bit value 2 the bottom view. A mask of 3 binds
         * neither view, so applyElevations then changes nothing.
         */
        public static void bindNestedScrollElevationTo$default(
                NestedScrollView nestedScrollView,
                View view,
                View view2,
                int i,
                Object obj
        ) {
            if ((i & 1) != 0) {
                view = null;
            }
            if ((i & 2) != 0) {
                view2 = null;
            }
            ElevationBindingsKt.bindNestedScrollElevationTo(nestedScrollView, view, view2);
        }

        /**
         * The scroll positions passed in are ignored, and the elevation is worked out again from
         * the view's current getScrollY.
         */
        private static final void onNestedScrollChanged(
                NestedScrollView nestedScrollView,
                Pair topViewAndElevation,
                Pair bottomViewAndElevation,
                NestedScrollView view,
                int scrollX,
                int scrollY,
                int oldScrollX,
                int oldScrollY
        ) {
            Intrinsics.f(nestedScrollView, "$this_bindElevation");
            Intrinsics.f(topViewAndElevation, "$topViewAndElevation");
            Intrinsics.f(bottomViewAndElevation, "$bottomViewAndElevation");
            applyNestedScrollElevation(nestedScrollView, topViewAndElevation, bottomViewAndElevation);
        }

        private static final void applyNestedScrollElevation(
                NestedScrollView nestedScrollView, Pair<? extends View, Float> pair, Pair<? extends View, Float> pair2) {
            ElevationBindingsKt.applyElevations(nestedScrollView, pair, pair2, nestedScrollView.getScrollY());
        }

        /**
         * Uses RecyclerView's computed vertical scroll offset as the position instead of
         * getScrollY.
         */
        private static final void applyRecyclerElevation(RecyclerView recyclerView, Pair<? extends View, Float> pair, Pair<? extends View, Float> pair2) {
            ElevationBindingsKt.applyElevations(recyclerView, pair, pair2, recyclerView.computeVerticalScrollOffset());
        }

        /**
         * Turns a no-argument callback into a layout-change listener that ignores the bounds. It
         * returns a Disposable that removes exactly that listener instance.
         */
        private static final Disposable observeLayoutChanges(
                View view,
                Function0<Unit> onLayoutChanged
        ) {
            View.OnLayoutChangeListener onLayoutChangeListener = (view2, i, i2, i3, i4, i5, i6, i7, i8) -> notifyLayoutChanged(onLayoutChanged, view2, i, i2, i3, i4, i5, i6, i7, i8);
            view.addOnLayoutChangeListener(onLayoutChangeListener);
            final class RemoveLayoutListener extends Lambda implements Function0 {
                RemoveLayoutListener() {
                    super(0);
                }

                public final void removeListener() {
                    view.removeOnLayoutChangeListener(onLayoutChangeListener);
                }

                @Override
                public Object invoke() {
                    removeListener();
                    return Unit.INSTANCE;
                }
            }
            return DisposableKt.onceDisposable(new RemoveLayoutListener());
        }

        private static final void notifyLayoutChanged(
                Function0 onLayoutChanged,
                View view,
                int i,
                int i2,
                int i3,
                int i4,
                int i5,
                int i6,
                int i7,
                int i8
        ) {
            Intrinsics.f(onLayoutChanged, "$onLayoutChanged");
            onLayoutChanged.invoke();
        }

        /**
         * Any positive offset i gives the top view its full elevation, so offset 0 gives 0 and
         * offset 12 gives the whole value. The bottom view is raised whenever
         * ViewVisibility.canScrollVerticallyEitherWay(view) is true. A null view in either pair is
         * skipped, and its Float is then never unboxed.
         */
        private static final void applyElevations(View view, Pair<? extends View, Float> pair, Pair<? extends View, Float> pair2, int i) {
            View component1 = pair.getFirst();
            if (component1 != null) {
                component1.setElevation(i > 0 ? pair.getSecond().floatValue() : 0.0f);
            }
            View component12 = pair2.getFirst();
            if (component12 != null) {
                component12.setElevation(ViewVisibility.canScrollVerticallyEitherWay(view) ? pair2.getSecond().floatValue() : 0.0f);
            }
        }

        /**
         * Bottom elevation uses factor 1.0, against 0.25 for the top view in the method below.
         */
        private static final float getBottomElevationFactor(View view) {
            return DimensionUtils.getFactor(view, 1.0f);
        }

        private static final float getTopElevationFactor(View view) {
            return DimensionUtils.getFactor(view, 0.25f);
        }
}
