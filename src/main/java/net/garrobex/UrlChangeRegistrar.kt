/*
 * Registers the given listener with the UrlManager singleton as soon as an instance is
 * constructed.
 */
package net.garrobex

import net.url.UrlManager

public class UrlChangeRegistrar(listener: UrlChangeListener) {
    init {
        UrlManager.getInstance().addListener(listener)
    }
}
