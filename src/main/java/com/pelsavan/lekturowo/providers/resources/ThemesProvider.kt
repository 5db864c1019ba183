/*
 * Returns every Theme from the THEMES JSON array, or an empty list when that resource is missing.
 */
package com.pelsavan.lekturowo.providers.resources

import com.pelsavan.lekturowo.model.Theme
import com.pelsavan.lekturowo.providers.JSONProvider
import com.pelsavan.lekturowo.providers.JSONResource
import javax.inject.Inject

class ThemesProvider @Inject constructor(
    private val jsonProvider: JSONProvider
) {
    fun getThemes(): List<Theme> {
        return jsonProvider.getJSON<Array<Theme>>(JSONResource.THEMES)?.toList() ?: listOf()
    }
}
