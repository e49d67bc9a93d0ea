package app.server2

import fi.iki.elonen.NanoHTTPD

/** The values of a query parameter of the request, or null when it is absent. */
fun NanoHTTPD.IHTTPSession.getList(name: String): List<String>? = parameters[name]
