/*
 * Supplies its containing class with one generated member function named clone. The name is built
 * once when the class loads and is shared through CLONE_NAME, the static getter and the companion
 * getter. createFunctions builds that function with the class's this-receiver, two empty lists,
 * the built-in Any type taken from the class's built-ins, open modality and protected visibility,
 * and returns it as a one-element list.
 */
package de.rendavia.mticket.response;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CloneFunctionDescriptor extends GivenFunctionsScope {
    public static final Companion Companion = new Companion(null);
    private static final DeclarationName CLONE_NAME;

    public static final class Companion {
        private Companion() {
        }

        public final DeclarationName getCloneName() {
            return CloneFunctionDescriptor.getCloneName();
        }

        /**
         * The marker argument is ignored; the private no-argument constructor does the work.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    static {
        DeclarationName cloneName = DeclarationName.identifier("clone");
        Intrinsics.checkExpression(cloneName, "identifier(\"clone\")");
        CLONE_NAME = cloneName;
    }

    public CloneFunctionDescriptor(KotlinType2 storageManager, ClassDescriptor2 containingClass) {
        // Java requires super to come first, so the superclass receives both arguments before they
        // are checked.
        super(storageManager, containingClass);
        Intrinsics.checkParameter(storageManager, "storageManager");
        Intrinsics.checkParameter(containingClass, "containingClass");
    }

    public static final DeclarationName getCloneName() {
        return CLONE_NAME;
    }

    @Override
    protected List<FunctionDescriptor2> createFunctions() {
        FunctionDeclaration function = FunctionDeclaration.create(getContainingClass(), AnnotationsHolder.Companion.empty(), CLONE_NAME, ParamsBase.DeclarationDescriptorBuilder.DECLARATION, SourceElementProvider.NO_SOURCE);
        function.initialize(null, getContainingClass().getThisReceiver(), CollectionFunctions.emptyList(), CollectionFunctions.emptyList(), DescriptorLookup.builtInsOf(getContainingClass()).anyType(), MemberModality.OPEN, MemberVisibilities.PROTECTED);
        return CollectionFunctions.listOf(function);
    }
}
