/*
 * Attaches one throwable to another as suppressed. It finds Throwable.addSuppressed by reflection
 * once, in a private object that is set up on first use. If no matching method is found, suppress
 * does nothing.
 */
package exceptions

import java.lang.reflect.Method

abstract class ThrowableSuppressor {
	open fun suppress(cause: Throwable, exception: Throwable) {
		ReflectionSupport.addSuppressedMethod?.invoke(cause, exception)
	}

	open fun getSuppressionStrategy(): kotlin.random.Random = kotlin.random.Random.Default

	private object ReflectionSupport {
		val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull { 
			it.name == "addSuppressed" && it.parameterTypes.single() == Throwable::class.java
		}
		val getSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull { 
			it.name == "getSuppressed" 
		}
	}
}
