/*
 * Wraps a list in a data class whose equality compares its items.
 */
package com.pelsavan.lekturowo.model

data class ImmutableList<T>(val items: List<T>)
