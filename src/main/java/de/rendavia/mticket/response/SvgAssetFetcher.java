/*
 * Loads an SVG for a model from the assets folder "svg" and sizes it. The file name is the model's
 * asset name plus ".svg". execute parses the file and sets the document width and height from the
 * model's size, or from the file's own size, multiplied by the model's scale. The result is
 * returned with the model's tag. The companion can check whether the asset exists, and prepare and
 * cancel do nothing.
 */
package de.rendavia.mticket.response;

import android.content.res.AssetManager;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SvgAssetFetcher implements BackgroundTask<ImageResult2> {
    public static final Companion Companion = new Companion(null);

    private final AssetManager assets;

    private final SvgModel model;

    public static final class Companion {
        private Companion() {
        }

        public final String fileNameOf(SvgModel svgModel) {
            Intrinsics.checkParameter(svgModel, "<this>");
            // For example, an asset name "logo" gives "logo.svg".
            return Intrinsics.concat(svgModel.getAssetName(), ".svg");
        }

        public final boolean assetExists(AssetManager assets, SvgModel model) {
            try {
                Intrinsics.checkParameter(assets, "assets");
                Intrinsics.checkParameter(model, "model");
                // Only direct entries of the "svg" folder are compared, by exact name, and a null
                // listing counts as not found.
                String[] files = assets.list("svg");
                return files == null ? false : ArrayLists.contains(files, fileNameOf(model));
            } catch (Throwable undeclared) {
                throw rethrowUnchecked(undeclared);
            }
        }

        // lets the checked IOException of AssetManager.list pass without being declared
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public SvgAssetFetcher(AssetManager assetManager, SvgModel svgModel) {
        Intrinsics.checkParameter(assetManager, "assets");
        Intrinsics.checkParameter(svgModel, "model");
        this.assets = assetManager;
        this.model = svgModel;
    }

    @Override
    public String getTitle() {
        // The model's toString serves as the task title.
        return this.model.toString();
    }

    @Override
    public void prepare() {
    }

    @Override
    public void cancel() {
    }

    @Override
    public ImageResult2 execute(Priority priority) throws SVGParseException, IOException {
        Intrinsics.checkParameter(priority, "priority");
        // For example, "logo" resolves to the path "svg/logo.svg".
        String path = Intrinsics.concat("svg/", Companion.fileNameOf(this.model));
        SVG svg = SVG.getFromAsset(this.assets, path);
        // Only the document width is checked: a width of zero or less is treated as an empty file
        // and throws.
        if (svg.getDocumentWidth() > 0.0f) {
            // A single size value is used for both dimensions. For example, size 24 with scale 2
            // gives 48 by 48. A null size with a 100 by 50 document and scale 1.5 gives 150 by 75.
            Integer size = this.model.getSize();
            Float heightSize = null;
            Float widthSize;
            if (size == null) {
                widthSize = null;
            } else {
                widthSize = (float) size.intValue();
            }
            float width = (widthSize == null ? svg.getDocumentWidth() : widthSize.floatValue()) * this.model.getScale();
            Integer size2 = this.model.getSize();
            if (size2 != null) {
                heightSize = (float) size2.intValue();
            }
            float height = (heightSize == null ? svg.getDocumentHeight() : heightSize.floatValue()) * this.model.getScale();
            svg.setDocumentWidth(width);
            svg.setDocumentHeight(height);
            Intrinsics.checkExpression(svg, "svg");
            return new ImageResult2.SvgResult(svg, this.model.getTag());
        }
        // The message includes the full asset path of the file that failed.
        throw new IllegalStateException("Empty svg file: " + path + '!');
    }
}
