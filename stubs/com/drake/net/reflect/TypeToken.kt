/*
 * Stand-in for drake Net's TypeToken (not served): a subclass `object : TypeToken<T>() {}` gives T as a Type.
 */
package com.drake.net.reflect

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class TypeToken<T> {
    val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}
