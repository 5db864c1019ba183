/*
 * Translates a numeric lecture id into the drawable resource id of that lecture's cover image
 * through one stateless lookup. The caller passes the id and gets back an Int from the generated
 * R.drawable class, which any API that accepts a drawable resource can use. No id is rejected. Ids
 * without their own entry resolve to the same image as id 1, so the result is always a drawable
 * reference.
 */
package com.pelsavan.lekturowo.providers

import com.pelsavan.lekturowo.R

/**
 * Declared as an object, so there is one shared instance with no fields, and the function is
 * called as LectureImageProvider.getImageRes(id) from any code.
 */
object LectureImageProvider {
    /**
     * Pure function: the same id always yields the same resource, and no Int can make it throw,
     * because every value either matches a branch or reaches else.
     */
    fun getImageRes(lectureId: Int): Int {
        // Mapped ids run from 1 to 116 but are not contiguous. Ids 100 and 114 have no branch, so
        // they reach else, as do 0, negative ids and anything above 116.
        return when (lectureId) {
            // Id 1 shares its image with the else branch, so a returned value equal to this
            // resource does not by itself show that the id was 1.
            1 -> R.drawable.ic_aniazzielonegowzgorza
            2 -> R.drawable.ic_antygona
            3 -> R.drawable.ic_balladyna
            4 -> R.drawable.ic_chlopi
            5 -> R.drawable.ic_cierpieniamlodegowertera
            6 -> R.drawable.ic_dziady1
            7 -> R.drawable.ic_dziady2
            8 -> R.drawable.ic_dziady3
            9 -> R.drawable.ic_dziady4
            10 -> R.drawable.ic_dziejetristanaiizoldy
            11 -> R.drawable.ic_dzuma
            12 -> R.drawable.ic_ferdydurke
            13 -> R.drawable.ic_folwarkzwierzecy
            14 -> R.drawable.ic_gloriavictis
            15 -> R.drawable.ic_granica
            16 -> R.drawable.ic_hamlet
            17 -> R.drawable.ic_iliada
            18 -> R.drawable.ic_innyswiat
            19 -> R.drawable.ic_jadrociemnosci
            20 -> R.drawable.ic_kamienienaszaniec
            21 -> R.drawable.ic_kamizelka
            22 -> R.drawable.ic_konrad_wallenrod
            23 -> R.drawable.ic_kordian
            24 -> R.drawable.ic_kroledyp
            25 -> R.drawable.ic_krzyzacy
            26 -> R.drawable.ic_lalka
            27 -> R.drawable.ic_latarnik
            28 -> R.drawable.ic_ludziebezdomni
            29 -> R.drawable.ic_makbet
            30 -> R.drawable.ic_malyksiaze
            31 -> R.drawable.ic_mendelgdanski
            32 -> R.drawable.ic_mitologia
            33 -> R.drawable.ic_nadniemnem
            34 -> R.drawable.ic_nieboskakomedia
            35 -> R.drawable.ic_opowiescwigilijna
            36 -> R.drawable.ic_pantadeusz
            37 -> R.drawable.ic_pannazmokraglowa
            38 -> R.drawable.ic_treny
            39 -> R.drawable.ic_potop
            40 -> R.drawable.ic_proces
            41 -> R.drawable.ic_przedwiosnie
            42 -> R.drawable.ic_quovadis
            43 -> R.drawable.ic_rok1984
            44 -> R.drawable.ic_romeoijulia
            45 -> R.drawable.ic_skapiec
            46 -> R.drawable.ic_sklepycynamonowe
            47 -> R.drawable.ic_staryczlowiekimorze
            48 -> R.drawable.ic_stowarzyszenieumarlychpoetow
            49 -> R.drawable.ic_syzyfoweprace
            50 -> R.drawable.ic_slubypanienskie
            51 -> R.drawable.ic_switezianka
            52 -> R.drawable.ic_tajemniczyogrod
            53 -> R.drawable.ic_tango
            54 -> R.drawable.ic_wpustyniiwpuszczy
            55 -> R.drawable.ic_wesele
            56 -> R.drawable.ic_zbrodniaikara
            57 -> R.drawable.ic_zdazycprzedpanembogiem
            58 -> R.drawable.ic_zemsta
            59 -> R.drawable.ic_zona_modna
            60 -> R.drawable.ic_kajkoikokosz
            61 -> R.drawable.ic_szewcy
            62 -> R.drawable.ic_katarynka
            63 -> R.drawable.ic_moralnoscpanidulskiej
            64 -> R.drawable.ic_oskaripaniroza
            65 -> R.drawable.ic_mistrzimalgorzata
            66 -> R.drawable.ic_hobbit
            67 -> R.drawable.ic_szatanzsiodmejklasy
            68 -> R.drawable.ic_czerwonekrzeslo
            69 -> R.drawable.ic_chlopcyzplacubroni
            70 -> R.drawable.ic_lillaweneda
            71 -> R.drawable.ic_akademia_pana_kleksa
            72 -> R.drawable.ic_odprawaposlowgreckich
            73 -> R.drawable.ic_piesnorolandzie
            74 -> R.drawable.ic_noclistopadowa
            75 -> R.drawable.ic_dziecizbullerbyn
            76 -> R.drawable.ic_boska_komedia
            77 -> R.drawable.ic_redutaordona
            78 -> R.drawable.ic_silaczka
            79 -> R.drawable.ic_przygody_mikolajka
            80 -> R.drawable.ic_dywizjon303
            81 -> R.drawable.ic_panibovary
            82 -> R.drawable.ic_felix
            83 -> R.drawable.ic_smierc_pulkownika
            84 -> R.drawable.ic_prosze_panstwa_do_gazu
            85 -> R.drawable.ic_opowiesci_z_narnii_lew_czarownica_i_stara_szafa
            86 -> R.drawable.ic_z_legend_dawnego_egiptu
            87 -> R.drawable.ic_ojciec_goriot
            88 -> R.drawable.ic_pozlacana_rybka
            89 -> R.drawable.ic_odyseja
            90 -> R.drawable.ic_medaliony
            91 -> R.drawable.ic_sposob_na_alcybiadesa
            92 -> R.drawable.ic_lilije
            93 -> R.drawable.ic_tenobcy
            94 -> R.drawable.ic_bogurodzica
            95 -> R.drawable.ic_pinokio
            96 -> R.drawable.ic_biblia
            97 -> R.drawable.ic_w_pamietnikuzofiibobrowny
            98 -> R.drawable.ic_legendypolskie
            99 -> R.drawable.ic_artysta
            // Numbering skips 100 here, so getImageRes(100) returns the fallback image rather than
            // an entry of its own.
            101 -> R.drawable.ic_ziele_na_kraterze
            102 -> R.drawable.ic_rozmowa_mistrza_polikarpa
            103 -> R.drawable.ic_przygody_tomka_sawyera
            104 -> R.drawable.ic_legenda_o_sw_aleksym
            105 -> R.drawable.ic_profesor_andrews_w_warszawie
            106 -> R.drawable.ic_ludzie_ktorzy_szli
            107 -> R.drawable.ic_kazania_sejmowe
            108 -> R.drawable.ic_miejsce
            109 -> R.drawable.ic_goraedek
            110 -> R.drawable.ic_rozdziobia_nas_kruki_i_wrony
            111 -> R.drawable.ic_podrozezherodotem
            112 -> R.drawable.ic_faust
            113 -> R.drawable.ic_katedra
            // Numbering skips 114 here, so getImageRes(114) falls through to the fallback like any
            // unknown id.
            115 -> R.drawable.ic_kwiatki_swietego_franciszka
            // Highest mapped id; getImageRes(117) or any larger value returns the fallback.
            116 -> R.drawable.ic_sonety_krymskie
            else -> R.drawable.ic_aniazzielonegowzgorza
        }
    }
}
