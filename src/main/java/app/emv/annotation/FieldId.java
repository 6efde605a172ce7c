package app.emv.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Two-digit field id written before a field's value when encoding.
 */

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface FieldId {
    // RUNTIME retention lets the encoder read it reflectively. It is printed as two digits, so 1
    // becomes "01".
    int Id();
}
