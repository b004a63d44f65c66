/*
 * Serialized form of enum entries: it keeps only the array's element class, and on deserialization
 * it rebuilds the entries from that class's constants.
 */
package enums

import java.io.Serializable

class EnumEntriesSerialized(entries: Array<out Enum<*>>) : Serializable {

    private companion object {
        private const val serialVersionUID: Long = 0
    }

    @Suppress("UNCHECKED_CAST")
    private val enumClass: Class<out Enum<*>> = entries::class.java.componentType as Class<out Enum<*>>

    private fun readResolve(): Any = enumClass.enumConstants.enumEntries()
}
