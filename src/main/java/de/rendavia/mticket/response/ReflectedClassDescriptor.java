/*
 * Named element bound to a Java Class. The parent gets the name and null, and createPresenter asks
 * PackageProviderFactory for a provider built from that class.
 */
package de.rendavia.mticket.response;

import kotlin.reflect.jvm.internal.impl.name.Name;

public final class ReflectedClassDescriptor extends NamedElement implements Presentable {

    private final Class<?> javaClass;

    public ReflectedClassDescriptor(Name name, Class<?> cls) {
        super(name, null);
        Intrinsics.checkParameter(cls, "klass");
        this.javaClass = cls;
    }

    @Override
    public PackageProvider createPresenter() {
        return PackageProviderFactory.Companion.forClass(this.javaClass);
    }
}
