/*
 * Receives changes to a title and to a message text.
 */
package de.rendavia.mticket.response;

public interface TextEventListener {
    void onTitleChanged(String title);

    void onMessageChanged(String message);
}
