/*
 * Pairs an immutable computed value of any type with the Annotations attached while producing it,
 * and gives the pair value semantics. Two instances are equal only when both the result and the
 * annotations compare equal through Intrinsics.areEqual, and hashCode combines the same two
 * fields, so equal instances hash alike.
 */
package de.rendavia.mticket.response;

final class EnhancementResult<T> {
    private final Annotations enhancementAnnotations;
    private final T result;

    public EnhancementResult(T result, Annotations annotations) {
        this.result = result;
        this.enhancementAnnotations = annotations;
    }

    public final T getResult() {
        return this.result;
    }

    public final Annotations getEnhancementAnnotations() {
        return this.enhancementAnnotations;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnhancementResult)) {
            return false;
        }
        EnhancementResult enhancementResult = (EnhancementResult) obj;
        if (!Intrinsics.areEqual(this.result, enhancementResult.result) || !Intrinsics.areEqual(this.enhancementAnnotations, enhancementResult.enhancementAnnotations)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        T result = this.result;
        int i = 0;
        // A null field contributes 0. Otherwise the result's hash is multiplied by 31 before the
        // annotations' hash is added, so hashes 2 and 5 give 2*31+5 = 67.
        int hashCode = (result == null ? 0 : result.hashCode()) * 31;
        Annotations annotations = this.enhancementAnnotations;
        if (annotations != null) {
            i = annotations.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        return "EnhancementResult(result=" + this.result + ", enhancementAnnotations=" + this.enhancementAnnotations + ")";
    }
}
