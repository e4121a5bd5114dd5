package de.rendavia.mticket.response;

/**
 * An action that exposes the action it wraps and whether it is enabled.
 */
public interface ExpandableAction extends BaseAction {
   PackageProvider getAction();

   boolean isEnabled();
}
