/*
 * Holds six mythology text sections about gods and heroes, each kept as one plain string with no
 * further structure.
 */
package com.pelsavan.lekturowo.model.mythology

data class MythHeroes(
    val olimpicGodsIntro: String,
    val olimpicGods: String,
    val earthlyGods: String,
    val godsOfLightAndAir: String,
    val deitiesOfFatesAndHumanAffairs: String,
    val heroes: String
)
