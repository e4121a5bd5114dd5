/*
 * Holds eight text styles on a single shared instance. Each style is built once, during class
 * initialization, by passing one of the style configuration lambdas to ColorStopFactory.textStyle.
 * The getters only read these static final fields, so every caller receives the same TextStyle
 * objects. To change a size or weight, edit the matching style class, not this one.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.text.TextStyle;

@StabilityInferred(parameters = 0)
public final class AppTypography {

    /**
     * Sole instance; the constructor is private, so all access goes through this field.
     */
    public static final AppTypography INSTANCE = new AppTypography();

    private static final TextStyle largeTitle;
    private static final TextStyle title;
    private static final TextStyle headline;
    private static final TextStyle subtitle;
    private static final TextStyle body;
    private static final TextStyle caption;
    private static final TextStyle footnote;
    private static final TextStyle label;

    private AppTypography() {
    }

    static {
        // Runs once when the class loads; if any textStyle call throws here, loading the class
        // fails with ExceptionInInitializerError.
        TextStyle textStyle;
        textStyle = ColorStopFactory.textStyle(LargeTitleStyle.INSTANCE);
        largeTitle = textStyle;
        textStyle = ColorStopFactory.textStyle(TitleStyle.INSTANCE);
        title = textStyle;
        textStyle = ColorStopFactory.textStyle(HeadlineStyle.INSTANCE);
        headline = textStyle;
        textStyle = ColorStopFactory.textStyle(SubtitleStyle.INSTANCE);
        subtitle = textStyle;
        textStyle = ColorStopFactory.textStyle(BodyStyle.INSTANCE);
        body = textStyle;
        textStyle = ColorStopFactory.textStyle(CaptionStyle.INSTANCE);
        caption = textStyle;
        textStyle = ColorStopFactory.textStyle(FootnoteStyle.INSTANCE);
        footnote = textStyle;
        textStyle = ColorStopFactory.textStyle(LabelStyle.INSTANCE);
        label = textStyle;
    }

    public final TextStyle headline() {
        return headline;
    }

    public final TextStyle subtitle() {
        return subtitle;
    }

    public final TextStyle title() {
        return title;
    }

    public final TextStyle largeTitle() {
        return largeTitle;
    }

    public final TextStyle label() {
        return label;
    }

    public final TextStyle body() {
        return body;
    }

    public final TextStyle caption() {
        return caption;
    }

    public final TextStyle footnote() {
        return footnote;
    }

}
