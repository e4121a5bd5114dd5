/*
 * Routes Java classes, compiled property and function references and lambdas through one
 * ReflectionFactory, and returns the matching Kotlin reflection objects or type text. The factory
 * is picked once, when the object initializes: the full reflection implementation if it can be
 * instantiated, otherwise the basic ReflectionFactory. Most public methods are aliases that
 * forward to kotlinClassFor or propertyOf, so a change to those two changes all of the aliases as
 * well.
 */
package de.rendavia.mticket.response

import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.MutablePropertyReference2
import kotlin.jvm.internal.PropertyReference
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.PropertyReference2 as RealPropertyReference2
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.ReflectionFactoryImpl as FullReflectionFactory

object ClassNameFormatter {
    /**
     * Written only in init and read by every method. With the basic factory, the returned objects
     * support less reflection than with the full one.
     */
    private val factory: ReflectionFactory
    private val emptyClassArray: Array<KClass<*>>

    init {
        var loaded: ReflectionFactory? = null
        // Fall back to the basic factory when the full implementation cannot be created.
        try {
            // If this throws one of the four caught exceptions, loaded stays null and the fallback
            // below applies. Any other throwable propagates out of init.
            loaded = FullReflectionFactory::class.java.newInstance() as ReflectionFactory
        } catch (e: ClassCastException) {
        } catch (e: ClassNotFoundException) {
        } catch (e: InstantiationException) {
        } catch (e: IllegalAccessException) {
        }
        factory = loaded ?: ReflectionFactory()
        emptyClassArray = arrayOf()
    }

    @JvmStatic
    fun kotlinClassOf(jClass: Class<*>): KClass<*> = factory.getOrCreateKotlinClass(jClass)

    /**
     * The cast is unchecked. It holds because the factory returns the KClass of exactly jClass.
     */
    @JvmStatic
    fun <T : Any> kotlinClassFor(jClass: Class<T>): KClass<T> = factory.getOrCreateKotlinClass(jClass) as KClass<T>

    /** The KClass of jClass under the other names callers use. */
    @JvmStatic
    fun <T : Any> getOrCreateKotlinClass(jClass: Class<T>): KClass<T> = kotlinClassFor(jClass)

    @JvmStatic
    fun getKotlinClass(jClass: Class<*>): KClass<*> = kotlinClassFor(jClass)

    @JvmStatic
    fun kotlinClass(jClass: Class<*>): KClass<*> = kotlinClassFor(jClass)

    @JvmStatic
    fun <T : Any> classOf(jClass: Class<T>): KClass<T> = kotlinClassFor(jClass)

    @JvmStatic
    fun <T : Any> forClass(jClass: Class<T>): KClass<T> = kotlinClassFor(jClass)

    @JvmStatic
    fun <T : Any> keyFor(jClass: Class<T>): KClass<T> = kotlinClassFor(jClass)

    /**
     * Returns the KClass itself, not a formatted name.
     */
    @JvmStatic
    fun format(jClass: Class<*>): KClass<*> = kotlinClassFor(jClass)

    /**
     * An empty module name is passed to the factory.
     */
    @JvmStatic
    fun kotlinPackageOf(jClass: Class<*>): KDeclarationContainer = factory.getOrCreateKotlinPackage(jClass, "")

    /**
     * name goes to the factory as the module name of the package.
     */
    @JvmStatic
    fun kotlinPackageFor(jClass: Class<*>, name: String): KDeclarationContainer = factory.getOrCreateKotlinPackage(jClass, name)

    @JvmStatic
    fun mutableProperty0Of(property: MutablePropertyReference0): KMutableProperty0<*> =
        factory.mutableProperty0(property)

    /** Any property reference, handed to the factory method of its kind. */
    @JvmStatic
    fun propertyOf(property: PropertyReference): KProperty<*> = when (property) {
        is MutablePropertyReference0 -> factory.mutableProperty0(property)
        is MutablePropertyReference1 -> factory.mutableProperty1(property)
        is MutablePropertyReference2 -> factory.mutableProperty2(property)
        is PropertyReference0 -> factory.property0(property)
        is PropertyReference1 -> factory.property1(property)
        is RealPropertyReference2 -> factory.property2(property)
        else -> property
    }

    @JvmStatic
    fun property(property: PropertyReference): KProperty<*> = propertyOf(property)

    /**
     * Read-only references are accepted too, and propertyOf then returns a read-only KProperty.
     */
    @JvmStatic
    fun mutableProperty(property: PropertyReference): KProperty<*> = propertyOf(property)

    @JvmStatic
    fun mutableProperty1(property: PropertyReference): KProperty<*> = propertyOf(property)

    @JvmStatic
    fun f(property: PropertyReference): KProperty<*> = propertyOf(property)

    @JvmStatic
    fun functionOf(reference: FunctionReference): KFunction<*> = factory.function(reference)

    /**
     * The overload is picked by the argument's static type. A PropertyReference lands here and
     * yields a KProperty, not a KFunction.
     */
    @JvmStatic
    fun functionOf(property: PropertyReference): KProperty<*> = propertyOf(property)

    /** The lambda's type as text, such as (kotlin.String) -> kotlin.Unit. */
    @JvmStatic
    fun renderType(lambda: FunctionBase<*>): String = factory.renderLambdaToString(lambda)

    /**
     * Lambda extends FunctionBase, so this gives the same text as renderType for the same lambda.
     */
    @JvmStatic
    fun renderLambda(lambda: Lambda<*>): String = factory.renderLambdaToString(lambda)
}
