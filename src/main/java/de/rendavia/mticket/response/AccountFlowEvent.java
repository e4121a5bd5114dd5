/*
 * A closed set of events for an account flow, each a nested subclass of this sealed base. Three
 * events carry data: the result of a requirements request, a list of requirements with a flag
 * saying whether they were fulfilled, and the result of an account registration. Those three
 * compare and hash by their fields. The other seven carry no data and are singletons reached
 * through INSTANCE. Every subclass builds its base through the marker constructor at the end of
 * the file, which forwards to the private no-argument one.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.ProviderWithRequirements;
import com.vallato.core.model.Requirement;
import com.vallato.core.model.User;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The permits clause allows only these ten nested classes to extend the base, so code that
 * branches on the event type can cover exactly these cases.
 */
@StabilityInferred(parameters = 0)
public abstract sealed class AccountFlowEvent permits AccountFlowEvent.RequirementsResponseReturned, AccountFlowEvent.RequirementsFulfilled,
        AccountFlowEvent.RegisterAccountResultReturned, AccountFlowEvent.Idle, AccountFlowEvent.Loading, AccountFlowEvent.Success,
        AccountFlowEvent.Failure, AccountFlowEvent.Cancelled, AccountFlowEvent.Retry, AccountFlowEvent.Dismissed {

    /**
     * Carries the outcome of fetching a provider together with its requirements, stored as given.
     */
    @StabilityInferred(parameters = 0)
    public static final class RequirementsResponseReturned extends AccountFlowEvent {
        private final Result<ProviderWithRequirements> result;

        public RequirementsResponseReturned(Result<ProviderWithRequirements> result) {
            // Passing null selects the marker constructor of the base, which ignores its argument
            // and runs the private no-argument constructor.
            super(null);
            Intrinsics.f(result, "result");
            this.result = result;
        }

        public final Result<ProviderWithRequirements> getResult() {
            return this.result;
        }

        /**
         * Equality depends only on the wrapped result, the same field hashCode uses, so equal
         * events hash alike.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RequirementsResponseReturned)) {
                return false;
            }
            RequirementsResponseReturned requirementsResponseReturned = (RequirementsResponseReturned) obj;
            return Intrinsics.b(this.result, requirementsResponseReturned.result);
        }

        public int hashCode() {
            return this.result.hashCode();
        }

        public String toString() {
            return "RequirementsResponseReturned(result=" + this.result + ")";
        }
    }

    /**
     * Carries the requirements that were handled plus a flag telling whether they were fulfilled.
     */
    @StabilityInferred(parameters = 0)
    public static final class RequirementsFulfilled extends AccountFlowEvent {
        private final List<Requirement> requirements;
        private final boolean wasFulfilled;

        public RequirementsFulfilled(List<Requirement> requirements, boolean wasFulfilled) {
            super(null);
            Intrinsics.f(requirements, "requirements");
            this.requirements = requirements;
            this.wasFulfilled = wasFulfilled;
        }

        public final List<Requirement> getRequirements() {
            return this.requirements;
        }

        public final boolean getWasFulfilled() {
            return this.wasFulfilled;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RequirementsFulfilled)) {
                return false;
            }
            RequirementsFulfilled requirementsFulfilled = (RequirementsFulfilled) obj;
            // Both the requirements list and the flag must match, so the same list with a
            // different flag is a different event.
            return Intrinsics.b(this.requirements, requirementsFulfilled.requirements) && this.wasFulfilled == requirementsFulfilled.wasFulfilled;
        }

        public int hashCode() {
            // Combines the list hash with the flag as 0 or 1; for example a list hash of 5 with
            // wasFulfilled true gives 5 * 31 + 1 = 156.
            int hashCode = this.requirements.hashCode() * 31;
            return hashCode + (this.wasFulfilled ? 1 : 0);
        }

        public String toString() {
            return "RequirementsFulfilled(requirements=" + this.requirements + ", wasFulfilled=" + this.wasFulfilled + ")";
        }
    }

    /**
     * Carries the outcome of registering an account, holding a User on success.
     */
    @StabilityInferred(parameters = 0)
    public static final class RegisterAccountResultReturned extends AccountFlowEvent {
        private final Result<User> result;

        public RegisterAccountResultReturned(Result<User> result) {
            super(null);
            Intrinsics.f(result, "result");
            this.result = result;
        }

        public final Result<User> getResult() {
            return this.result;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RegisterAccountResultReturned)) {
                return false;
            }
            RegisterAccountResultReturned registerAccountResultReturned = (RegisterAccountResultReturned) obj;
            return Intrinsics.b(this.result, registerAccountResultReturned.result);
        }

        public int hashCode() {
            return this.result.hashCode();
        }

        public String toString() {
            return "RegisterAccountResultReturned(result=" + this.result + ")";
        }
    }

    /**
     * The private constructor and the single INSTANCE mean there is only one Idle object, so the
     * identity equality inherited from Object is enough; the following singleton events use the
     * same pattern.
     */
    @StabilityInferred(parameters = 0)
    public static final class Idle extends AccountFlowEvent {
        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Loading extends AccountFlowEvent {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Success extends AccountFlowEvent {
        public static final Success INSTANCE = new Success();

        private Success() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Failure extends AccountFlowEvent {
        public static final Failure INSTANCE = new Failure();

        private Failure() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Cancelled extends AccountFlowEvent {
        public static final Cancelled INSTANCE = new Cancelled();

        private Cancelled() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Retry extends AccountFlowEvent {
        public static final Retry INSTANCE = new Retry();

        private Retry() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Dismissed extends AccountFlowEvent {
        public static final Dismissed INSTANCE = new Dismissed();

        private Dismissed() {
            super(null);
        }
    }

    /**
     * Private, so only the nested subclasses can create an event, which keeps the set closed.
     */
    private AccountFlowEvent() {
    }

    /**
     * The marker argument is never read; subclasses pass null only to select this constructor.
     */
    public /* synthetic */ AccountFlowEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
