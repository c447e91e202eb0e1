package com.cydetra.todayDating.rely.se.emilsjolander.sprinkles;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the column a field is read from and written to; without it the field's own name is used.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    /**
     * value is the column name. RUNTIME retention keeps it readable by reflection.
     */
    String value();
}
