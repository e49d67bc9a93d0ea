package app.net2

/**
 * The text shown for a failed request or job: the error's own message, else its cause's, else the
 * name of its kind.
 */
fun getErrorMessage(th: Throwable): String = th.message ?: th.cause?.message ?: th.javaClass.simpleName
