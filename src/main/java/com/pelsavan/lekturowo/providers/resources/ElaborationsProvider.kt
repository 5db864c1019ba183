/*
 * Fetches one Elaboration by id from the ELABORATIONS JSON resource, which is decoded as a map
 * keyed by id.
 */
package com.pelsavan.lekturowo.providers.resources

import com.pelsavan.lekturowo.model.Elaboration
import com.pelsavan.lekturowo.providers.JSONProvider
import com.pelsavan.lekturowo.providers.JSONResource
import javax.inject.Inject

class ElaborationsProvider @Inject constructor(
    private val jsonProvider: JSONProvider
) {
    /**
     * Returns null both when the resource is missing and when the id has no entry.
     */
    fun getElaboration(id: Int): Elaboration? {
        val elaborations: Map<Int, Elaboration>? = jsonProvider.getJSON(JSONResource.ELABORATIONS)
        return elaborations?.get(id)
    }
}
