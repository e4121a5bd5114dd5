/*
 * Callback interface that receives a new bearing value together with its accuracy.
 */
package de.rendavia.mticket.response;

import com.vallato.map.bearing.Accuracy;

public interface BearingListener {
    void onBearingChanged(float bearing, Accuracy accuracy);
}
