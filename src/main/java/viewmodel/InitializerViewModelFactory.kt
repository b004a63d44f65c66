/*
 * Creates view models from a fixed set of class-to-function pairs. create scans every initializer
 * and calls each one whose class equals the requested class, keeping the last result. It throws
 * IllegalArgumentException when none matched or the last call gave no ViewModel.
 */
package viewmodel

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class InitializerViewModelFactory constructor(private vararg val initializers: ViewModelInitializer<*>) : ViewModelProvider.Factory {
	override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
		var viewModel: ViewModel? = null
		for (vmInitializer in this.initializers) {
			if (vmInitializer.clazz == modelClass) {
				viewModel = vmInitializer.initializer(extras) as? ViewModel
			}
		}
		if (viewModel == null) {
			throw IllegalArgumentException("No initializer set for given class " + modelClass.name)
		}
		@Suppress("UNCHECKED_CAST")
		return viewModel as T
	}
}
