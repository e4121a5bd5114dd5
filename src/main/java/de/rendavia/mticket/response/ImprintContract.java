package de.rendavia.mticket.response;

import com.vallato.terms.ImprintFragment;

public interface ImprintContract extends Fragment2<ImprintFragment> {

    public interface Factory extends Fragment2.Factory<ImprintFragment> {
    }
}
