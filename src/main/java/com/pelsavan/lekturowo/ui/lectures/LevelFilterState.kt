/*
 * Three filter choices for lecture level: all, mature or elementary.
 */
package com.pelsavan.lekturowo.ui.lectures

enum class LevelFilterState {
    ALL, MATURE, ELEMENTARY
}
