/*
 * Holds two shared error messages built from string resources. One has a title and text for a
 * missing internet connection; the other is a single-text generic error.
 */
package de.rendavia.mticket.response;

import com.vallato.ui.R;

public final class ErrorMessages {

    public static final TitledErrorMessage NO_INTERNET;

    public static final EmptyStateBody GENERIC;

    static {
        new ErrorMessages();
        NO_INTERNET = new TitledErrorMessage(Integer.valueOf(R.string.ERROR_NO_INTERNET_CONNECTION_TITLE), Integer.valueOf(R.string.ERROR_NO_INTERNET_CONNECTION_TEXT));
        GENERIC = new EmptyStateBody(Integer.valueOf(R.string.GENERIC_ERROR));
    }

    private ErrorMessages() {
    }
}
