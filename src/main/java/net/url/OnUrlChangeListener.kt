package net.url

/**
 * Told when the base URL changes.
 */
public interface OnUrlChangeListener
