package com.cydetra.todayDating.rely.se.emilsjolander.sprinkles;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the table a model's rows live in; without it the class's simple name is used.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {
    /**
     * Used verbatim as the table name in both saves and queries.
     */
    String value();
}
