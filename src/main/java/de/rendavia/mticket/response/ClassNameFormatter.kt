package de.rendavia.mticket.response

/**
 * Every function hands off to the one factory picked when this object is first used.
 */
object ClassNameFormatter {
    private val factory: ReflectionFactory
    private val emptyClassArray: Array<KClass<*>>

    init {
        var loaded: ReflectionFactory? = null
        // Fall back to the basic factory when the full implementation cannot be created.
        try {
            // Only these four exceptions fall back. Anything else thrown here escapes the
            // initializer, and then the object cannot be used.
            loaded = FullReflectionFactory::class.java.newInstance() as ReflectionFactory
        } catch (e: ClassCastException) {
        } catch (e: ClassNotFoundException) {
        } catch (e: InstantiationException) {
        } catch (e: IllegalAccessException) {
        }
        // The basic factory is used whenever loading failed.
        factory = loaded ?: ReflectionFactory()
        emptyClassArray = arrayOf()
    }

    @JvmStatic
    fun kotlinClassOf(reference: kotlin.jvm.internal.d): ReflectedClass = factory.createReflectedClass(reference)

    @JvmStatic
    fun kotlinClassFor(jClass: Class<*>): KClass<*> = factory.createKotlinClass(jClass)

    @JvmStatic
    fun kotlinPackageOf(jClass: Class<*>): KotlinPropertyRef = factory.createPackage(jClass, "")

    @JvmStatic
    fun kotlinPackageFor(jClass: Class<*>, name: String): KotlinPropertyRef = factory.createPackage(jClass, name)

    @JvmStatic
    fun mutableProperty0Of(property: MutablePropertyReference): ReflectedMutableProperty =
        factory.createMutableProperty(property)

    @JvmStatic
    fun propertyOf(property: PropertyReference2): ReflectedProperty = factory.createProperty(property)

    @JvmStatic
    fun functionOf(reference: kotlin.jvm.internal.e): ReflectedFunction = factory.createFunction(reference)

    @JvmStatic
    fun renderType(type: TypeReference): String = factory.describeType(type)

    @JvmStatic
    fun renderLambda(lambda: Lambda<*>): String = factory.describeLambda(lambda)
}
