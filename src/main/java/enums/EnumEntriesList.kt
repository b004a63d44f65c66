/*
 * Exposes an enum's constants array as a read-only list. Lookups go straight to the array slot at
 * the element's ordinal, and Java serialization writes an EnumEntriesSerialized object in its
 * place.
 */
package enums

import java.io.Serializable

private class EnumEntriesList<T : Enum<T>>(private val entries: Array<T>) : AbstractList<T>(), EnumEntries<T>, Serializable {

    private fun writeReplace(): Any = EnumEntriesSerialized(entries)

    override val size: Int get() = entries.size
    override fun get(index: Int): T {
        AbstractList.checkElementIndex(index, entries.size)
        return entries[index]
    }

    /**
     * An element is found only if the slot at its ordinal holds it: ordinal 2 matches only when
     * entries[2] is that same constant, otherwise this is false and indexOf gives -1.
     */
    override fun contains(element: T): Boolean = entries.getOrNull(element.ordinal) == element
    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) != element) -1 else ordinal
    }

    override fun lastIndexOf(element: T): Int = indexOf(element)
}
