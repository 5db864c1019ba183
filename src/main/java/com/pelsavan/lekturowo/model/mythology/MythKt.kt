package com.pelsavan.lekturowo.model.mythology

/**
 * Copies the six text fields of this Myth one to one into a MythHeroes.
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
