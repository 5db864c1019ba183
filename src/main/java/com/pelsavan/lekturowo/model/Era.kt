/*
 * Describes one era, with its id, title, intro, mind map and detail entries, and can be sent as
 * Serializable. The numeric id is the only input to picking a drawable. That drawable also
 * supplies the image for the TestModel built from the era, so the two methods share one
 * id-to-image mapping.
 */
package com.pelsavan.lekturowo.model

import com.pelsavan.lekturowo.R
import com.pelsavan.lekturowo.providers.resources.TestMode
import com.pelsavan.lekturowo.providers.resources.TestModel

import java.io.Serializable

data class Era(
    val id: Int,
    val title: String,
    val intro: String,
    val mindMap: String,
    val details: Array<EraDetail>
) : Serializable {
    /**
     * Picks a light or dark drawable for ids 1 to 11. Any other id, such as 0 or 12, falls through
     * to the era 1 pair, so this never fails on an unknown id.
     */
    fun getImageRes(isDarkMode: Boolean): Int {
        return when (id) {
            1 -> if (isDarkMode) R.drawable.ic_era1_dark else R.drawable.ic_era1_light
            2 -> if (isDarkMode) R.drawable.ic_era2_dark else R.drawable.ic_era2_light
            3 -> if (isDarkMode) R.drawable.ic_era3_dark else R.drawable.ic_era3_light
            4 -> if (isDarkMode) R.drawable.ic_era4_dark else R.drawable.ic_era4_light
            5 -> if (isDarkMode) R.drawable.ic_era5_dark else R.drawable.ic_era5_light
            6 -> if (isDarkMode) R.drawable.ic_era6_dark else R.drawable.ic_era6_light
            7 -> if (isDarkMode) R.drawable.ic_era7_dark else R.drawable.ic_era7_light
            8 -> if (isDarkMode) R.drawable.ic_era8_dark else R.drawable.ic_era8_light
            9 -> if (isDarkMode) R.drawable.ic_era9_dark else R.drawable.ic_era9_light
            10 -> if (isDarkMode) R.drawable.ic_era10_dark else R.drawable.ic_era10_light
            11 -> if (isDarkMode) R.drawable.ic_era11_dark else R.drawable.ic_era11_light
            else -> if(isDarkMode) R.drawable.ic_era1_dark else R.drawable.ic_era1_light
        }
    }

    fun toTestModel(): TestModel {
        // Passes true on every call, so the test entry always gets the dark variant whatever theme
        // is active.
        return TestModel(TestMode.ERA, this.id, this.title, getImageRes(true))
    }
}
