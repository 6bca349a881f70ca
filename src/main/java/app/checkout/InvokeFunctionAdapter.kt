/*
 * Wraps a Kotlin function as an RxJava Function and returns its result.
 */
package app.checkout

class InvokeFunctionAdapter(private val function: (Any?) -> Any) : io.reactivex.functions.Function<Any?, Any> {
    override fun apply(t: Any): Any {
        return function.invoke(t)
    }
}
