/*
 * Three filter choices for lecture status: all, obligatory or optional.
 */
package com.pelsavan.lekturowo.ui.lectures

enum class ObligatoryFilterState {
    ALL, OBLIGATORY, OPTIONAL
}
