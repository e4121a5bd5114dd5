/*
 * Abstract Runnable base that carries a delay in milliseconds and a CountableView; the no-argument
 * constructor uses zero delay and EmptyCounter.INSTANCE.
 */
package de.rendavia.mticket.response;

public abstract class DelayedTask implements Runnable {

    public long delayMillis;
    public CountableView dispatcher;

    public DelayedTask() {
        this(0, EmptyCounter.INSTANCE);
    }

    public DelayedTask(long delayMillis, CountableView dispatcher) {
        this.delayMillis = delayMillis;
        this.dispatcher = dispatcher;
    }

}
