/*
 * Describes a mythology lecture: the lecture fields required by LectureInterface, an intro, six
 * text sections about gods and heroes, and a list of myths. The heroes() extension copies just
 * those six sections into a MythHeroes value.
 */
package com.pelsavan.lekturowo.model.mythology

import com.pelsavan.lekturowo.model.LectorSchedule
import com.pelsavan.lekturowo.model.LectureInterface

/**
 * Because lectorSchedule and myths are arrays, the generated equals and hashCode compare them by
 * reference, not by contents.
 */
data class Myth(
    override val id: Int,
    override val title: String,
    override val author: String,
    override val lectureType: Int,
    override val isObligatory: Boolean,
    override val level: Int,
    override val lector: String?,
    override val lectorDemo: String?,
    override val lectorSchedule: Array<LectorSchedule>,
    val intro: String,
    val olimpicGodsIntro: String,
    val olimpicGods: String,
    val earthlyGods: String,
    val godsOfLightAndAir: String,
    val deitiesOfFatesAndHumanAffairs: String,
    val heroes: String,
    val myths: Array<MythItem>,
) : LectureInterface

/**
 * Reads only, leaving the Myth unchanged; intro, myths and the interface fields are not carried
 * over.
 */
fun Myth.heroes(): MythHeroes {
    return MythHeroes(
        olimpicGodsIntro = this.olimpicGodsIntro,
        olimpicGods = this.olimpicGods,
        earthlyGods = this.earthlyGods,
        godsOfLightAndAir = this.godsOfLightAndAir,
        deitiesOfFatesAndHumanAffairs = this.deitiesOfFatesAndHumanAffairs,
        heroes = this.heroes,
    )
}
