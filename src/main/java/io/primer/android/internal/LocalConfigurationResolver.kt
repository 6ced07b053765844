/*
 * Tries the registry's containers in order, calling a factory or reading a lazy value for the
 * LocalConfigurationDataSource key, and wraps the first instance found in a ResolvedDependency.
 */
package io.primer.android.internal

class LocalConfigurationResolver(private val registry: DependencyContainer2) {
    operator fun invoke(): ResolvedDependency {
        val registrations = registry.getRegistrations()
        val target = LocalConfigurationDataSource::class.java.name
        val failures = mutableListOf<String?>()
        var resolved: LocalConfigurationDataSource? = null
        for (container in registrations) {
            resolved = try {
                when (val dependency = (container as DependencyContainer).dependencies[DependencyKey(target, LocalConfigurationDataSource::class)]) {
                    is Function0<*> -> dependency() as LocalConfigurationDataSource
                    is Lazy<*> -> dependency.value as LocalConfigurationDataSource
                    else -> throw IllegalStateException("Unregistered type ${LocalConfigurationDataSource::class}")
                }
            } catch (error: Exception) {
                // A failed cast or lookup is caught here, and its message is kept for the final
                // error.
                failures.add(error.message)
                continue
            }
            // This is reached only after a successful lookup, so the first container that yields
            // an instance wins over any later ones.
            break
        }
        // If no container succeeds, or there are none, checkNotNull throws with the non-null
        // messages joined, so two failures read "a -> b".
        return ResolvedDependency(
            checkNotNull(resolved) {
                "Unable to resolve type ${LocalConfigurationDataSource::class.java.name} with dependency chain: ${failures.filterNotNull().joinToString(" -> ")}"
            }
        )
    }
}
