/*
 * Lists the kinds of events the app logs, each with the uppercase name it is logged under.
 */
package com.pelsavan.lekturowo.helpers

/**
 * raw is the exact logged name, so renaming a constant leaves the logged name unchanged, but
 * editing raw changes it.
 */
enum class LogEventType(val raw: String) {
    LectureChoosed("LECTURE_CHOOSED"),
    EraChoosed("ERA_CHOOSED"),
    ThemeChoosed("THEME_CHOOSED"),
    TestStarted("TEST_STARTED"),
    TestTryAgain("TEST_TRY_AGAIN"),
    NoQuestionsInTest("NO_QUESTIONS_IN_TEST"),
    Contact("CONTACT"),
    Settings("SETTINGS"),
    Premium("PREMIUM"),
    PremiumAfterLectureEnd("PREMIUM_AFTER_LECTURE_END"),
    LectorStart("LECTOR_START"),
    LectorPause("LECTOR_PAUSE"),
    BuySubscription("BUY_SUBSCRIPTION"),
    RestorePurchases("RESTORE_PURCHASES"),
    MindMap("MIND_MAP")
}
