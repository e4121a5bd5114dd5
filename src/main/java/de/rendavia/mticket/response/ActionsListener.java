/*
 * Callback contract for a primary and a secondary action, each taking no arguments.
 */
package de.rendavia.mticket.response;

public interface ActionsListener {
    void onPrimaryAction();

    void onSecondaryAction();
}
