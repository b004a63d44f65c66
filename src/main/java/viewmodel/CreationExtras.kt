package viewmodel

abstract class CreationExtras internal constructor() {
	private val storage: MutableMap<CreationExtras.Key<*>, Any?> = mutableMapOf()

	/**
	 * Returns the live backing map rather than a copy, so writes through it change this instance.
	 */
	fun getExtrasMap(): MutableMap<Key<*>, Any?> {
		return this.storage
	}

	/**
	 * Returns the element associated with the given [key], or `null`
	 * if there is no element associated with the given key.
	 */
	abstract fun <T> getValue(key: Key<T>): T?

	/**
	 * [Key] identifies each element within a [CreationExtras] object; the element
	 * is retrieved by calling [CreationExtras.getValue] with it.
	 */
	interface Key<T>

	/**
	 * Creation extras that do not contain any values.
	 */
	object Empty : CreationExtras() {
		// Always returns null; the backing map is never consulted.
		override fun <T> getValue(key: Key<T>): T? {
			return null
		}
	}
}
