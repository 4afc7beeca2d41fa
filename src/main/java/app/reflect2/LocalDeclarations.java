/*
 * Declaration container for local declarations, shared through one instance. Every lookup except
 * getLocalProperty throws a ReflectionError through unsupported(). getLocalProperty answers null
 * for any number.
 */
package app.reflect2;

import java.util.Collection;

import core.ReflectionError;
import descriptors.ConstructorDescriptor;
import descriptors.FunctionDescriptor;
import descriptors.PropertyDescriptor;
import names.Name;

public final class LocalDeclarations extends DeclarationContainer {
    /**
     * Single shared instance; the class declares no fields of its own, so one instance serves
     * every caller.
     */
    public static final LocalDeclarations INSTANCE = new LocalDeclarations();

    @Override
    public Collection<ConstructorDescriptor> getConstructors() {
        unsupported();
        // Never reached, since unsupported() always throws; it lets the method compile without a
        // return value.
        throw null;
    }

    @Override
    public Collection<FunctionDescriptor> getFunctions(Name name) {
        unsupported();
        throw null;
    }

    /**
     * The only lookup that does not throw: any number, including negative ones, yields null.
     */
    @Override
    public PropertyDescriptor getLocalProperty(int number) {
        return null;
    }

    @Override
    public Collection<PropertyDescriptor> getProperties(Name name) {
        unsupported();
        throw null;
    }

    @Override
    public Class<?> getJavaClass() {
        unsupported();
        throw null;
    }

    /**
     * Declared to return Void but always throws, which is why each caller follows it with a throw
     * that is never reached.
     */
    public final Void unsupported() {
        throw new ReflectionError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection",
                1);
    }
}
