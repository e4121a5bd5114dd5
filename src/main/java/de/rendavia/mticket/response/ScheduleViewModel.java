/*
 * Holds schedule state for one screen: departures, times and a loading flag. Each is kept in a
 * MutableLiveData and exposed read-only through a LiveData field that points at the same object.
 * Setters push new values to observers, and only departures can be cleared back to null.
 */
package de.rendavia.mticket.response;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.vallato.core.model.ScheduleWithStopWithDepartures;
import com.vallato.core.model.ScheduleWithStopWithTimes;

public final class ScheduleViewModel extends ViewModel {
    private final MutableLiveData<ScheduleWithStopWithDepartures> departuresData;
    private final LiveData<ScheduleWithStopWithDepartures> departuresLiveData;
    private final MutableLiveData<Boolean> loadingData;
    private final LiveData<Boolean> loadingLiveData;
    private final MutableLiveData<ScheduleWithStopWithTimes> timesData;
    private final LiveData<ScheduleWithStopWithTimes> timesLiveData;

    public ScheduleViewModel() {
        MutableLiveData<ScheduleWithStopWithDepartures> mutableLiveData = new MutableLiveData<>();
        this.departuresData = mutableLiveData;
        this.departuresLiveData = mutableLiveData;
        MutableLiveData<ScheduleWithStopWithTimes> mutableLiveData2 = new MutableLiveData<>();
        this.timesData = mutableLiveData2;
        this.timesLiveData = mutableLiveData2;
        MutableLiveData<Boolean> mutableLiveData3 = new MutableLiveData<>();
        this.loadingData = mutableLiveData3;
        // Loading holds no value until the first setLoading call, so observers at first receive
        // nothing rather than false.
        this.loadingLiveData = mutableLiveData3;
    }

    public final void clearDepartures() {
        // LiveData's setValue must run on the main thread, as in every setter here; observers then
        // receive null and must handle it.
        this.departuresData.setValue(null);
    }

    public final LiveData<ScheduleWithStopWithDepartures> getDepartures() {
        return this.departuresLiveData;
    }

    public final LiveData<Boolean> getLoading() {
        return this.loadingLiveData;
    }

    public final LiveData<ScheduleWithStopWithTimes> getTimes() {
        return this.timesLiveData;
    }

    /**
     * Requires non-null data; clearDepartures is the only way to empty departures again.
     */
    public final void setDepartures(ScheduleWithStopWithDepartures scheduleWithStopWithDepartures) {
        Intrinsics.f(scheduleWithStopWithDepartures, "data");
        this.departuresData.setValue(scheduleWithStopWithDepartures);
    }

    public final void setLoading(boolean z) {
        this.loadingData.setValue(Boolean.valueOf(z));
    }

    public final void setTimes(ScheduleWithStopWithTimes scheduleWithStopWithTimes) {
        Intrinsics.f(scheduleWithStopWithTimes, "data");
        this.timesData.setValue(scheduleWithStopWithTimes);
    }
}
