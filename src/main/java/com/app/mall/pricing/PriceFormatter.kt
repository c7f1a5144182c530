/*
 * Formats with at most two decimals, dropping trailing zeros: 3.50 → "3.5".
 */
package com.app.mall.pricing

import java.text.DecimalFormat

class PriceFormatter {
    companion object {
        fun formatAmount(amount: Double): String {
            return DecimalFormat("0.##").format(amount)
        }
    }
}
