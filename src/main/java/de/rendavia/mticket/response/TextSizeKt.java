/*
 * Text sizing helpers built on the TextType enum and its theme appearance styles.
 * findLargestFittingTextType and findSmallestTextType read each type's text size through
 * measureTextSize, which resolves the style from getTextAppearance against the view's theme.
 * measureTextWidth measures a string's natural width by setting it on a TextView.
 */
package de.rendavia.mticket.response;

import android.content.res.TypedArray;
import android.view.View;
import android.widget.TextView;

import com.vallato.ui.R;
import com.vallato.ui.atom.TextType;

public final class TextSizeKt {
    // Picks the last text type whose size fits, else the smallest one
    public static final TextType findLargestFittingTextType(View view, float textSize) {
        TextType result;
        Intrinsics.f(view, "<this>");
        TextType[] textTypes = TextType.values();
        int length = textTypes.length;
        // Scans from the last enum constant to the first and stops at the first whose size is at
        // most textSize. Example: with sizes 16, 20 and 24 in declaration order and textSize 22,
        // 24 is skipped and 20 is chosen.
        while (true) {
            length--;
            if (length < 0) {
                result = null;
                break;
            }
            TextType candidate = textTypes[length];
            if (measureTextSize(view, candidate, textSize) <= textSize) {
                result = candidate;
                break;
            }
        }
        return result == null ? findSmallestTextType(view, textSize) : result;
    }

    private static final float measureTextSize(View view, TextType textType, float defaultSize) {
        TypedArray attributes = view.getContext().getTheme().obtainStyledAttributes(getTextAppearance(textType), new int[]{android.R.attr.textSize});
        Intrinsics.e(attributes, "context.theme.obtainStyl…android.R.attr.textSize))");
        // Falls back to the passed size when the appearance has no textSize, so such a type always
        // counts as fitting in the largest-fitting scan.
        float dimension = attributes.getDimension(0, defaultSize);
        // The TypedArray is recycled only after its value is read, since it must not be used
        // afterwards.
        attributes.recycle();
        return dimension;
    }

    public static final int measureTextWidth(TextView textView, String str) {
        Intrinsics.f(textView, "<this>");
        // Null or whitespace-only text gives 0 without touching the view.
        if (str == null || kotlin.text.StringsKt.isBlank(str)) {
            return 0;
        }
        textView.setText(str);
        // Setting the text replaces what the view shows; zero measure specs are unspecified, so
        // the result is the text's unconstrained width.
        textView.measure(0, 0);
        return Math.max(textView.getMeasuredWidth(), 0);
    }

    private static final TextType findSmallestTextType(View view, float defaultSize) {
        TextType smallest;
        TextType[] textTypes = TextType.values();
        TextType found = null;
        if (textTypes.length == 0) {
            smallest = null;
        } else {
            smallest = textTypes[0];
            int lastIndex = kotlin.collections.ArraysKt.getLastIndex(textTypes);
            if (lastIndex != 0) {
                float smallestSize = measureTextSize(view, smallest, defaultSize);
                int index = 1;
                if (1 <= lastIndex) {
                    while (true) {
                        TextType candidate = textTypes[index];
                        float size = measureTextSize(view, candidate, defaultSize);
                        // The strict comparison keeps the earlier type on ties, and an enum with
                        // one constant returns it without measuring.
                        if (Float.compare(smallestSize, size) > 0) {
                            smallest = candidate;
                            smallestSize = size;
                        }
                        if (index == lastIndex) {
                            break;
                        }
                        index++;
                    }
                }
            }
        }
        if (smallest != null) {
            found = smallest;
        }
        if (found != null) {
            return found;
        }
        // Reached only when TextType has no constants.
        throw new IllegalArgumentException("Min text type not found!");
    }

    public static final int getTextAppearance(TextType textType) {
        Intrinsics.f(textType, "<this>");
        switch (textType) {
            case HEADING:
                return R.style.Appearance_Heading;
            case TITLE:
                return R.style.Appearance_Title;
            case BODY:
                return R.style.Appearance_Body;
            case SUBTITLE:
                return R.style.Appearance_Subtitle;
            case LABEL:
                return R.style.Appearance_Label;
            case LABEL_SMALL:
                return R.style.Appearance_Label_Small;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
