/*
 * Dagger Android injector for SegmentDeparturesFragment, with a nested Builder that acts as its
 * AndroidInjector.Factory.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.pt.segmentdepartures.SegmentDeparturesFragment;

public interface SegmentDeparturesFragmentInjector extends AndroidInjector<SegmentDeparturesFragment> {

   interface Builder extends AndroidInjector.Factory<SegmentDeparturesFragment> {}
}
