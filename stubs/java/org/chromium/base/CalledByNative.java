// Stand-in for the browser's org.chromium.base (outside code): marks a method that native code calls.
package org.chromium.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.CONSTRUCTOR, ElementType.METHOD})
@Retention(RetentionPolicy.CLASS)
public @interface CalledByNative {
    /** The inner class that the method belongs to, for native code; empty for the outer class. */
    String value() default "";
}
