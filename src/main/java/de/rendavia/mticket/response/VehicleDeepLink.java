/*
 * Holds a provider id and a vehicle id, both required non-null at construction and read-only
 * afterwards. The superclass constructor receives null.
 */
package de.rendavia.mticket.response;

public final class VehicleDeepLink extends ConstructorGuard {
	private final String providerId;
	private final String vehicleId;

	
	public VehicleDeepLink(final String providerId, final String vehicleId) {
		super(null);
		
		// Both checks run before any field is set, so a null argument stops construction.
		Intrinsics.checkParameterIsNotNull(providerId, "providerId");
		Intrinsics.checkParameterIsNotNull(vehicleId, "vehicleId");
		
		
		this.providerId = providerId;
		
		this.vehicleId = vehicleId;
	}
	
	
	public final String getProviderId() {
		return this.providerId;
	}
	
	
	public final String getVehicleId() {
		return this.vehicleId;
	}
}
