/*
 * Reads and writes GraphQL data by reflection in place of per-type adapters.
 * ReflectiveAdapter.fromJson gathers the open object's members into a map through AnyAdapter, and
 * ReflectiveJson.read builds the target from it through the primary constructor, recursing into
 * lists, enums and nested objects. toJson runs the reverse, with ReflectiveJson.write turning the
 * value into maps, lists and scalars for AnyAdapter. Parameters pair with fields by position, so
 * both directions rely on declaration order.
 */
package com.netflix.nfgsdk.internal.graphql.impl

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonNumber
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/**
 * The response and variables adapters of the operations whose generated adapters the code names but
 * does not hold: a class is read from the JSON by its primary constructor, each parameter from the
 * member of its property's name ("typename" from "__typename"). A parameter that the JSON object lacks is read
 * from the same object when its type is a fragment (a fragment spread), and when it is named onX,
 * if the object's __typename is X (an inline fragment); else it is null. Enums are matched by their raw value, falling back to
 * UNKNOWN__. Values are written back the same way; Optional.Absent members are left out.
 */
class ReflectiveAdapter<T : Any>(private val type: Class<T>) : Adapter<T> {
    /** Reads the members of the object that the reader has begun (the adapter is used through obj()). */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T {
        val members = LinkedHashMap<String, Any?>()
        // Stops at END_OBJECT without consuming it, leaving that to the wrapping obj().
        while (reader.peek() != JsonReader.Token.END_OBJECT) {
            members[reader.nextName()] = AnyAdapter.fromJson(reader, customScalarAdapters)
        }
        return type.cast(ReflectiveJson.read(type, members))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) =
        ReflectiveJson.writeMembers(writer, value)
}

object ReflectiveJson {
    /** Writes the members of a value: an operation's variables, or an object inside one begun. */
    fun writeMembers(writer: JsonWriter, value: Any) {
        (write(value) as Map<*, *>).forEach { (name, v) ->
            writer.name(name as String)
            // value must turn into a Map, so a bare scalar, enum or list throws
            // ClassCastException; null members become JSON null, while Absent ones were already
            // dropped by write.
            if (v == null) writer.nullValue() else AnyAdapter.toJson(writer, CustomScalarAdapters.Empty, v)
        }
    }

    /**
     * json is what AnyAdapter produced and type decides the conversion; null stays null whatever
     * the type, and any class not matched below must arrive as a Map.
     */
    fun read(type: Type, json: Any?): Any? {
        if (json == null) return null
        val raw = rawClass(type)
        return when {
            raw == String::class.java -> json.toString()
            // Numbers pass through number(), so 3, 3.0 and the string "3" all give Int 3, and
            // toInt truncates 3.9 to 3.
            raw == Int::class.javaObjectType || raw == Int::class.javaPrimitiveType -> number(json).toInt()
            raw == Long::class.javaObjectType || raw == Long::class.javaPrimitiveType -> number(json).toLong()
            raw == Double::class.javaObjectType || raw == Double::class.javaPrimitiveType -> number(json).toDouble()
            raw == Boolean::class.javaObjectType || raw == Boolean::class.javaPrimitiveType -> json as Boolean
            raw == Any::class.java -> json
            raw.isEnum -> enumOf(raw, json.toString())
            // Kotlin's List<Foo> shows up as List<? extends Foo>, so rawClass resolves the element
            // type through the wildcard's upper bound; a raw List reads its elements as Any.
            List::class.java.isAssignableFrom(raw) ->
                (json as List<*>).map { read(typeArgument(type), it) }
            else -> readObject(raw, json as Map<*, *>)
        }
    }

    /**
     * Parameter i takes the name of the i-th instance field, so the class needs at least as many
     * fields as parameters, in matching order.
     */
    private fun readObject(raw: Class<*>, json: Map<*, *>): Any {
        val constructor = primaryConstructor(raw)
        val names = properties(raw).map { it.name }
        val args = constructor.genericParameterTypes.mapIndexed { i, paramType ->
            val name = names[i]
            val paramClass = rawClass(paramType)
            when {
                name == "typename" || name == "__typename" -> json["__typename"]
                json.containsKey(name) -> read(paramType, json[name])
                // E.g. onNGPLeaderboard with __typename "NGPLeaderboard" builds its class from
                // this same object, while "NGPLeaderboard_NotFoundError" leaves it null.
                isInlineFragment(name) -> if (json["__typename"] == name.substring(2)) readObject(paramClass, json) else null
                // A fragment spread reads its fields from this same object, since the JSON keeps
                // them flat.
                Fragment.Data::class.java.isAssignableFrom(paramClass) -> readObject(paramClass, json)
                else -> null
            }
        }
        return constructor.newInstance(*args.toTypedArray())
    }

    /**
     * Scalars pass through, Present unwraps, enums become their raw string, lists map element by
     * element, and a Map is returned with its values unconverted.
     */
    fun write(value: Any?): Any? = when (value) {
        null, is String, is Number, is Boolean -> value
        is Optional.Present<*> -> write(value.value)
        is Enum<*> -> enumRawValue(value)
        is List<*> -> value.map { write(it) }
        is Map<*, *> -> value
        else -> {
            val out = LinkedHashMap<String, Any?>()
            for (field in properties(value.javaClass)) {
                field.isAccessible = true
                val member = field.get(value)
                val spread = isInlineFragment(field.name) || Fragment.Data::class.java.isAssignableFrom(field.type)
                // Absent is always skipped, and so is a null spread member; any other null stays
                // and is later written as JSON null.
                if (member is Optional.Absent || member == null && spread) continue
                when {
                    field.name == "typename" -> out["__typename"] = member
                    // Spread members are merged into this level, overwriting any key of the same
                    // name already in out.
                    spread -> (write(member) as Map<*, *>).forEach { (k, v) -> out[k as String] = v }
                    else -> out[field.name] = write(member)
                }
            }
            out
        }
    }

    /** A member named onX: the fields of the inline fragment on type X. */
    private fun isInlineFragment(name: String) = name.length > 2 && name.startsWith("on") && name[2].isUpperCase()

    /**
     * A JsonNumber's text is parsed as Double, and other non-Numbers go through toString, so
     * non-numeric text throws NumberFormatException.
     */
    private fun number(json: Any): Number = when (json) {
        is Number -> json
        is JsonNumber -> json.value.toDouble()
        else -> json.toString().toDouble()
    }

    /**
     * Raw values are tried before UNKNOWN__, and null comes back when neither matches; e.g. an
     * unlisted "NEW_KIND" becomes UNKNOWN__ when the enum declares it.
     */
    private fun enumOf(raw: Class<*>, value: String): Any? {
        val constants = raw.enumConstants
        return constants.firstOrNull { enumRawValue(it as Enum<*>) == value }
            ?: constants.firstOrNull { (it as Enum<*>).name == "UNKNOWN__" }
    }

    /**
     * Tries a declared rawValue field, then value, and falls back to the constant's name;
     * runCatching turns a missing field into a move to the next name.
     */
    private fun enumRawValue(value: Enum<*>): String {
        for (name in listOf("rawValue", "value")) {
            val field = runCatching { value.javaClass.getDeclaredField(name) }.getOrNull() ?: continue
            field.isAccessible = true
            return field.get(value).toString()
        }
        return value.name
    }

    /** The instance fields in declaration order: the primary constructor's properties come first. */
    private fun properties(raw: Class<*>): List<Field> =
        raw.declaredFields.filter { !Modifier.isStatic(it.modifiers) && !it.isSynthetic }

    /**
     * Takes the constructor with most parameters, skipping synthetic ones and Kotlin's
     * default-argument constructor ending in DefaultConstructorMarker; the !! throws when none is
     * left.
     */
    private fun primaryConstructor(raw: Class<*>): Constructor<*> =
        raw.declaredConstructors
            .filter { !it.isSynthetic && it.parameterTypes.lastOrNull()?.name != "kotlin.jvm.internal.DefaultConstructorMarker" }
            .maxByOrNull { it.parameterCount }!!
            .apply { isAccessible = true }

    private fun rawClass(type: Type): Class<*> = when (type) {
        is Class<*> -> type
        is ParameterizedType -> type.rawType as Class<*>
        is WildcardType -> rawClass(type.upperBounds[0])
        else -> Any::class.java
    }

    private fun typeArgument(type: Type): Type =
        (type as? ParameterizedType)?.actualTypeArguments?.get(0) ?: Any::class.java
}
