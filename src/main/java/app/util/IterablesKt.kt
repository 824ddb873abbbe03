/*
 * Returns a collection's size; any other iterable gives 10.
 */
package app.util

fun Iterable<*>.sizeOrDefault(): Int = if (this is Collection<*>) this.size else 10
