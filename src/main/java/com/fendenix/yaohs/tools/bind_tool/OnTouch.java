/*
 * Marks a method run for every touch event on these ids; the events are always consumed.
 */
package com.fendenix.yaohs.tools.bind_tool;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface OnTouch {
	int[] value();
}
