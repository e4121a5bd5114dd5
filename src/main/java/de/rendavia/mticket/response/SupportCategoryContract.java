/*
 * Dagger AndroidInjector for SupportCategoryFragment, with Listener as the factory interface that
 * creates it.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.settings.support.SupportCategoryFragment;

public interface SupportCategoryContract extends AndroidInjector<SupportCategoryFragment> {

  /**
   * Declares nothing beyond what AndroidInjector.Factory provides.
   */
  public interface Listener extends AndroidInjector.Factory<SupportCategoryFragment> {
  }
}
