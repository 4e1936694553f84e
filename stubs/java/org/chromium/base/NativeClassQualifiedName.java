// Stand-in for the browser's org.chromium.base (outside code): the C++ class that a native method runs on.
package org.chromium.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface NativeClassQualifiedName {
    String value();
}
