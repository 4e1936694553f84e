package com.caltatro.cast.receiver;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a native method that runs on a native inner class; the value names that class.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
@interface NativeCall {
    String value();
}
