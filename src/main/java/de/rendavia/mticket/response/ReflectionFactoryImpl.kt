/*
 * Turns Kotlin callable references into reflection objects. Each function and mutable-property
 * override reads the reference's owner, name, signature and bound receiver, and passes them to a
 * matching implementation class. Class lookups go through ClassReferenceImpl.getOrCreate, while
 * package lookups build a new PackageReference each time. Lambda rendering tries a
 * descriptor-based form first and uses the superclass text otherwise.
 */
package de.rendavia.mticket.response

import kotlin.jvm.internal.CallableReference
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.MutablePropertyReference2
import kotlin.reflect.KMutableProperty2

open class ReflectionFactoryImpl : ReflectionFactory() {
    // Owners that are not implementation containers fall back to the container for local declarations
    private fun ownerOf(reference: CallableReference): DeclarationContainerImpl {
        val owner = reference.owner
        // Any other owner type, such as a plain class reference, gets the shared
        // EmptyContainerForLocal instead of a failed cast.
        return if (owner is DeclarationContainerImpl) owner else EmptyContainerForLocal
    }

    override fun function(reference: FunctionReference): FunctionModifiers {
        return KFunctionImpl(ownerOf(reference), reference.name, reference.signature, reference.boundReceiver)
    }

    override fun getOrCreateKotlinClass(jClass: Class<*>): Destination {
        return ClassReferenceImpl.getOrCreate(jClass)
    }

    override fun getOrCreateKotlinPackage(
        jClass: Class<*>,
        name: String
    ): KDeclarationContainer {
        return PackageReference(jClass, name)
    }

    override fun mutableProperty0(reference: MutablePropertyReference): MutableProperty0 {
        return MutableProperty0Impl(ownerOf(reference), reference.name, reference.signature, reference.boundReceiver)
    }

    override fun mutableProperty1(reference: MutablePropertyReference1): MutableProperty {
        return MutableProperty1Impl(ownerOf(reference), reference.name, reference.signature, reference.boundReceiver)
    }

    override fun mutableProperty2(reference: MutablePropertyReference2): KMutableProperty2<*, *, *> {
        return PropertyImpl2(ownerOf(reference), reference.name, reference.signature, reference.boundReceiver)
    }

    override fun renderLambdaToString(lambda: FunctionBase<*>): String {
        val function = ReflectionHelper.functionOf(lambda)
        // Either lookup can yield null, and the null carries through to the check below.
        val functionImpl = if (function != null) FunctionHelper.kFunctionOf(function) else null
        // Only when both lookups succeed is the lambda rendered from its descriptor with short
        // names; otherwise the superclass rendering is returned.
        return if (functionImpl != null) {
            DescriptorRenderer.SHORT_NAMES_IN_SOURCE_CODE.renderLambda(functionImpl.getDescriptor())
        } else {
            super.renderLambdaToString(lambda)
        }
    }

    override fun renderLambdaToString(lambda: Lambda<*>): String {
        // Passes the lambda to the FunctionBase overload so both overloads share one rendering
        // path.
        return renderLambdaToString(lambda as FunctionBase<*>)
    }
}
