/*
 * Marks whether a test belongs to a lecture or to an era.
 */
package com.pelsavan.lekturowo.providers.resources

enum class TestMode {BOOK, ERA}
