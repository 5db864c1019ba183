/*
 * A sealed event hierarchy whose single case, End, carries no data.
 */
package com.pelsavan.lekturowo.ui.lectures.lectureDetails

sealed class LectorEndEvent {
    object End : LectorEndEvent()
}
