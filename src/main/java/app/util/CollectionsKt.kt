/*
 * Builds lists from varargs and gives a list's last index, which is -1 for an empty list.
 */
package app.util

public fun <T> List<T>.lastIndex(): Int {
    return size - 1
}

 fun <T> listOf(vararg elements: T): List<T> =
    if (elements.size > 0) elements.asList() else emptyList()

 fun <T> arrayListOf(vararg elements: T): ArrayList<T> =
    if (elements.size == 0) ArrayList() else ArrayList(elements.asList())
