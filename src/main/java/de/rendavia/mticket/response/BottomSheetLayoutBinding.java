/*
 * Binds a bottom sheet layout whose root is a CoordinatorLayout, and exposes its sheet container,
 * button, header views, drag handle, navigation row and list as typed fields. bind() resolves each
 * child by id in a fixed sequence. It either returns a binding with every field set or throws an
 * exception naming the first id it could not find. getRoot() hands back the coordinator so it can
 * be attached to a window or parent.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.ondemand.sharing.R;
import com.vallato.ui.atom.Button;
import com.vallato.ui.molecule.CellLayoutV2;
import com.vallato.ui.molecule.NavigationEmpty;

public final class BottomSheetLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout bottomSheet;
    @NonNull
    public final Button button;
    @NonNull
    public final CellLayoutV2 headerTextContainer;
    @NonNull
    public final TextView headerTitle;
    @NonNull
    public final ImageView layoutDrag;
    @NonNull
    public final LinearLayout navigation;
    @NonNull
    public final NavigationEmpty navigationBack;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Kept private; the coordinator is reachable only through getRoot().
     */
    @NonNull
    private final CoordinatorLayout root;

    private BottomSheetLayoutBinding(@NonNull CoordinatorLayout root, @NonNull LinearLayout bottomSheet, @NonNull CoordinatorLayout rootLayout, @NonNull Button button, @NonNull CellLayoutV2 headerTextContainer, @NonNull TextView headerTitle, @NonNull ImageView layoutDrag, @NonNull LinearLayout navigation, @NonNull NavigationEmpty navigationBack, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.bottomSheet = bottomSheet;
        this.button = button;
        this.headerTextContainer = headerTextContainer;
        this.headerTitle = headerTitle;
        this.layoutDrag = layoutDrag;
        this.navigation = navigation;
        this.navigationBack = navigationBack;
        this.recyclerView = recyclerView;
    }

    /**
     * Each lookup must succeed before the next one runs, so the nesting forms a chain of required
     * views: bottom_sheet, button, header_text_container, header_title, layout_drag, navigation,
     * navigation_back, recycler_view.
     */
    @NonNull
    public static BottomSheetLayoutBinding bind(@NonNull View view) {
        // i always holds the id being sought, so when a lookup returns null and control drops to
        // the throw, i names that missing view. For example, if every view up to layout_drag
        // exists but navigation does not, i is R.id.navigation at the throw.
        int i = R.id.bottom_sheet;
        LinearLayout bottomSheet = (LinearLayout) ViewBindings.findChildViewById(view, R.id.bottom_sheet);
        if (bottomSheet != null) {
            // The passed view itself is cast, so it must be a CoordinatorLayout. Any other type
            // throws ClassCastException here, not the missing-view exception.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
            i = R.id.button;
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.button);
            if (button != null) {
                i = R.id.header_text_container;
                CellLayoutV2 cellLayoutV2 = (CellLayoutV2) ViewBindings.findChildViewById(view, R.id.header_text_container);
                if (cellLayoutV2 != null) {
                    i = R.id.header_title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.header_title);
                    if (textView != null) {
                        i = R.id.layout_drag;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.layout_drag);
                        if (imageView != null) {
                            i = R.id.navigation;
                            LinearLayout navigation = (LinearLayout) ViewBindings.findChildViewById(view, R.id.navigation);
                            if (navigation != null) {
                                i = R.id.navigation_back;
                                NavigationEmpty navigationEmpty = (NavigationEmpty) ViewBindings.findChildViewById(view, R.id.navigation_back);
                                if (navigationEmpty != null) {
                                    i = R.id.recycler_view;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                                    if (recyclerView != null) {
                                        // The same coordinator fills both root slots of the
                                        // constructor.
                                        return new BottomSheetLayoutBinding(coordinatorLayout, bottomSheet, coordinatorLayout, button, cellLayoutV2, textView, imageView, navigation, navigationEmpty, recyclerView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the full package:type/entry form, so the message reads like
        // "Missing required view with ID: <package>:id/navigation".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.root;
    }
}
