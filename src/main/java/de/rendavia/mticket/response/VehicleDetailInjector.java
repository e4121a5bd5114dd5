/*
 * Member-less interface that binds yw3's type argument to VehicleDetailState.
 */
package de.rendavia.mticket.response;

public interface VehicleDetailInjector extends yw3<VehicleDetailState> {

}
