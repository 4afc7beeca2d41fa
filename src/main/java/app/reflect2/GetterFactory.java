/*
 * Zero-argument supplier that creates a new FieldGetter1 bound to its FieldProperty1 on each
 * invoke; FieldProperty1 uses it as the source for its getterCache.
 */
package app.reflect2;

import functions.Function0;
import runtime.LambdaBase;

public final class GetterFactory extends LambdaBase implements Function0 {
    public final FieldProperty1 property;

    public GetterFactory(FieldProperty1 fieldProperty1) {
        super(0);
        this.property = fieldProperty1;
    }

    @Override
    public final Object invoke() {
        return new FieldProperty1.FieldGetter1(this.property);
    }

}
