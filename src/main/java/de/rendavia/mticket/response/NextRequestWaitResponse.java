/*
 * Value object holding the wait, in milliseconds, before the next request.
 */
package de.rendavia.mticket.response;

final class NextRequestWaitResponse extends ResponseBase {
    private final long nextRequestWaitMillis;

    NextRequestWaitResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public long getNextRequestWaitMillis() {
        return this.nextRequestWaitMillis;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality accepts any ResponseBase with the same wait, not only this class.
        if (!(obj instanceof ResponseBase)) {
            return false;
        }
        ResponseBase other = (ResponseBase) obj;
        if (this.nextRequestWaitMillis == other.getNextRequestWaitMillis()) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        long j = this.nextRequestWaitMillis;
        // Folds the long's high and low halves as Long.hashCode does, then XORs with 1000003. For
        // example, a wait of 0 gives 1000003.
        return ((int) (j ^ (j >>> 32))) ^ 1000003;
    }

    @Override
    public String toString() {
        return "LogResponse{nextRequestWaitMillis=" + this.nextRequestWaitMillis + '}';
    }
}
