/*
 * Finds classes by a Request key, finds package info by qualified name, and lists package part
 * names. Request bundles a required class identifier with optional class file bytes found earlier
 * and an optional outer class. These three fields drive equals, hashCode and toString.
 */
package de.rendavia.mticket.response;

import java.util.Arrays;
import java.util.Set;
import kotlin.jvm.internal.DefaultConstructorMarker;

public interface KotlinClassFinder {

    final class Request {
        private final ClassIdentifier classId;
        private final byte[] classFileContent;
        private final ClassSource outerClass;

        public Request(ClassIdentifier classId, byte[] classFileContent, ClassSource outerClass) {
            Intrinsics.checkNotNullParameter(classId, "classId");
            this.classId = classId;
            this.classFileContent = classFileContent;
            this.outerClass = outerClass;
        }

        public final ClassIdentifier getClassId() {
            return this.classId;
        }

        /**
         * Default-argument constructor. Mask bit value 2 replaces the class bytes with null, and
         * bit value 4 replaces the outer class with null. For example, mask 6 yields
         * Request(classId, null, null).
         */
        public Request(ClassIdentifier classId, byte[] bArr, ClassSource classSource, int i, DefaultConstructorMarker constructorMarker) {
            this(classId, (i & 2) != 0 ? null : bArr, (i & 4) != 0 ? null : classSource);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Request)) {
                return false;
            }
            Request request = (Request) other;
            if (!Intrinsics.areEqual(this.classId, request.classId) || !Intrinsics.areEqual(this.classFileContent, request.classFileContent) || !Intrinsics.areEqual(this.outerClass, request.outerClass)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Fields are combined with the multiplier 31. A null byte array and a null outer class
            // each contribute 0, and the bytes are hashed by content through Arrays.hashCode.
            int hashCode = this.classId.hashCode() * 31;
            byte[] bArr = this.classFileContent;
            int i = 0;
            int hashCode2 = (hashCode + (bArr == null ? 0 : Arrays.hashCode(bArr))) * 31;
            ClassSource classSource = this.outerClass;
            if (classSource != null) {
                i = classSource.hashCode();
            }
            return hashCode2 + i;
        }

        @Override
        public String toString() {
            // Labels the byte array previouslyFoundClassFileContent and prints its full contents,
            // which can be long for large class files.
            return "Request(classId=" + this.classId + ", previouslyFoundClassFileContent=" + Arrays.toString(this.classFileContent) + ", outerClass=" + this.outerClass + ")";
        }
    }

    ClassSource findKotlinClass(Request request);

    JavaPackageInfo findPackage(QualifiedName fqName);

    Set<String> getPackagePartNames(QualifiedName fqName);
}
