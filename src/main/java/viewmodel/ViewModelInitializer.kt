/*
 * Pairs a view model class with the function that creates it from creation extras.
 */
package viewmodel

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModel

class ViewModelInitializer<T : ViewModel>(val clazz: Class<T>, val initializer: (CreationExtras) -> T)
