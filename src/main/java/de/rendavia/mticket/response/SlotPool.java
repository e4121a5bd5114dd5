/*
 * Hands out reusable slots from a growable array, guarded by the pool's monitor. acquire claims a
 * slot and increments count, and release decrements count and resumes any continuations waiting on
 * the freed slot. When availableFlow is set, each acquire adjusts it by +1 and each release by -1,
 * both after the lock is dropped. Subclasses supply the slot type through createSlot and
 * newSlotArray.
 */
package de.rendavia.mticket.response;

import java.util.Arrays;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class SlotPool<S extends Slot<?>> {
    private int count;
    private m82<Integer> availableFlow;
    private S[] slots;
    private int nextIndex;

    public static final int countOf(SlotPool pool) {
        return pool.count;
    }

    public static final Slot<?>[] slotsOf(SlotPool pool) {
        return pool.slots;
    }

    protected final S acquire() {
        Slot<?>[] slots;
        Slot<?> slot;
        m82<Integer> availableFlow;
        synchronized (this) {
            slots = getSlots();
            if (slots == null) {
                S[] newSlots = newSlotArray(2);
                slots = newSlots;
                this.slots = newSlots;
            } else if (getCount() >= slots.length) {
                Slot<?>[] grownSlots = Arrays.copyOf(slots, slots.length * 2);
                Intrinsics.e(grownSlots, "java.util.Arrays.copyOf(this, newSize)");
                slots = grownSlots;
                this.slots = (S[]) grownSlots;
            }
            // Scan from the last position until a slot can be claimed, creating slots on demand.
            int startIndex = this.nextIndex;
            while (true) {
                slot = slots[startIndex];
                if (slot == null) {
                    slot = createSlot();
                    slots[startIndex] = slot;
                }
                // The cursor moves past the examined slot and wraps to 0, so nextIndex ends just
                // after the claimed slot and the next acquire starts its scan there.
                startIndex++;
                if (startIndex >= slots.length) {
                    startIndex = 0;
                }
                if (slot.tryAcquire(this)) {
                    break;
                }
            }
            this.nextIndex = startIndex;
            this.count = getCount() + 1;
            availableFlow = this.availableFlow;
        }
        // The flow is adjusted only after the synchronized block ends, so this call runs without
        // holding the pool's lock.
        if (availableFlow != null) {
            kotlinx.coroutines.flow.b.d(availableFlow, 1);
        }
        return (S) slot;
    }

    protected final void release(S s) {
        m82<Integer> availableFlow;
        Continuation[] waiters;
        synchronized (this) {
            this.count = getCount() - 1;
            availableFlow = this.availableFlow;
            if (getCount() == 0) {
                // Once no slots are in use, the next scan restarts from index 0.
                this.nextIndex = 0;
            }
            // Waiters are taken while the lock is held but resumed after it is released, so
            // resumed code does not run inside the pool's monitor.
            waiters = s.takeWaiters(this);
        }
        // Resume everything that was waiting on the freed slot.
        Continuation[] pending = waiters;
        int length = pending.length;
        for (int i = 0; i < length; i++) {
            Continuation continuation = pending[i];
            if (continuation != null) {
                Unit unitValue = Unit.INSTANCE;
                bc3.a companion = bc3.a;
                continuation.resumeWith(bc3.a(unitValue));
            }
        }
        if (availableFlow != null) {
            kotlinx.coroutines.flow.b.d(availableFlow, -1);
        }
    }

    protected final int getCount() {
        return this.count;
    }

    protected final S[] getSlots() {
        return this.slots;
    }

    protected abstract S createSlot();

    protected abstract S[] newSlotArray(int i);
}
