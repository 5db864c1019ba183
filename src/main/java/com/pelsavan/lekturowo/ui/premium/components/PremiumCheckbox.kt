/*
 * Lays out the given subscription products as equal-width boxes in one full-width row that is
 * 160dp tall, and reports which one was tapped. The caller holds the selection.
 */
package com.pelsavan.lekturowo.ui.premium.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.qonversion.android.sdk.dto.products.QProduct
import com.pelsavan.lekturowo.ui.components.helpers.noRippleClickable

@Composable
fun PremiumCheckbox(
    modifier: Modifier = Modifier,
    products: List<QProduct>,
    product: QProduct?,
    onProductClicked: (QProduct) -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(7.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .height(160.dp),
    ) {
        // One box per product, each with weight(1f), so the row's width is split equally after the
        // 7dp gaps. With three products, each box gets a third of the remaining width.
        products.forEach {
            PremiumBox(
                modifier = Modifier
                    .weight(1f)
                    .noRippleClickable {
                        // Selection is not changed here. The caller has to update `product` for
                        // the highlight to move.
                        onProductClicked(it)
                    },
                product = it,
                isSelected = product == it,
            )
        }
    }
}
