/*
 * Builds once, when the class loads, the static name value made from the string kotlin.suspend,
 * which callers read through suspendFqName.
 */
package de.rendavia.mticket.response;

public final class SuspendNames {
   public static final v01 suspendFqName;

   static {
      Object root = v01.b;
      suspendFqName = new v01("kotlin.suspend");
      v01 parent = kotlin.reflect.jvm.internal.impl.builtins.d.g;
      l92 name = l92.l("suspend");
      Intrinsics.e(name, "identifier(\"suspend\")");
      new vp(parent, name);
   }
}
