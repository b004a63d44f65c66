package app.tab

/**
 * The main screen's tab the user last opened.
 */
object TabState {
    @JvmStatic
    var current: Int = 0
        private set

    @JvmStatic
    fun update(tab: Int) {
        current = tab
    }
}
