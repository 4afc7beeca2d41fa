/*
 * Read-only property with one receiver, as PropertyCreator builds for a non-var descriptor with
 * exactly one receiver. Reading goes through get or invoke, then getter(), which takes a
 * FieldGetter1 from getterCache (supplied by GetterFactory) and calls callAccessor with the
 * receiver. The getter's own invoke loops back through get, so both entry points end at the same
 * accessor call. The Java field is resolved separately through javaField, a publication-mode lazy
 * that runs FieldLoader, which calls computeField.
 */
package app.reflect2;

import java.lang.reflect.Field;

import core.Lazy;
import descriptors.PropertyDescriptor;
import kotlin.LazyThreadSafetyMode;
import reflection.Property1;
import runtime.NullChecks;
import util.Lazies;

public class FieldProperty1<T, V> extends RangeItem<V> implements Property1<T, V> {
    public final LazyValues.Value<FieldGetter1<T, V>> getterCache;
    public final Lazy<Field> javaField;

    public static final class FieldGetter1<T, V> extends RangeItem.Getter<V> implements Property1.Getter<T, V> {
        public final FieldProperty1<T, V> property;

        public FieldGetter1(FieldProperty1<T, ? extends V> property) {
            NullChecks.checkParameter(property, "property");
            this.property = (FieldProperty1<T, V>) property;
        }

        @Override
        public V invoke(T receiver) {
            // Delegates to the owning property's get, so reading through the getter or through the
            // property yields the same value.
            return (V)this.property.get(receiver);
        }

        @Override
        public RangeItem getProperty() {
            return this.property;
        }
    }

    public FieldProperty1(DeclarationContainer container, PropertyDescriptor descriptor) {
        super(container, descriptor);
        NullChecks.checkParameter(container, "container");
        // Both constructors install the same getter supplier and field lazy, so a property made
        // either way resolves its getter and field identically.
        this.getterCache = new LazyValues.Value<>(new GetterFactory(this));
        // PUBLICATION mode lets concurrent first reads each run computeField, but only one result
        // is kept and returned to all of them.
        this.javaField = Lazies.lazy(LazyThreadSafetyMode.PUBLICATION, new FieldLoader(this));
    }

    public FieldProperty1(DeclarationContainer container, String name, String signature, Object boundReceiver) {
        super(container, name, signature, null, boundReceiver);
        NullChecks.checkParameter(container, "container");
        NullChecks.checkParameter(name, "name");
        NullChecks.checkParameter(signature, "signature");
        this.getterCache = new LazyValues.Value<>(new GetterFactory(this));
        this.javaField = Lazies.lazy(LazyThreadSafetyMode.PUBLICATION, new FieldLoader(this));
    }

    @Override
    public V get(T receiver) {
        return getter().callAccessor(receiver);
    }

    @Override
    public V invoke(T receiver) {
        return get(receiver);
    }

    @Override
    public FieldGetter1<T, V> getter() {
        LazyValues.Value<FieldGetter1<T, V>> cache = this.getterCache;
        Object value = cache.get();
        // A null from the supplier fails here, naming "_getter()", instead of surfacing later as a
        // NullPointerException inside callAccessor.
        NullChecks.checkValue(value, "_getter()");
        return (FieldGetter1) value;
    }

    @Override
    public Property1.Getter getGetter() {
        return getter();
    }
}
