package de.rendavia.mticket.response;

import com.vallato.pt.segmentdepartures.SegmentDeparturesFragment;

/**
 * Injector for SegmentDeparturesFragment.
 */
public interface SegmentDeparturesFragmentInjector extends Fragment2<SegmentDeparturesFragment> {

   interface Builder extends Fragment2.Factory<SegmentDeparturesFragment> {}
}
