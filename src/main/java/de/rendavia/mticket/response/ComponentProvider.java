/*
 * Interface for objects that expose a Firebase Component through getProvider.
 */
package de.rendavia.mticket.response;

import com.google.firebase.components.Component;

public interface ComponentProvider {
    Component getProvider();
}
