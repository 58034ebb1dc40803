package com.avast.android.batterysaver.core;

/**
 * The binding adapters a generated binding may be handed (the data-binding library's component); the
 * app's bindings use none.
 */
public interface BindingComponent {
}
