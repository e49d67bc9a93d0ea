/*
 * Stand-in for drake Net's RequestInterceptor (not served): the type of a config field; no member is called.
 */
package com.drake.net.interceptor

interface RequestInterceptor
