/*
 * Creates the Gson used by the Retrofit converter and registers the Flex adapters for String and
 * for Long and Int. Boxed and primitive forms are both registered because Gson looks up nullable
 * and non-null Kotlin Long and Int fields by different Java classes.
 */
package com.beldeza.parent.api

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object ApiGson {

    fun create(): Gson =
        GsonBuilder()
            .registerTypeAdapter(String::class.java, FlexStringTypeAdapter())
            .registerTypeAdapter(Long::class.javaObjectType, FlexLongTypeAdapter())
            .registerTypeAdapter(java.lang.Long.TYPE, FlexLongTypeAdapter())
            .registerTypeAdapter(Int::class.javaObjectType, FlexIntTypeAdapter())
            .registerTypeAdapter(Int::class.javaPrimitiveType!!, FlexIntTypeAdapter())
            .create()
}
