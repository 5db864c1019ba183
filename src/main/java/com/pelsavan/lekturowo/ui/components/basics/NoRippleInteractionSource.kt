/*
 * Supplies an interaction source whose flow never emits, so any indication observing it never sees
 * a press.
 */
package com.pelsavan.lekturowo.ui.components.basics

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class NoRippleInteractionSource : MutableInteractionSource {
    override val interactions: Flow<Interaction> = emptyFlow()

    override suspend fun emit(interaction: Interaction) {}

    /**
     * Reports every interaction as accepted while discarding it.
     */
    override fun tryEmit(interaction: Interaction) = true
}
