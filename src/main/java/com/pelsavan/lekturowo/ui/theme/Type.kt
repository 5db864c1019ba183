/*
 * Defines the app's two font families and one CustomTypography holding thirteen text styles, then
 * exposes that instance through a composition local. The montserrat family carries several faces
 * picked by weight and style. The autourone family has a single face, and the lekturowo style is
 * the only one that uses it. Each of the other styles combines montserrat with a fixed weight,
 * size and line height. Composables read the styles through localCustomTypography.current and need
 * no provider, because the local falls back to typography.
 */
package com.pelsavan.lekturowo.ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.sp
import com.pelsavan.lekturowo.R

/**
 * Compose resolves a TextStyle's fontWeight and fontStyle to the closest face listed here. Each
 * montserrat style below names one of these weights, from ExtraBold for speed down to Light for
 * menuLight, so it gets an exact upright face. The light italic face is picked only when a style
 * requests FontStyle.Italic at Light weight.
 */
val montserrat = FontFamily(
    Font(R.font.montserratextrabold, weight = FontWeight.ExtraBold),
    Font(R.font.montserratbold, weight = FontWeight.Bold),
    Font(R.font.montserratsemibold, weight = FontWeight.SemiBold),
    Font(R.font.montserratmedium, weight = FontWeight.Medium),
    Font(R.font.montserratregular, weight = FontWeight.Normal),
    Font(R.font.montserratlight, weight = FontWeight.Light),
    Font(R.font.montserratlightitalic, weight = FontWeight.Light, style = FontStyle.Italic)
)

/**
 * A single face at the default weight. lekturowo sets no fontWeight, so it uses this face as is.
 */
val autourone = FontFamily(
    Font(R.font.autourone)
)

/**
 * Every style's lineHeight exceeds its fontSize. For example, lekturowo puts 18sp text in 20sp
 * lines, and detail puts 10sp text in 15sp lines, which is 1.5 times the size.
 */
val typography = CustomTypography(
    lekturowo = TextStyle(
        fontFamily = autourone,
        fontSize = 18.sp,
        lineHeight = 20.sp,
        lineHeightStyle = LineHeightStyle.Default
    ),
    title = TextStyle(
        fontFamily = montserrat,
        fontWeight = FontWeight.Medium,
        fontSize = 14.sp,
        lineHeight = 20.sp,
        lineHeightStyle = LineHeightStyle.Default
    ),
    content = TextStyle(
        fontFamily = montserrat,
        fontWeight = FontWeight.Normal,
        fontSize = 12.sp,
        lineHeight = 18.sp,
        lineHeightStyle = LineHeightStyle.Default
    ),
    subtitle = TextStyle(
        fontFamily = montserrat,
        fontWeight = FontWeight.Medium,
        fontSize = 12.sp,
        lineHeight = 15.sp,
        lineHeightStyle = LineHeightStyle.Default
    ),
    chapter = TextStyle(
        fontFamily = montserrat,
        fontWeight = FontWeight.Bold,
        fontSize = 12.sp,
        lineHeight = 15.sp,
        lineHeightStyle = LineHeightStyle.Default
    ),
    menuLight = TextStyle(
        fontFamily = montserrat, fontWeight = FontWeight.Light,
        fontSize = 12.sp,
        lineHeight = 15.sp,
        lineHeightStyle = LineHeightStyle.Default
    ),
    menuBold = TextStyle(
        fontFamily = montserrat, fontWeight = FontWeight.SemiBold,
        fontSize = 12.sp,
        lineHeight = 15.sp,
        lineHeightStyle = LineHeightStyle.Default
    ),
    footerItalic = TextStyle(
        fontFamily = montserrat,
        fontWeight = FontWeight.Light,
        fontSize = 10.sp,
        lineHeight = 15.sp,
        lineHeightStyle = LineHeightStyle.Default
    ),
    h1 = TextStyle(
        fontFamily = montserrat,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        lineHeight = 20.sp,
        lineHeightStyle = LineHeightStyle.Default
    ),
    hint = TextStyle(
        fontFamily = montserrat, fontWeight = FontWeight.Light,
        fontSize = 13.sp,
        lineHeight = 16.sp,
        lineHeightStyle = LineHeightStyle.Default
    ),
    player = TextStyle(
        fontFamily = montserrat, fontWeight = FontWeight.Light,
        fontSize = 8.sp,
        lineHeight = 10.sp,
        lineHeightStyle = LineHeightStyle.Default
    ),
    detail = TextStyle(
        fontFamily = montserrat,
        fontWeight = FontWeight.Medium,
        fontSize = 10.sp,
        lineHeight = 15.sp,
        lineHeightStyle = LineHeightStyle.Default
    ),
    speed = TextStyle(
        fontFamily = montserrat,
        fontWeight = FontWeight.ExtraBold,
        fontSize = 13.sp,
        lineHeight = 20.sp,
        lineHeightStyle = LineHeightStyle.Default
    )
)

/**
 * Reads of a static local are not tracked individually. Providing a different CustomTypography
 * therefore recomposes the whole subtree under the provider, which is cheap only when the value
 * rarely changes, as with a fixed set of styles.
 */
val localCustomTypography : ProvidableCompositionLocal<CustomTypography> = staticCompositionLocalOf {
    // This default is used wherever no CompositionLocalProvider supplies a value, so a preview or
    // a screen with no theme wrapper still gets these styles.
    typography
}
