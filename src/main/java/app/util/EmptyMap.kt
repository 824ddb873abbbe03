/*
 * A single immutable map with no entries: every lookup misses, every view is empty, it equals any
 * empty Map and it hashes to 0, as the Map contract requires of an empty map.
 */
package app.util

import java.io.Serializable

object EmptyMap : Map<Any?, Nothing>, Serializable {
    private const val serialVersionUID: Long = 8246714829545688274L
    /**
     * Deserialization hands back this same object, so serialized copies never produce a second
     * instance.
     */
    private fun readResolve(): Any = EmptyMap

    override fun containsKey(key: Any?) = false

    override fun containsValue(value: Nothing) = false

    override val entries: Set<Map.Entry<Any?, Nothing>> get() = emptySet()

    override fun equals(other: Any?): Boolean = other is Map<*,*> && other.isEmpty()

    override fun get(key: Any?): Nothing? = null

    override fun hashCode(): Int = 0

    override val keys: Set<Any?> get() = emptySet()

    override val size: Int get() = 0

    override fun isEmpty(): Boolean = true

    override val values: Collection<Nothing> get() = emptyList()

    override fun toString() = "{}"
}
