package collections

/**
 * Collection helpers.
 */
object CollectionUtils {

    /** A new mutable list holding list's elements, which the caller may change freely. */
    @JvmStatic
    fun <T> copyList(list: Collection<T>?): MutableList<T> = if (list == null) ArrayList() else ArrayList(list)
}
