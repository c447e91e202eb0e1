/*
 * Annotation kept at runtime that gives a holder class its layout resource id; 0 is used when none
 * is set.
 */
package com.cydetra.todayDating.holder;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface HolderLayout {

    int holderResource() default 0;

}
