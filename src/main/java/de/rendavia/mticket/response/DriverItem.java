/*
 * Value object pairing an optional driver with an optional car. Equality and the hash both combine
 * the two fields. The getters derive an id from the car's plate number and a name from the driver,
 * and each is null when its part is missing.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Car;
import com.vallato.core.model.Driver;

public final class DriverItem {
    private final Car car;
    private final Driver driver;

    public DriverItem(Driver driver, Car car) {
        this.driver = driver;
        this.car = car;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DriverItem)) {
            return false;
        }
        DriverItem driverItem = (DriverItem) obj;
        // Both fields are compared null-safely, so two items with no driver and no car are equal.
        if (Intrinsics.areEqual(this.driver, driverItem.driver) && Intrinsics.areEqual(this.car, driverItem.car)) {
            return true;
        }
        return false;
    }

    public final Car getCar() {
        return this.car;
    }

    public final Driver getDriver() {
        return this.driver;
    }

    /** What identifies the row's ride: the plate number of the car, null without a car. */
    public final String getId() {
        return this.car == null ? null : this.car.getPlateNumber();
    }

    /** The driver's name, null without a driver. */
    public final String getName() {
        return this.driver == null ? null : this.driver.getName();
    }

    @Override
    public int hashCode() {
        // The hash is 31 * driverHash + carHash, with a null field counting as 0. It uses the same
        // fields as equals, so two items with no driver and no car both hash to 0.
        Driver driver = this.driver;
        int carHash = 0;
        int driverHash = (driver == null ? 0 : driver.hashCode()) * 31;
        Car car = this.car;
        if (car != null) {
            carHash = car.hashCode();
        }
        return driverHash + carHash;
    }

    @Override
    public String toString() {
        return "DriverItem(driver=" + this.driver + ", car=" + this.car + ")";
    }
}
