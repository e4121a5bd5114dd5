/*
 * Provides the app's Compose theme. Four static composition locals each fall back to a provider
 * object when no Theme encloses the reader. Theme resolves each argument, taking the MticketTheme
 * value for any argument whose bit is set in defaults. It then provides the resolved values
 * through the locals and wraps the content in a MaterialTheme mapped from the same values. When
 * recomposition restarts, the already resolved values are passed back in.
 */
package de.rendavia.mticket.response;

import androidx.compose.material.MaterialThemeKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AppTheme {
    /**
     * Static locals do not track which readers used them, so providing a new value recomposes the
     * whole provided subtree.
     */
    private static final ProvidableCompositionLocal<ColorScheme> colorsLocal = CompositionLocalKt.staticCompositionLocalOf(DefaultColorsProvider.INSTANCE);
    private static final ProvidableCompositionLocal<BedrockTypography> typographyLocal = CompositionLocalKt.staticCompositionLocalOf(DefaultTypographyProvider.INSTANCE);
    private static final ProvidableCompositionLocal<BedrockSpacing> shapesLocal = CompositionLocalKt.staticCompositionLocalOf(DefaultShapesProvider.INSTANCE);
    private static final ProvidableCompositionLocal<BedrockCornerRadius> spacingLocal = CompositionLocalKt.staticCompositionLocalOf(DefaultSpacingProvider.INSTANCE);

    public static final ProvidableCompositionLocal<ColorScheme> getLocalColors() {
        return colorsLocal;
    }

    public static final ProvidableCompositionLocal<BedrockTypography> getLocalTypography() {
        return typographyLocal;
    }

    public static final ProvidableCompositionLocal<BedrockSpacing> getLocalShapes() {
        return shapesLocal;
    }

    public static final ProvidableCompositionLocal<BedrockCornerRadius> getLocalSpacing() {
        return spacingLocal;
    }

    @Composable
    public static final void Theme(ColorScheme colors, BedrockTypography typography, BedrockSpacing shapes,
            BedrockCornerRadius spacing, Function2<? super Composer, ? super Integer, Unit> content,
            Composer composer, int changed, int defaults) {
        // dirty starts from the caller's change bits and gains one 3-bit slot per argument: 0xe
        // for colors, 0x70 for typography, 0x380 for shapes, 0x1c00 for spacing and 0xe000 for
        // content.
        int dirty = changed;
        Intrinsics.f(content, "content");
        Composer themeComposer = composer.startRestartGroup(-1796296356);
        ColorScheme currentColors;
        // The composer is asked only when the caller left this slot empty: the result is 4 if
        // colors differ from the last composition and 2 if not. A defaulted argument always counts
        // as 2 because it is replaced below.
        if ((changed & 0xe) == 0) {
            int flag;
            if ((defaults & 1) == 0) {
                currentColors = colors;
                if (themeComposer.changed(colors)) {
                    flag = 4;
                } else {
                    flag = 2;
                }
            } else {
                currentColors = colors;
                flag = 2;
            }
            dirty = flag | changed;
        } else {
            currentColors = colors;
        }
        BedrockTypography currentTypography;
        // Typography follows the same rule in its own slot, with 32 for changed and 16 for
        // unchanged.
        if ((changed & 0x70) == 0) {
            int flag;
            if ((defaults & 2) == 0) {
                currentTypography = typography;
                if (themeComposer.changed(typography)) {
                    flag = 32;
                } else {
                    flag = 16;
                }
            } else {
                currentTypography = typography;
                flag = 16;
            }
            dirty |= flag;
        } else {
            currentTypography = typography;
        }
        BedrockSpacing currentShapes;
        // Shapes use slot 0x380, with 256 for changed and 128 for unchanged.
        if ((changed & 0x380) == 0) {
            int flag;
            if ((defaults & 4) == 0) {
                currentShapes = shapes;
                if (themeComposer.changed(shapes)) {
                    flag = 256;
                } else {
                    flag = 128;
                }
            } else {
                currentShapes = shapes;
                flag = 128;
            }
            dirty |= flag;
        } else {
            currentShapes = shapes;
        }
        BedrockCornerRadius currentSpacing;
        // Spacing uses slot 0x1c00, with 2048 for changed and 1024 for unchanged.
        if ((changed & 0x1c00) == 0) {
            int flag;
            if ((defaults & 8) == 0) {
                currentSpacing = spacing;
                if (themeComposer.changed(spacing)) {
                    flag = 2048;
                } else {
                    flag = 1024;
                }
            } else {
                currentSpacing = spacing;
                flag = 1024;
            }
            dirty |= flag;
        } else {
            currentSpacing = spacing;
        }
        // Content gets no default value, but bit 0x10 of defaults still forces its slot to 0x6000
        // instead of comparing the lambda.
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= themeComposer.changed(content) ? 16384 : 8192;
        }
        // Skips recomposition when none of the arguments changed
        if ((0xb6db & dirty ^ 0x2492) == 0 && themeComposer.getSkipping()) {
            themeComposer.skipToGroupEnd();
        } else {
            themeComposer.startDefaults();
            // Bit 1 of changed is set by the restart lambda at the end of this method. While the
            // defaults are still valid, the values passed back are the ones resolved earlier, so
            // only the defaulted slots are cleared and nothing is read again.
            if ((changed & 1) != 0 && !themeComposer.getDefaultsInvalid()) {
                themeComposer.skipToGroupEnd();
                if ((defaults & 1) != 0) {
                    dirty &= ~0xe;
                }
                if ((defaults & 2) != 0) {
                    dirty &= ~0x70;
                }
                if ((defaults & 4) != 0) {
                    dirty &= ~0x380;
                }
                if ((defaults & 8) != 0) {
                    dirty &= ~0x1c00;
                }
            } else {
                // On a first composition, or when defaults are invalid, each defaulted argument is
                // read from MticketTheme. Its slot is then cleared so the value is not taken as a
                // change made by the caller.
                if ((defaults & 1) != 0) {
                    currentColors = MticketTheme.INSTANCE.getColors(themeComposer, 6);
                    dirty &= ~0xe;
                }
                if ((defaults & 2) != 0) {
                    currentTypography = MticketTheme.INSTANCE.getTypography(themeComposer, 6);
                    dirty &= ~0x70;
                }
                if ((defaults & 4) != 0) {
                    currentShapes = MticketTheme.INSTANCE.getShapes(themeComposer, 6);
                    dirty &= ~0x380;
                }
                if ((defaults & 8) != 0) {
                    currentSpacing = MticketTheme.INSTANCE.getSpacing(themeComposer, 6);
                    dirty &= ~0x1c00;
                }
            }
            // These final copies are captured by ThemeContent, which runs later inside
            // CompositionLocalProvider.
            final BedrockCornerRadius resolvedSpacing = currentSpacing;
            final ColorScheme resolvedColors = currentColors;
            final int resolvedDirty = dirty;
            themeComposer.endDefaults();
            themeComposer.startReplaceableGroup(-3687241);
            // A copy of the first ColorScheme is remembered and updated in place across
            // recompositions, so readers of colorsLocal keep a single object and the caller's
            // schemes stay untouched.
            Object remembered = themeComposer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new ColorScheme(resolvedColors.getContentColor(), resolvedColors.getSecondaryColor(),
                        resolvedColors.getTertiaryColor(), resolvedColors.getDisabledColor(), resolvedColors.getBackgroundColor(),
                        resolvedColors.getBorderColor(), resolvedColors.getHighlightColor(), resolvedColors.getIconColor(),
                        resolvedColors.getShadowColor(), resolvedColors.getOverlayColor(), resolvedColors.getFocusColor(),
                        resolvedColors.getRippleColor(), resolvedColors.getShape(), resolvedColors.isEnabled(), null);
                themeComposer.updateRememberedValue(remembered);
            }
            themeComposer.endReplaceableGroup();
            ColorScheme rememberedColors = (ColorScheme) remembered;
            // The remembered instance receives the current values on every composition, so it
            // always mirrors the latest resolved colors.
            rememberedColors.assignFrom(resolvedColors);
            // The order of this array must match the four locals. Colors are provided as the
            // remembered copy, while the other three values are provided as resolved.
            ProvidedValue[] values = {colorsLocal.provides(rememberedColors), typographyLocal.provides(currentTypography),
                    shapesLocal.provides(currentShapes), spacingLocal.provides(resolvedSpacing)};
            final BedrockTypography resolvedTypography = currentTypography;
            // Applies the Material theme built from the resolved theme values to the content
            final class ThemeContent extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerObject, Object changedObject) {
                    invoke((Composer) composerObject, ((Number) changedObject).intValue());
                    return Unit.INSTANCE;
                }

                @Composable
                public final void invoke(Composer innerComposer, int innerChanged) {
                    // The inner lambda skips when its own change bits report nothing new and the
                    // composer allows skipping.
                    if ((innerChanged & 0xb ^ 2) == 0 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        // MaterialTheme receives content as its fourth argument, so the content
                        // slot is shifted down one slot: 0xe000 >> 3 gives 0x1c00.
                        MaterialThemeKt.MaterialTheme(MaterialMapper.toMaterialColors(resolvedColors),
                                MaterialMapper.toMaterialTypography(resolvedTypography),
                                MaterialMapper.toMaterialShapes(resolvedSpacing), content, innerComposer,
                                resolvedDirty >> 3 & 0x1c00, 0);
                    }
                }

                ThemeContent() {
                    super(2);
                }
            }
            CompositionLocalKt.CompositionLocalProvider(values,
                    (Function2) ComposableLambdaKt.composableLambda(themeComposer, -819895019, true, new ThemeContent()), themeComposer, 56);
            // Writing the resolved values back lets the restart scope below capture them instead
            // of the raw arguments.
            currentColors = resolvedColors;
            currentSpacing = resolvedSpacing;
        }
        ScopeUpdateScope scope = themeComposer.endRestartGroup();
        // A null scope means there is nothing to register for restarts.
        if (scope != null) {
            final ColorScheme scopeColors = currentColors;
            final BedrockTypography scopeTypography = currentTypography;
            final BedrockSpacing scopeShapes = currentShapes;
            final BedrockCornerRadius scopeSpacing = currentSpacing;
            // Restarts this composable with the same arguments on recomposition
            final class ThemeRestart extends Lambda implements Function2 {
                ThemeRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object composerObject, Object changedObject) {
                    invoke((Composer) composerObject, ((Number) changedObject).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer innerComposer, int innerChanged) {
                    // Passing changed | 1 marks the call as a restart, which the defaults branch
                    // above checks before reading MticketTheme again.
                    AppTheme.Theme(scopeColors, scopeTypography, scopeShapes, scopeSpacing, content, innerComposer, changed | 1, defaults);
                }
            }
            scope.updateScope(new ThemeRestart());
        }
    }
}
