/*
 * Builds a ConfigurationRepositoryResult by fetching the ConfigurationRepository registration from
 * the module's registry on every invoke call.
 */
package io.primer.android.internal

internal class ConfigurationRepositoryProvider(
    private val module: ConfigurationModule
) : () -> ConfigurationRepositoryResult {

    override fun invoke(): ConfigurationRepositoryResult {
        val name = ConfigurationRepository::class.java.name
        val registrations = module.registrations
        val factory = registrations[DependencyKey(name, ConfigurationRepository::class)]
        // A Function0 factory is called on each invoke, while a Lazy hands back its cached value;
        // a missing key or any other registration type throws IllegalStateException.
        val repository = when (factory) {
            is Function0<*> -> factory.invoke() as ConfigurationRepository
            is Lazy<*> -> factory.value as ConfigurationRepository
            else -> error("Unregistered type ${ConfigurationRepository::class}")
        }
        return ConfigurationRepositoryResult(repository)
    }
}
