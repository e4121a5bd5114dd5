/*
 * Binds an already inflated camera screen layout to typed view references. bind looks up each
 * required child by resource id in a fixed order and checks that none is missing. It then casts
 * the root to ConstraintLayout and passes everything to the private constructor, which keeps the
 * references exposed as fields. Callers obtain the view tree first, call bind once, and then work
 * with the fields and getRoot. A missing child stops binding with a NullPointerException that
 * names the resource of that id.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.ondemand.camera.R;
import com.vallato.ondemand.camera.widget.CameraMaskView;
import com.vallato.ui.atom.Button;
import com.vallato.ui.atom.Progress;
import com.vallato.ui.molecule.NavigationEmpty;

/**
 * Only holds references: nothing here inflates, attaches or changes a view, and every field is
 * final and set once by the constructor.
 */
public final class CameraBinding implements ViewBinding {
    /**
     * A ConstraintLayout Group, so changing its visibility shows or hides together every view the
     * layout lists as its members.
     */
    @NonNull
    public final Group cameraGroup;
    @NonNull
    public final CameraMaskView cameraMask;
    /**
     * The CameraX preview surface found under R.id.camera_preview.
     */
    @NonNull
    public final PreviewView cameraPreview;
    @NonNull
    public final ImageButton captureButton;
    @NonNull
    public final Progress captureProgress;
    @NonNull
    public final ImageButton flashlightButton;
    /**
     * Kept private and handed out through getRoot, as the ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final NavigationEmpty navigationClose;
    @NonNull
    public final NavigationEmpty navigationInfo;
    @NonNull
    public final Button permissionButton;
    /**
     * The second ConstraintLayout Group, found under R.id.permission_group; toggling its
     * visibility affects every view the layout assigns to it.
     */
    @NonNull
    public final Group permissionGroup;

    /**
     * Arguments arrive in bind's lookup order with the root first, and only the root and the views
     * published as fields are assigned.
     */
    private CameraBinding(@NonNull ConstraintLayout root, @NonNull View bottomCameraOverlay, @NonNull Group cameraGroup, @NonNull CameraMaskView cameraMask, @NonNull PreviewView cameraPreview, @NonNull ImageButton captureButton, @NonNull Progress captureProgress, @NonNull ImageButton flashlightButton, @NonNull ConstraintLayout layout, @NonNull Guideline mainEndGuideline, @NonNull Guideline mainStartGuideline, @NonNull NavigationEmpty navigationClose, @NonNull NavigationEmpty navigationInfo, @NonNull TextView note, @NonNull View permissionBg, @NonNull TextView permissionBody, @NonNull Button permissionButton, @NonNull Group permissionGroup, @NonNull TextView permissionTitle, @NonNull View topCameraOverlay) {
        this.root = root;
        this.cameraGroup = cameraGroup;
        this.cameraMask = cameraMask;
        this.cameraPreview = cameraPreview;
        this.captureButton = captureButton;
        this.captureProgress = captureProgress;
        this.flashlightButton = flashlightButton;
        this.navigationClose = navigationClose;
        this.navigationInfo = navigationInfo;
        this.permissionButton = permissionButton;
        this.permissionGroup = permissionGroup;
    }

    /**
     * Requires rootView to be the root ConstraintLayout of the matching layout; returns only when
     * all 18 lookups find a view.
     */
    @NonNull
    public static CameraBinding bind(@NonNull View rootView) {

        // id always holds the id of the lookup just attempted, so when the nesting is left early
        // it still names the view that was missing. For example, if camera_mask is absent, id is
        // still R.id.camera_mask at the throw.
        int id = R.id.bottom_camera_overlay;
        View bottomCameraOverlay = ViewBindings.findChildViewById(rootView, id);

        if (bottomCameraOverlay != null) {
            id = R.id.camera_group;
            // The generic return type of findChildViewById casts the result on assignment, so a
            // view of a different class under this id fails with ClassCastException rather than
            // yielding null.
            Group cameraGroup = ViewBindings.findChildViewById(rootView, id);

            if (cameraGroup != null) {
                id = R.id.camera_mask;
                CameraMaskView cameraMask = ViewBindings.findChildViewById(rootView, id);

                if (cameraMask != null) {
                    id = R.id.camera_preview;
                    PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);

                    if (cameraPreview != null) {
                        id = R.id.capture_button;
                        ImageButton captureButton = ViewBindings.findChildViewById(rootView, id);

                        if (captureButton != null) {
                            id = R.id.capture_progress;
                            Progress captureProgress = ViewBindings.findChildViewById(rootView, id);

                            if (captureProgress != null) {
                                id = R.id.flashlight_button;
                                ImageButton flashlightButton = ViewBindings.findChildViewById(rootView, id);

                                if (flashlightButton != null) {
                                    // The root is cast rather than looked up: a root that is not a
                                    // ConstraintLayout throws ClassCastException here, after the
                                    // first seven children have already been found.
                                    ConstraintLayout layout = (ConstraintLayout) rootView;
                                    id = R.id.main_end_guideline;
                                    Guideline mainEndGuideline = ViewBindings.findChildViewById(rootView, id);

                                    if (mainEndGuideline != null) {
                                        id = R.id.main_start_guideline;
                                        Guideline mainStartGuideline = ViewBindings.findChildViewById(rootView, id);

                                        if (mainStartGuideline != null) {
                                            id = R.id.navigation_close;
                                            NavigationEmpty navigationClose = ViewBindings.findChildViewById(rootView, id);

                                            if (navigationClose != null) {
                                                id = R.id.navigation_info;
                                                NavigationEmpty navigationInfo = ViewBindings.findChildViewById(rootView, id);

                                                if (navigationInfo != null) {
                                                    id = R.id.note;
                                                    TextView note = ViewBindings.findChildViewById(rootView, id);

                                                    if (note != null) {
                                                        id = R.id.permission_bg;
                                                        View permissionBg = ViewBindings.findChildViewById(rootView, id);

                                                        if (permissionBg != null) {
                                                            id = R.id.permission_body;
                                                            TextView permissionBody = ViewBindings.findChildViewById(rootView, id);

                                                            if (permissionBody != null) {
                                                                id = R.id.permission_button;
                                                                Button permissionButton = ViewBindings.findChildViewById(rootView, id);

                                                                if (permissionButton != null) {
                                                                    id = R.id.permission_group;
                                                                    Group permissionGroup = ViewBindings.findChildViewById(rootView, id);

                                                                    if (permissionGroup != null) {
                                                                        id = R.id.permission_title;
                                                                        TextView permissionTitle = ViewBindings.findChildViewById(rootView, id);

                                                                        if (permissionTitle != null) {
                                                                            id = R.id.top_camera_overlay;
                                                                            View topCameraOverlay = ViewBindings.findChildViewById(rootView, id);

                                                                            if (topCameraOverlay != null) {
                                                                                // Reached only when every lookup returned a non-null
                                                                                // view; layout is the cast root and is supplied as
                                                                                // both the root and the layout argument.
                                                                                return new CameraBinding(layout, bottomCameraOverlay, cameraGroup, cameraMask, cameraPreview, captureButton, captureProgress, flashlightButton, layout, mainEndGuideline, mainStartGuideline, navigationClose, navigationInfo, note, permissionBg, permissionBody, permissionButton, permissionGroup, permissionTitle, topCameraOverlay);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Converts the numeric id of the failed lookup into its resource name in
        // package:type/entry form, so the message identifies the missing view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
