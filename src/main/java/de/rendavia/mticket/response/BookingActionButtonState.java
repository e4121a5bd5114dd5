/*
 * Immutable holder for an action button's state: a title resource, an optional literal title, an
 * optional in-progress title resource, a caller-defined action of type T, a style and a progress
 * flag. The bitmask constructor and copy$default fill in omitted arguments, from fixed defaults or
 * from an existing instance. equals, hashCode and toString all cover the same six fields, so two
 * states built from equal values compare equal.
 */
package de.rendavia.mticket.response;

import androidx.annotation.StringRes;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BookingActionButtonState<T> {
    private final boolean inProgress;
    private final int titleRes;
    private final String title;
    private final Integer inProgressTitleRes;
    private final T buttonAction;
    private final ButtonStyle buttonStyle;

    public BookingActionButtonState(
            @StringRes int titleRes,
            String title,
            @StringRes Integer inProgressTitleRes,
            T buttonAction,
            ButtonStyle buttonStyle,
            boolean inProgress
    ) {
        // buttonStyle is the only argument checked here; title, inProgressTitleRes and
        // buttonAction may be null.
        Checks.checkParameterNotNull(buttonStyle, "buttonStyle");
        this.titleRes = titleRes;
        this.title = title;
        this.inProgressTitleRes = inProgressTitleRes;
        this.buttonAction = buttonAction;
        this.buttonStyle = buttonStyle;
        this.inProgress = inProgress;
    }

    public T getButtonAction() {
        return buttonAction;
    }

    public ButtonStyle getButtonStyle() {
        return buttonStyle;
    }

    public boolean getInProgress() {
        return inProgress;
    }

    public Integer getInProgressTitleRes() {
        return inProgressTitleRes;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleRes() {
        return titleRes;
    }

    /**
     * Bits in i2 replace omitted arguments with defaults: 2 makes title null, 16 makes the style
     * PRIMARY and 32 makes inProgress false. titleRes, inProgressTitleRes and the action are
     * always taken as given. For example, i2 = 50 (2 + 16 + 32) keeps only i, num and obj from the
     * call.
     */
    public BookingActionButtonState(int i, String str, Integer num, Object obj, ButtonStyle buttonStyle, boolean z, int i2, DefaultConstructorMarker marker) {
        this(i, (i2 & 2) != 0 ? null : str, num, (T) obj, (i2 & 16) != 0 ? ButtonStyle.PRIMARY : buttonStyle, (i2 & 32) != 0 ? false : z);
    }

    /**
     * Each set bit in i2 takes that field from the existing instance instead of the argument: 1
     * titleRes, 2 title, 4 inProgressTitleRes, 8 buttonAction, 16 buttonStyle, 32 inProgress. For
     * example, i2 = 31 copies every field except inProgress, which comes from z.
     */
    public static BookingActionButtonState copy$default(BookingActionButtonState bookingActionButtonState, int i, String str, Integer num, Object obj, ButtonStyle buttonStyle, boolean z, int i2, Object obj2) {
        if ((i2 & 1) != 0) {
            i = bookingActionButtonState.titleRes;
        }
        if ((i2 & 2) != 0) {
            str = bookingActionButtonState.title;
        }
        String str2 = str;
        if ((i2 & 4) != 0) {
            num = bookingActionButtonState.inProgressTitleRes;
        }
        Integer num2 = num;
        Object t = obj;
        if ((i2 & 8) != 0) {
            t = bookingActionButtonState.buttonAction;
        }
        Object t2 = t;
        if ((i2 & 16) != 0) {
            buttonStyle = bookingActionButtonState.buttonStyle;
        }
        ButtonStyle buttonStyle2 = buttonStyle;
        if ((i2 & 32) != 0) {
            z = bookingActionButtonState.inProgress;
        }
        return bookingActionButtonState.copy(i, str2, num2, t2, buttonStyle2, z);
    }

    /**
     * Returns a new instance and leaves the receiver unchanged, so states can be shared without
     * defensive copies.
     */
    public final BookingActionButtonState<T> copy(
            @StringRes int titleRes,
            String title,
            @StringRes Integer inProgressTitleRes,
            T buttonAction,
            ButtonStyle buttonStyle,
            boolean inProgress
    ) {
        Checks.checkParameterNotNull(buttonStyle, "buttonStyle");
        return new BookingActionButtonState<>(titleRes, title, inProgressTitleRes, buttonAction, buttonStyle, inProgress);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BookingActionButtonState)) {
            return false;
        }
        BookingActionButtonState bookingActionButtonState = (BookingActionButtonState) other;
        if (this.titleRes != bookingActionButtonState.titleRes) {
            return false;
        }
        if (!Checks.areEqual(this.title, bookingActionButtonState.title)) {
            return false;
        }
        if (!Checks.areEqual(this.inProgressTitleRes, bookingActionButtonState.inProgressTitleRes)) {
            return false;
        }
        if (!Checks.areEqual(this.buttonAction, bookingActionButtonState.buttonAction)) {
            return false;
        }
        // buttonStyle is compared with ==, which is enough because it is an enum constant.
        return this.buttonStyle == bookingActionButtonState.buttonStyle && this.inProgress == bookingActionButtonState.inProgress;
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor order, multiplying the running value by 31 before each
        // addition. A null field adds 0. For example, titleRes = 1 with a null title starts the
        // sum at 31 and carries 31 * 31 = 961 into the next step.
        int i = this.titleRes * 31;
        String str = this.title;
        int hashCode = (i + (str == null ? 0 : str.hashCode())) * 31;
        Integer num = this.inProgressTitleRes;
        int hashCode2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        T t = this.buttonAction;
        // inProgress adds 1 when true and 0 when false.
        return ((((hashCode2 + (t != null ? t.hashCode() : 0)) * 31) + this.buttonStyle.hashCode()) * 31) + (this.inProgress ? 1 : 0);
    }

    @Override
    public String toString() {
        return "BookingActionButtonState(titleRes=" + this.titleRes + ", title=" + this.title + ", inProgressTitleRes=" + this.inProgressTitleRes + ", buttonAction=" + this.buttonAction + ", buttonStyle=" + this.buttonStyle + ", inProgress=" + this.inProgress + ')';
    }
}
