/*
 * Zero-argument function whose invoke returns its FieldProperty1's computeField() result;
 * FieldProperty1 wraps it in a lazy to resolve its Java field.
 */
package app.reflect2;

import functions.Function0;
import runtime.LambdaBase;

public final class FieldLoader extends LambdaBase implements Function0 {
    public final FieldProperty1 property;

    public FieldLoader(FieldProperty1 fieldProperty1) {
        super(0);
        this.property = fieldProperty1;
    }

    @Override
    public final Object invoke() {
        return this.property.computeField();
    }

}
