/*
 * Rounds a Float by formatting it, so 3.14159f.format(2) gives 3.14; commas become dots so locales
 * with decimal commas still parse.
 */
package com.pelsavan.lekturowo.helpers.extensions

fun Float.format(digits: Int) = "%.${digits}f".format(this).replace(",", ".").toFloatOrNull()
