/*
 * Descriptor visitor that turns a function or property descriptor into the matching reflection
 * object for one declaration container. Getters, setters and constructors are all treated as
 * functions and become ReflectedFunction. Properties go through visitProperty, which picks one of
 * six classes from mutability and receiver count. Every other descriptor kind yields null. The
 * data argument must be a Unit and is cast before its null check.
 */
package app.reflect2;

import core.ReflectionError;
import core.Unit;
import descriptorimpl.PropertyDescriptorImpl;
import descriptorimpl.VariableDescriptorImpl;
import descriptors.ClassDescriptor;
import descriptors.ConstructorDescriptor;
import descriptors.DescriptorVisitor;
import descriptors.FunctionDescriptor;
import descriptors.GetterDescriptor;
import descriptors.ModuleDescriptor;
import descriptors.PackageFragmentDescriptor;
import descriptors.PackageViewDescriptor;
import descriptors.PropertyDescriptor;
import descriptors.ReceiverParameterDescriptor;
import descriptors.SetterDescriptor;
import descriptors.TypeAliasDescriptor;
import descriptors.TypeParameterDescriptor;
import descriptors.ValueParameterDescriptor;
import runtime.NullChecks;

public class PropertyCreator implements DescriptorVisitor {
    /**
     * Passed into every object this visitor creates, so all results belong to the same container.
     */
    public final DeclarationContainer container;

    public PropertyCreator(DeclarationContainer container) {
        NullChecks.checkParameter(container, "container");
        this.container = container;
    }

    @Override
    public Object visitFunction(FunctionDescriptor descriptor, Object data) {
        // The cast runs before the null check, so a non-Unit data fails with ClassCastException
        // rather than the named parameter check.
        Unit unit = (Unit) data;
        NullChecks.checkParameter(descriptor, "descriptor");
        NullChecks.checkParameter(unit, "data");
        // A new ReflectedFunction is created on each visit; nothing is cached here.
        return new ReflectedFunction(this.container, descriptor);
    }

    @Override
    public Object visitSetter(SetterDescriptor descriptor, Object data) {
        // Setters reuse visitFunction, so a setter descriptor becomes a plain ReflectedFunction,
        // not a property object.
        return visitFunction(descriptor, data);
    }

    // The property class depends on mutability and on the number of receivers
    @Override
    public Object visitProperty(PropertyDescriptor descriptor, Object data) {
        // Only data is checked; a null descriptor fails below when its receiver fields are read.
        NullChecks.checkParameter((Unit) data, "data");
        // receiverCount counts receivers from 0 to 2. A top-level property gives 0, a member gives 1, and an
        // extension declared inside a class has both, giving 2.
        int receiverCount = 0 + (((PropertyDescriptorImpl)descriptor).dispatchReceiver != null ? 1 : 0) + (((PropertyDescriptorImpl)descriptor).extensionReceiver != null ? 1 : 0);
        // isVar chooses the mutable family; the receiver count then selects the arity the same way
        // for both families.
        if (((VariableDescriptorImpl)descriptor).isVar) {
            Object property;
            if (receiverCount == 0) {
                property = new MutableFieldProperty0(this.container, descriptor);
            } else if (receiverCount == 1) {
                property = new MutableFieldProperty1(this.container, descriptor);
            } else if (receiverCount == 2) {
                property = new MutableFieldProperty2(this.container, descriptor);
            } else {
                throw new ReflectionError("Unsupported property: " + descriptor, 1);
            }
            return property;
        } else {
            if (receiverCount == 0) {
                return new FieldProperty0<>(this.container, descriptor);
            } else if (receiverCount == 1) {
                return new FieldProperty1(this.container, descriptor);
            } else if (receiverCount == 2) {
                return new FieldProperty2(this.container, descriptor);
            }
            else {
                throw new ReflectionError("Unsupported property: " + descriptor, 1);
            }
        }
    }

    @Override
    public Object visitGetter(GetterDescriptor descriptor, Object data) {
        return visitFunction(descriptor, data);
    }

    @Override
    public Object visitConstructor(ConstructorDescriptor descriptor, Object data) {
        return visitFunction(descriptor, data);
    }

    /**
     * This and the remaining visit methods return null, so a caller gets no reflection object for
     * type aliases, classes, packages, modules, type parameters, value parameters or receiver
     * parameters.
     */
    @Override
    public Object visitTypeAlias(TypeAliasDescriptor descriptor, Object data) {
        return null;
    }

    @Override
    public Object visitClass(ClassDescriptor descriptor, Object data) {
        return null;
    }

    @Override
    public Object visitPackageFragment(PackageFragmentDescriptor descriptor, Object data) {
        return null;
    }

    @Override
    public Object visitPackageView(PackageViewDescriptor descriptor, Object data) {
        return null;
    }

    @Override
    public Object visitTypeParameter(TypeParameterDescriptor descriptor, Object data) {
        return null;
    }

    @Override
    public Object visitModule(ModuleDescriptor descriptor, Object data) {
        return null;
    }

    @Override
    public Object visitValueParameter(ValueParameterDescriptor descriptor, Object data) {
        return null;
    }

    @Override
    public Object visitReceiverParameter(ReceiverParameterDescriptor descriptor, Object data) {
        return null;
    }

}
