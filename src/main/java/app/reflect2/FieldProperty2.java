/*
 * Read-only property with two receivers, together with its getter type. call, invoke and the
 * getter's invoke all end in callAccessor(d, e) on the single getter obtained from getterCache;
 * the getter's invoke routes back through the property's call. Two local classes declared in the
 * constructor supply the getter and, through a publication-mode lazy, the Java field from
 * computeField. They play the parts that GetterFactory and FieldLoader play for the one-receiver
 * property.
 */
package app.reflect2;

import java.lang.reflect.Field;

import core.Lazy;
import descriptors.PropertyDescriptor;
import functions.Function0;
import functions.Function2;
import kotlin.LazyThreadSafetyMode;
import runtime.LambdaBase;
import runtime.NullChecks;
import util.Lazies;

/**
 * This is the read-only property with two receivers that PropertyCreator creates when receiverCount is 2.
 */
public class FieldProperty2<D, E, V> extends RangeItem<V> implements Function2 {
    public final LazyValues.Value<FieldGetter2<D, E, V>> getterCache;
    public final Lazy<Field> javaField;

    public static final class FieldGetter2<D, E, V> extends RangeItem.Getter<V> implements Function2 {
        public final FieldProperty2<D, E, V> property;

        public FieldGetter2(FieldProperty2<D, E, ? extends V> property) {
            NullChecks.checkParameter(property, "property");
            this.property = (FieldProperty2<D, E, V>) property;
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            // The casts to D and E are unchecked under erasure, so arguments of the wrong type
            // pass through here and fail only where they are used.
            return this.property.call((D)obj, (E)obj2);
        }

        @Override
        public RangeItem getProperty() {
            return this.property;
        }
    }

    public FieldProperty2(DeclarationContainer container, PropertyDescriptor descriptor) {
        super(container, descriptor);
        NullChecks.checkParameter(container, "container");
        // Local class capturing FieldProperty2.this, so each property's supplier builds a getter
        // bound to that same property.
        final class GetterInitializer extends LambdaBase implements Function0 {
            @Override
            public Object invoke() {
                return new FieldProperty2.FieldGetter2<>(FieldProperty2.this);
            }

            public GetterInitializer() {
                super(0);
            }
        }
        GetterInitializer getterInitializer = new GetterInitializer();
        this.getterCache = new LazyValues.Value<>(getterInitializer);
        final class FieldInitializer extends LambdaBase implements Function0 {
            @Override
            public Object invoke() {
                return FieldProperty2.this.computeField();
            }

            public FieldInitializer() {
                super(0);
            }
        }
        // With PUBLICATION mode, concurrent first reads may each run computeField, but one result
        // is kept for all.
        this.javaField = Lazies.lazy(LazyThreadSafetyMode.PUBLICATION, new FieldInitializer());
    }

    /**
     * Obtains the getter the same way getter() does, repeating its null check, and passes both
     * receivers in order, d first, then e.
     */
    public V call(D d, E e) {
        LazyValues.Value<FieldGetter2<D, E, V>> cache = this.getterCache;
        Object value = cache.get();
        NullChecks.checkValue(value, "_getter()");
        return (V)((FieldGetter2) value).callAccessor(d, e);
    }

    @Override
    public RangeItem.Getter getter() {
        LazyValues.Value<FieldGetter2<D, E, V>> cache = this.getterCache;
        Object value = cache.get();
        NullChecks.checkValue(value, "_getter()");
        return (FieldGetter2) value;
    }

    /**
     * Function2 entry point: casts both arguments and forwards them to call, so invoke(a, b) gives
     * the same result as call(a, b).
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        return (V)call((D)obj, (E)obj2);
    }
}
