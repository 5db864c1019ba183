/*
 * Immutable sermon record of title, subtitle and summary, Java-serializable.
 */
package com.pelsavan.lekturowo.model

import java.io.Serializable

data class Sermon(val title: String, val subtitle: String, val summary: String): Serializable
