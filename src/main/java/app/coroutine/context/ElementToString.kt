/*
 * Joins context elements into a comma-separated list and writes the first element, reached while
 * the accumulator is still empty, with no leading separator.
 */
package app.coroutine.context

import kotlin.coroutines.CoroutineContext

internal object ElementToString : (String, CoroutineContext.Element) -> String {
    override fun invoke(acc: String, element: CoroutineContext.Element): String =
        if (acc.isEmpty()) {
            element.toString()
        } else {
            "$acc, $element"
        }
}
