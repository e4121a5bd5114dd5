/*
 * Mutable builder for a nine-slot colour scheme: five base colours and four "on" colours for
 * content drawn over them. Slots start null or as passed to a constructor and can be set one by
 * one. toColorValues reads every slot in a fixed order and packs the unboxed values into a Theme.
 * All nine slots must be filled before converting; otherwise conversion throws at the first empty
 * slot.
 */
package de.rendavia.mticket.response;

import androidx.compose.ui.graphics.Color;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ColorPalette {
    /**
     * Fields hold boxed Color values so that null can mean "not set yet"; a raw packed long has no
     * such state.
     */
    private Color primaryColor;
    private Color secondaryColor;
    private Color tertiaryColor;
    private Color surfaceColor;
    private Color errorColor;

    private Color onPrimaryColor;
    private Color onSecondaryColor;
    private Color onSurfaceColor;
    private Color onErrorColor;

    /**
     * Private primary constructor that stores the nine colours as given, nulls included. Outside
     * code reaches it only through the two marker constructors at the end of the class.
     */
    private ColorPalette(Color primaryColorC, Color secondaryColorC, Color tertiaryColorC, Color surfaceColorC, Color errorColorC, Color onPrimaryColorC, Color onSecondaryColorC, Color onSurfaceColorC, Color onErrorColorC) {
        this.primaryColor = primaryColorC;
        this.secondaryColor = secondaryColorC;
        this.tertiaryColor = tertiaryColorC;
        this.surfaceColor = surfaceColorC;
        this.errorColor = errorColorC;
        this.onPrimaryColor = onPrimaryColorC;
        this.onSecondaryColor = onSecondaryColorC;
        this.onSurfaceColor = onSurfaceColorC;
        this.onErrorColor = onErrorColorC;
    }

    /**
     * Unboxes each slot in the order primary, secondary, tertiary, surface, error, onPrimary,
     * onSecondary, onSurface, onError. The first null slot ends conversion with
     * IllegalArgumentException "Required value was null.", and no partial Theme is built. For
     * example, if only onError is missing, the eight earlier slots are read and the ninth check
     * throws.
     */
    public final Theme toColorValues() {
        Color colorPrimaryColor = this.getPrimaryColor();
        if (colorPrimaryColor == null) {
            String format = "Required value was null.".toString();
            throw new IllegalArgumentException(format);
        } else {
            // unbox_impl yields the packed long form of the colour, which is the form the Theme
            // constructor receives for each slot.
            long primary = colorPrimaryColor.unbox_impl();
            Color colorSecondaryColor = this.getSecondaryColor();
            if (colorSecondaryColor == null) {
                String format = "Required value was null.".toString();
                throw new IllegalArgumentException(format);
            } else {
                long secondary = colorSecondaryColor.unbox_impl();
                Color colorTertiaryColor = this.getTertiaryColor();
                if (colorTertiaryColor == null) {
                    String format = "Required value was null.".toString();
                    throw new IllegalArgumentException(format);
                } else {
                    long tertiary = colorTertiaryColor.unbox_impl();
                    Color colorSurfaceColor = this.getSurfaceColor();
                    if (colorSurfaceColor == null) {
                        String format = "Required value was null.".toString();
                        throw new IllegalArgumentException(format);
                    } else {
                        long surface = colorSurfaceColor.unbox_impl();
                        Color colorErrorColor = this.getErrorColor();
                        if (colorErrorColor == null) {
                            String format = "Required value was null.".toString();
                            throw new IllegalArgumentException(format);
                        } else {
                            long error = colorErrorColor.unbox_impl();
                            Color colorOnPrimaryColor = this.getOnPrimaryColor();
                            if (colorOnPrimaryColor == null) {
                                String format = "Required value was null.".toString();
                                throw new IllegalArgumentException(format);
                            } else {
                                long onPrimary = colorOnPrimaryColor.unbox_impl();
                                Color colorOnSecondaryColor = this.getOnSecondaryColor();
                                if (colorOnSecondaryColor == null) {
                                    String format = "Required value was null.".toString();
                                    throw new IllegalArgumentException(format);
                                } else {
                                    long onSecondary = colorOnSecondaryColor.unbox_impl();
                                    Color colorOnSurfaceColor = this.getOnSurfaceColor();
                                    if (colorOnSurfaceColor == null) {
                                        String format = "Required value was null.".toString();
                                        throw new IllegalArgumentException(format);
                                    } else {
                                        long onSurface = colorOnSurfaceColor.unbox_impl();
                                        Color colorOnErrorColor = this.getOnErrorColor();
                                        if (colorOnErrorColor == null) {
                                            String format = "Required value was null.".toString();
                                            throw new IllegalArgumentException(format);
                                        } else {
                                            long onError = colorOnErrorColor.unbox_impl();
                                            return new Theme(primary, secondary, tertiary, surface, error, onPrimary, onSecondary, onSurface, onError, null);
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

    /**
     * Each getter returns the stored boxed colour, which stays null until the matching setter or a
     * constructor argument fills it.
     */
    public final Color getPrimaryColor() {
        return this.primaryColor;
    }

    public final Color getSecondaryColor() {
        return this.secondaryColor;
    }

    public final Color getTertiaryColor() {
        return this.tertiaryColor;
    }

    public final Color getSurfaceColor() {
        return this.surfaceColor;
    }

    public final Color getErrorColor() {
        return this.errorColor;
    }

    public final Color getOnPrimaryColor() {
        return this.onPrimaryColor;
    }

    public final Color getOnSecondaryColor() {
        return this.onSecondaryColor;
    }

    public final Color getOnSurfaceColor() {
        return this.onSurfaceColor;
    }

    public final Color getOnErrorColor() {
        return this.onErrorColor;
    }

    /**
     * Setters accept null, which empties the slot again and makes a later toColorValues call
     * throw.
     */
    public final void setPrimaryColor(Color color) {
        this.primaryColor = color;
    }

    public final void setSecondaryColor(Color color) {
        this.secondaryColor = color;
    }

    public final void setTertiaryColor(Color color) {
        this.tertiaryColor = color;
    }

    public final void setSurfaceColor(Color color) {
        this.surfaceColor = color;
    }

    public final void setErrorColor(Color color) {
        this.errorColor = color;
    }

    public final void setOnPrimaryColor(Color color) {
        this.onPrimaryColor = color;
    }

    public final void setOnSecondaryColor(Color color) {
        this.onSecondaryColor = color;
    }

    public final void setOnSurfaceColor(Color color) {
        this.onSurfaceColor = color;
    }

    public final void setOnErrorColor(Color color) {
        this.onErrorColor = color;
    }

    /**
     * Defaulting constructor: each set bit of mask replaces one argument with null, from bit value
     * 1 for the first argument up to 256 for the ninth. For example, 511 (all nine bits) builds an
     * empty palette ready for the setters, while 6 nulls only secondary and tertiary. Arguments
     * are passed on by position, so the sixth and seventh become onPrimary and onSecondary
     * whatever their parameter names say.
     */
    public ColorPalette(Color primaryColor, Color secondaryColor, Color colorTertiaryColor, Color colorSurfaceColor, Color colorErrorColor, Color colorPrimaryColor, Color colorSecondaryColor, Color colorOnSurfaceColor, Color colorOnErrorColor, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? (Color) null : primaryColor, (mask & 2) != 0 ? (Color) null : secondaryColor, (mask & 4) != 0 ? (Color) null : colorTertiaryColor, (mask & 8) != 0 ? (Color) null : colorSurfaceColor, (mask & 16) != 0 ? (Color) null : colorErrorColor, (mask & 32) != 0 ? (Color) null : colorPrimaryColor, (mask & 64) != 0 ? (Color) null : colorSecondaryColor, (mask & 128) != 0 ? (Color) null : colorOnSurfaceColor, (mask & 256) != 0 ? (Color) null : colorOnErrorColor, null);
    }

    /**
     * Only forwards to the private constructor; the marker is ignored.
     */
    public ColorPalette(Color primaryColor, Color secondaryColor, Color tertiaryColor, Color surfaceColor, Color errorColor, Color onPrimaryColor, Color onSecondaryColor, Color onSurfaceColor, Color onErrorColor, DefaultConstructorMarker defaultConstructorMarker) {
        this(primaryColor, secondaryColor, tertiaryColor, surfaceColor, errorColor, onPrimaryColor, onSecondaryColor, onSurfaceColor, onErrorColor);
    }
}
