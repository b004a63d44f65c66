package viewmodel

/**
 * Mutable [CreationExtras] that starts with a copy of the given initial extras.
 */
class MutableCreationExtras(initialExtras: CreationExtras = CreationExtras.Empty) : CreationExtras() {

	init {
		// Entries are copied once; later puts on either instance stay separate, though the values
		// are shared.
		this.getExtrasMap().putAll(initialExtras.getExtrasMap())
	}

	@Suppress("UNCHECKED_CAST")
	override fun <T> getValue(key: Key<T>): T? {
		return getExtrasMap()[key] as T?
	}

	fun <T> put(key: Key<T>, value: T) {
		getExtrasMap()[key] = value
	}
}
