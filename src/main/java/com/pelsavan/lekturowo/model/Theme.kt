/*
 * Holds one theme's id and four text fields as an immutable value that can go through Java
 * serialization, and derives the theme's drawable from the id alone. The text fields play no part
 * in choosing the picture, so only a change of id changes it.
 */
package com.pelsavan.lekturowo.model

import com.pelsavan.lekturowo.R
import java.io.Serializable

/**
 * The generated equals, hashCode, copy and toString use only the five constructor values; imageRes
 * is not among them.
 */
data class Theme(
    val id: Int,
    val title: String,
    val intro: String,
    val summary: String,
    val shortSummary: String
) : Serializable
{
    // A getter with no backing field, recomputed on every read, so it is neither stored when
    // serialized nor compared by equals.
    val imageRes: Int
        get() = when (id) {
            // Ids 1 to 50 each map to their own drawable; for example id 1 yields ic_antyutopii
            // and id 44 yields ic_wojny.
            1 -> R.drawable.ic_antyutopii
            2 -> R.drawable.ic_biedy
            3 -> R.drawable.ic_boga
            4 -> R.drawable.ic_buntu
            5 -> R.drawable.ic_cierpienia
            6 -> R.drawable.ic_domu
            7 -> R.drawable.ic_drogi
            8 -> R.drawable.ic_ducha
            9 -> R.drawable.ic_dworu
            10 -> R.drawable.ic_dziecinstwa
            11 -> R.drawable.ic_holokaustu
            12 -> R.drawable.ic_ikara
            13 -> R.drawable.ic_kobiety
            14 -> R.drawable.ic_labiryntu
            15 -> R.drawable.ic_marzen
            16 -> R.drawable.ic_matki
            17 -> R.drawable.ic_miasta
            18 -> R.drawable.ic_milosci
            19 -> R.drawable.ic_mlodosci
            20 -> R.drawable.ic_muzyki
            21 -> R.drawable.ic_ogrodu
            22 -> R.drawable.ic_ojczyzny
            23 -> R.drawable.ic_patriotyzmu
            24 -> R.drawable.ic_pieniedzy
            25 -> R.drawable.ic_podrozy
            26 -> R.drawable.ic_pojedynku
            27 -> R.drawable.ic_polski
            28 -> R.drawable.ic_pracy
            29 -> R.drawable.ic_przemijania
            30 -> R.drawable.ic_przyjazni
            31 -> R.drawable.ic_raju
            32 -> R.drawable.ic_rewolucji
            33 -> R.drawable.ic_rodziny
            34 -> R.drawable.ic_rycerza
            35 -> R.drawable.ic_samobojstwa
            36 -> R.drawable.ic_samotnosci
            37 -> R.drawable.ic_syna
            38 -> R.drawable.ic_szatana
            39 -> R.drawable.ic_smierci
            40 -> R.drawable.ic_tanca
            41 -> R.drawable.ic_utopii
            42 -> R.drawable.ic_wedrowca
            43 -> R.drawable.ic_wladzy
            44 -> R.drawable.ic_wojny
            45 -> R.drawable.ic_wolnosci
            46 -> R.drawable.ic_wsi
            47 -> R.drawable.ic_zemsty
            48 -> R.drawable.ic_zbrodni
            49 -> R.drawable.ic_zony
            // Any id outside 1..50, such as 0, a negative number or 51, falls to the else branch
            // and gets this same drawable as id 50, so the getter never fails.
            50 -> R.drawable.ic_zyda
            else -> R.drawable.ic_zyda
        }
}
