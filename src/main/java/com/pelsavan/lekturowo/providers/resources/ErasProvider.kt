/*
 * Reads the ERAS JSON array through JSONProvider, either as a whole list or as one era by id.
 */
package com.pelsavan.lekturowo.providers.resources

import com.pelsavan.lekturowo.model.Era
import com.pelsavan.lekturowo.providers.JSONProvider
import com.pelsavan.lekturowo.providers.JSONResource
import javax.inject.Inject

class ErasProvider @Inject constructor(
    private val jsonProvider: JSONProvider
) {
    fun getEras(): List<Era> {
        return jsonProvider.getJSON<Array<Era>>(JSONResource.ERAS)?.toList() ?: listOf()
    }

    fun getEra(eraID: Int): Era? {
        val eras = jsonProvider.getJSON<Array<Era>>(JSONResource.ERAS)
        // Null only when the resource is missing; an id with no match throws
        // NoSuchElementException from first.
        return eras?.first { it.id == eraID }
    }
}
