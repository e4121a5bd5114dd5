package de.rendavia.mticket.response;

import com.vallato.settings.support.SupportCategoryFragment;

public interface SupportCategoryContract extends Fragment2<SupportCategoryFragment> {

  /**
   * Declares nothing beyond what Fragment2.Factory provides.
   */
  public interface Listener extends Fragment2.Factory<SupportCategoryFragment> {
  }
}
