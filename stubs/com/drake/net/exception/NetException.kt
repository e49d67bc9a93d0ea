/*
 * Stand-in for drake Net's exceptions (not served). NetException and its kinds are IOExceptions, so an OkHttp
 * interceptor can throw them; the response kinds carry the response they were raised for.
 */
package com.drake.net.exception

import okhttp3.Response
import java.io.IOException

/**
 * Net's NetException also carries the OkHttp Request it was raised for; this stub's takes only a
 * message and a cause.
 */
open class NetException(message: String? = null, cause: Throwable? = null) : IOException(message, cause)

class URLParseException(message: String? = null, cause: Throwable? = null) : NetException(message, cause)

class NetConnectException(message: String? = null, cause: Throwable? = null) : NetException(message, cause)

class NetSocketTimeoutException(message: String? = null, cause: Throwable? = null) : NetException(message, cause)

class NetworkingException(message: String? = null, cause: Throwable? = null) : NetException(message, cause)

class HttpFailureException(message: String? = null, cause: Throwable? = null) : NetException(message, cause)

class NoCacheException(message: String? = null, cause: Throwable? = null) : NetException(message, cause)

open class ResponseException(val response: Response, message: String? = null, cause: Throwable? = null, val tag: Any? = null) :
    NetException(message, cause)

class ConvertException(response: Response, message: String? = null, cause: Throwable? = null, tag: Any? = null) :
    ResponseException(response, message, cause, tag)

class RequestParamsException(response: Response, message: String? = null, cause: Throwable? = null, tag: Any? = null) :
    ResponseException(response, message, cause, tag)

class ServerResponseException(response: Response, message: String? = null, cause: Throwable? = null, tag: Any? = null) :
    ResponseException(response, message, cause, tag)

class DownloadFileException(response: Response, message: String? = null, cause: Throwable? = null, tag: Any? = null) :
    ResponseException(response, message, cause, tag)
