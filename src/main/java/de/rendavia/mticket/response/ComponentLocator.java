/*
 * Keeps one process-wide Component, created on first request and reused afterwards. getComponent
 * returns the cached value, and only goes to the synchronized resolver while none exists; the
 * resolver checks again under the lock, so concurrent first calls create just one. Creation tries
 * a stored provider first, then the application context if it is a ComponentProvider, and finally
 * a default component built from the given context.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import com.google.firebase.components.Component;

public final class ComponentLocator {
   public static final ComponentLocator instance = new ComponentLocator();
   private static ComponentProvider provider;
   private static Component component;

   private ComponentLocator() {
   }

   public static final Component getComponent(Context context) {
      Intrinsics.f(context, "context");
      Component current = component;
      // Once a component is cached, callers get it without taking the lock.
      return current == null ? instance.resolveComponent(context) : current;
   }

   // Uses the stored provider first, then the application context, then the default component.
   private final synchronized Component resolveComponent(Context context) {
      Component current = component;
      if (current == null) {
         ComponentProvider currentProvider = provider;
         Component created;
         if (currentProvider == null) {
            created = null;
         } else {
            created = currentProvider.newComponent();
         }
         if (created == null) {
            Context applicationContext = context.getApplicationContext();
            ComponentProvider appProvider;
            if (applicationContext instanceof ComponentProvider) {
               appProvider = (ComponentProvider)applicationContext;
            } else {
               appProvider = null;
            }
            if (appProvider == null) {
               created = null;
            } else {
               created = appProvider.newComponent();
            }
            if (created == null) {
               created = Component.Companion.create(context);
            }
         }
         // The provider is consulted at most once: it is cleared after the first resolution
         // whether or not it produced the component.
         provider = null;
         component = created;
         return created;
      }
      return current;
   }
}
