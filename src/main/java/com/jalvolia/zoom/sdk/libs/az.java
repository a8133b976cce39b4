package com.jalvolia.zoom.sdk.libs;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** JSON name of a field (read by ah). */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface az {
    String ˏ();
}
