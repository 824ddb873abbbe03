/*
 * Looks up Throwable's public addSuppressed(Throwable) method by reflection once, when the object
 * is first initialized.
 */
package app.util.throwable

import java.lang.reflect.Method

// 反射 addSuppressed，只执行一次。
object SuppressedAccess {
    /**
     * Null when no public addSuppressed takes exactly one Throwable, so callers must check it
     * before invoking.
     */
    @JvmField
    val addSuppressedMethod: Method?

    init {
        val throwableMethods = Throwable::class.java.methods

        var method: Method? = null

        for (m in throwableMethods) {
            if (m.name == "addSuppressed") {
                val parameterTypes = m.parameterTypes
                if (parameterTypes.size == 1 && parameterTypes[0] == Throwable::class.java) {
                    method = m
                    break
                }
            }
        }
        addSuppressedMethod = method

        // getSuppressed is looked up as well, but the result is not kept.
        for (m in throwableMethods) {
            if (m.name == "getSuppressed") {
                break
            }
        }
    }
}
