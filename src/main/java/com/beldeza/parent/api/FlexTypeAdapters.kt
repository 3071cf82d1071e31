/*
 * Lenient Gson adapters that ApiGson registers: the server may send a number where a string is
 * declared, or a numeric string (or an empty one) where a number is declared. A value that can't
 * be read as the declared type becomes null, so a primitive field keeps its default.
 */
package com.beldeza.parent.api

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/** Reads a JSON token as text: strings, numbers and booleans alike. */
private fun JsonReader.nextText(): String? = when (peek()) {
    JsonToken.NULL -> { nextNull(); null }
    JsonToken.BOOLEAN -> nextBoolean().toString()
    JsonToken.STRING, JsonToken.NUMBER -> nextString()
    else -> { skipValue(); null }
}

class FlexStringTypeAdapter : TypeAdapter<String>() {
    override fun write(out: JsonWriter, value: String?) { out.value(value) }
    override fun read(reader: JsonReader): String? = reader.nextText()
}

class FlexLongTypeAdapter : TypeAdapter<Long>() {
    override fun write(out: JsonWriter, value: Long?) { out.value(value) }
    override fun read(reader: JsonReader): Long? =
        reader.nextText()?.trim()?.let { it.toLongOrNull() ?: it.toDoubleOrNull()?.toLong() }
}

class FlexIntTypeAdapter : TypeAdapter<Int>() {
    override fun write(out: JsonWriter, value: Int?) { out.value(value) }
    override fun read(reader: JsonReader): Int? =
        reader.nextText()?.trim()?.let { it.toIntOrNull() ?: it.toDoubleOrNull()?.toInt() }
}
