/*
 * Holds a serializable title, optional subtitle and summary string together.
 */
package com.pelsavan.lekturowo.model

import java.io.Serializable

data class Psalterium(val title: String, val subtitle: String?, val summary: String) : Serializable
