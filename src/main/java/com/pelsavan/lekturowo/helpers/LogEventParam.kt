/*
 * Lists the parameter keys attached to logged events; each constant carries the raw string that
 * LogEventManager uses as the Bundle key.
 */
package com.pelsavan.lekturowo.helpers

enum class LogEventParam(val raw: String) {
    LectureTitle("lecture_title"),
    EraTitle("era_title"),
    ThemeTitle("theme_title"),
    TestTitle("test_title"),
    TestNoQuestions("test_no_questions"),
    FavoritesEnabled("favorites_enabled"),
    QonID("qonversion_id"),
    IsUserPremium("is_user_premium"),
    SubscriptionType("subscription_type")
}
