/*
 * Appends elements to a list, in bulk for collections and one by one otherwise; removes set
 * elements that fail a predicate through the iterator.
 */
package app.util

public fun <T> MutableList<T>.addAllTo(elements: Iterable<T>): Unit {
    if (elements is Collection<T>) {
        addAll(elements)
    }
    else {
        for (item in elements)
            add(item)
    }
}

public fun <T> MutableSet<T>.retainWhere(predicate: (T) -> Boolean): Unit {
    val iterator = iterator()
    while (iterator.hasNext()) {
        if (!predicate(iterator.next())) {
            iterator.remove()
        }
    }
}
