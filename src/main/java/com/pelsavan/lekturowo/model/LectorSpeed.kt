/*
 * Five steps from 1 to 2 by 0.25, each pairing a label with its Float value.
 */
package com.pelsavan.lekturowo.model

enum class LectorSpeed(val description: String, val value: Float) {
    LevelNeutral("1", 1F),
    LevelPositive1("1.25", 1.25F),
    LevelPositive2("1.5", 1.5F),
    LevelPositive3("1.75", 1.75F),
    LevelPositive4("2", 2.0F)
}
