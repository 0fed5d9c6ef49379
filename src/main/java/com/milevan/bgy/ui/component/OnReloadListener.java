package com.milevan.bgy.ui.component;

/**
 * The name some screens use for ReloadListener; it adds nothing.
 */
public interface OnReloadListener extends ReloadListener {
}
