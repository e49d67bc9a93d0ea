/*
 * Stand-in for drake Net's CacheMode (not served): how a request uses the responses kept by NetConfig's client.
 * REQUEST_THEN_READ asks the network and falls back on the kept response; READ_THEN_REQUEST answers with the
 * kept response when there is one.
 */
package com.drake.net.cache

enum class CacheMode { REQUEST_THEN_READ, READ_THEN_REQUEST }
