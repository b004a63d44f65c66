/*
 * Collects initializers in the order they are added. build copies them into an array for an
 * InitializerViewModelFactory, so initializers added after build don't reach that factory. When
 * two share a class, the later one's result wins.
 */
package viewmodel

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

class ViewModelFactoryBuilder {
	private val initializers: MutableList<ViewModelInitializer<*>> = mutableListOf()

	fun <T : ViewModel> addInitializer(clazz: KClass<T>, initializer: (CreationExtras) -> T) {
		this.initializers.add(ViewModelInitializer(clazz.java, initializer))
	}

	fun build(): ViewModelProvider.Factory {
		return InitializerViewModelFactory(*this.initializers.toTypedArray())
	}
}
