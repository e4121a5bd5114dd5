/*
 * Component that can build its presenter, returned as a PackageProvider.
 */
package de.rendavia.mticket.response;

public interface Presentable extends Component {
    PackageProvider createPresenter();
}
