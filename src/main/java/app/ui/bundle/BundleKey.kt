package app.ui.bundle

/**
 * Runtime retention is needed because BundleInjector reads this by reflection. An empty value
 * means the field name is used as the key.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class BundleKey(
    /**
     * bundle key
     *
     * @return bundle key
     */
    val value: String
)
