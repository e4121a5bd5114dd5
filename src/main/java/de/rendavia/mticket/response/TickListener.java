/*
 * Callback interface that receives one long value per tick through onTick.
 */
package de.rendavia.mticket.response;

public interface TickListener {
    void onTick(long j);
}
