package listeners

/** The answer of the exit confirmation: true to leave. */
fun interface ExitListener {
    fun next(answer: Boolean)
}
