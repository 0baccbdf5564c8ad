/*
 * Adds no members to OnUrlChangeListener and only gives it a type in this package.
 */
package net.garrobex

import net.url.OnUrlChangeListener

public interface UrlChangeListener : OnUrlChangeListener
