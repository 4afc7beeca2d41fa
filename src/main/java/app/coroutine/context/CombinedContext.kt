/*
 * An immutable, left-nested list of coroutine context elements, where each node holds one element
 * plus everything to its left. Lookups and removals walk from the newest element towards the
 * innermost left, while fold and toString visit elements oldest first. Equality and hashing ignore
 * element order: two contexts match when they have the same size and each element of one is found
 * by key in the other.
 */
package app.coroutine.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

internal class CombinedContext(
    val left: CoroutineContext,
    val element: Element,
) : CoroutineContext, Serializable {
    /**
     * Checks the newest element first, then walks left iteratively rather than recursively, so a
     * match nearer the outside wins and deep chains don't grow the stack.
     */
    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun <R> fold(
        initial: R,
        operation: (R, Element) -> R,
    ): R = operation(left.fold(initial, operation), element)

    override fun minusKey(key: Key<*>): CoroutineContext {
        // When this node holds the key, dropping it leaves exactly the left side.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Returning the same instance when nothing was removed avoids building a new node.
            newLeft === left -> this
            // A context that is down to one element becomes that element alone, not a node with an
            // empty left.
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    fun size(): Int {
        var cur = this
        // Counting starts at 2 because the last left side is a single element. For example, in (a,
        // b) + c, the outer node counts 3 and the inner left a stops the loop.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun contains(element: Element): Boolean = get(element.key) == element

    /**
     * This sums the hashes of all elements, so the result doesn't depend on their order.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false
        return other.size() == size() && other.foldToCheckingAllKeys()
    }

    // Checks that every element of this context is contained in the receiver
    private fun CombinedContext.foldToCheckingAllKeys(): Boolean {
        var cur = this@CombinedContext
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The innermost left is treated as a single element.
                return contains(next as Element)
            }
        }
    }

    /**
     * Gives, for example, "[a, b, c]", listing the oldest element first.
     */
    override fun toString(): String = "[" + fold("", ElementToString) + "]"
}
