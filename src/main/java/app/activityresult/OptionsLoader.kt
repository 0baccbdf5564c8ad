/*
 * Handles a submitted ResultOptions; ResultLauncher forwards each dispatch to the registered
 * implementation.
 */
package app.activityresult

interface OptionsLoader {
    fun loadOptions(options: ResultOptions)
}
