/*
 * Describes one test to start, for either a lecture or an era, and is Serializable so it can be
 * passed as a single object. The mode decides whether testID and testTitle refer to a lecture or
 * an era, and it picks the Polish wording of the result texts. testID also chooses the era
 * drawable.
 */
package com.pelsavan.lekturowo.providers.resources

import com.pelsavan.lekturowo.R
import java.io.Serializable

data class TestModel(
    val mode: TestMode, // lecture test or era test
    val testID: Int, // lecture id or era id
    val testTitle: String, // lecture title or era title
    val testImageRes: Int // era image
): Serializable {

    /**
     * Maps era ids 1 to 10 to their dark or light drawable; any other id, such as 0 or 11, falls
     * back to the first era's images. This reads testID, not testImageRes.
     */
    fun getEraImageRes(isDarkMode: Boolean): Int {
        return when (testID) {
            1 ->  if (isDarkMode) R.drawable.ic_era1_dark else R.drawable.ic_era1_light
            2 ->  if (isDarkMode) R.drawable.ic_era2_dark else R.drawable.ic_era2_light
            3 ->  if (isDarkMode) R.drawable.ic_era3_dark else R.drawable.ic_era3_light
            4 ->  if (isDarkMode) R.drawable.ic_era4_dark else R.drawable.ic_era4_light
            5 ->  if (isDarkMode) R.drawable.ic_era5_dark else R.drawable.ic_era5_light
            6 ->  if (isDarkMode) R.drawable.ic_era6_dark else R.drawable.ic_era6_light
            7 ->  if (isDarkMode) R.drawable.ic_era7_dark else R.drawable.ic_era7_light
            8 ->  if (isDarkMode) R.drawable.ic_era8_dark else R.drawable.ic_era8_light
            9 ->  if (isDarkMode) R.drawable.ic_era9_dark else R.drawable.ic_era9_light
            10 -> if (isDarkMode) R.drawable.ic_era10_dark else R.drawable.ic_era10_light
            else -> if (isDarkMode) R.drawable.ic_era1_dark else R.drawable.ic_era1_light
        }
    }

    /**
     * The when expression must cover every TestMode, so adding a mode forces both result getters
     * to be updated.
     */
    val testResultTitle: String get() {
        return when (mode) {
            TestMode.BOOK -> "lektury"
            TestMode.ERA -> "epoki"
        }
    }

    val testResultSubtitle: String get() {
        return when (mode) {
            TestMode.BOOK -> "lekturą"
            TestMode.ERA -> "epoką"
        }
    }
}
