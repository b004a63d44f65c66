package com.quabefen.app.data

data class GiftType(
    var id: Long = 0,
    var name: String? = null
) {
    /** This type's gifts, filled in by the gift panel from the catalogue. */
    var gifts: List<Gift>? = null

    /** A page of the gift panel holds 8 gifts; a type takes at least one page. */
    val pageCount: Int
        get() = maxOf(1, ((gifts?.size ?: 0) + PAGE_SIZE - 1) / PAGE_SIZE)

    fun getPageData(page: Int): List<Gift> {
        val all = gifts ?: return emptyList()
        val from = page * PAGE_SIZE
        if (from >= all.size) return emptyList()
        return all.subList(from, minOf(all.size, from + PAGE_SIZE))
    }

    companion object {
        const val PAGE_SIZE = 8
    }
}
