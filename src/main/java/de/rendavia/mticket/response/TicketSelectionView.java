/*
 * View contract that adds close() and a RemoteResultCallback setter to BaseView.
 */
package de.rendavia.mticket.response;

public interface TicketSelectionView extends BaseContract.BaseView {

    void close();

    void setListener(RemoteResultCallback listener);

}
