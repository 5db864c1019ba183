/*
 * Maps each theme choice to a lowercase key and looks it up again from that key.
 */
package com.pelsavan.lekturowo.ui.theme

enum class Theme(val value: String) {
    LIGHT("light"),
    DARK("dark"),
    SYSTEM("system");

    companion object {
        /**
         * The match is exact, so differing case, an empty string or any unknown key returns null,
         * not a default.
         */
        fun fromString(string: String): Theme? {
            for (v in Theme.values()) {
                if (v.value == string) {
                    return v
                }
            }
            return null
        }
    }
}
