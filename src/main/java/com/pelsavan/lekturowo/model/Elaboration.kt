/*
 * Wraps one text string in a Serializable value for Java serialization.
 */
package com.pelsavan.lekturowo.model

import java.io.Serializable

data class Elaboration (
    val elaboration: String
) : Serializable
