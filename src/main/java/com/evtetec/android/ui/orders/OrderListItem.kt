/*
 * Renders one order as a clickable card in an order list, turning an Order's nullable fields into
 * display text, icons and status colours. ListItem first works out every value it needs (change
 * icon, subtitles, route, date range, type icon, price, status text and colours) and only then
 * builds the Card, so the layout code reads plain locals. Price text goes through
 * getPriceTextCurrencyEnd when the currency code is accepted, and through the bare number format
 * otherwise. ListItemPreview feeds one fixed sample Order into ListItem for the design-time
 * preview.
 */
package com.evtetec.android.ui.orders

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evtetec.android.R
import com.evtetec.android.ui.orders.ui.theme.backgroundDividerColor
import com.evtetec.android.ui.orders.ui.theme.backgroundLightColor
import com.evtetec.android.ui.orders.ui.theme.orderListBlueTextBackground
import com.evtetec.android.ui.orders.ui.theme.orderListBlueTextColor
import com.evtetec.android.ui.orders.ui.theme.orderListGreenTextBackground
import com.evtetec.android.ui.orders.ui.theme.orderListGreenTextColor
import com.evtetec.android.ui.orders.ui.theme.orderListGreyTextBackground
import com.evtetec.android.ui.orders.ui.theme.orderListGreyTextColor
import com.evtetec.android.ui.orders.ui.theme.orderListSubtitleTextColor
import com.evtetec.android.ui.orders.ui.theme.orderListTitleTextColor
import com.evtetec.android.ui.orders.ui.theme.orderListYellowTextBackground
import com.evtetec.android.ui.orders.ui.theme.orderListYellowTextColor
import com.evtetec.core.common.utils.Currency
import com.evtetec.core.common.utils.NumberManager
import com.evtetec.domain.models.orderList.Order
import com.evtetec.domain.models.orderList.OrderStatus
import com.evtetec.domain.models.orderList.OrderStatusColor

/**
 * The caller's modifier comes before fillMaxWidth and clickable in the chain, so padding passed in
 * by the list stays outside the tappable area of the card.
 */
@Composable
fun ListItem(order: Order, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // A true flag picks the inbox icon and false picks the plain mail icon; with null the icon is
    // not drawn at all (see the check in the top row).
    val resIcImg = if (order.isChangeIndicatorActive == true)
        R.drawable.ic_mail_inbox else R.drawable.ic_mail

    // A missing order number is passed to the format resource as an empty argument, not as the
    // text null.
    val subtitle1 = stringResource(R.string.order_list_item_title, order.orderNumber ?: "")
    val subtitle2 = stringResource(R.string.order_list_item_subtitle, order.dateCreatedFormatted)
    val title = order.route ?: ""
    // With no last date only the first date shows; otherwise both are joined, e.g. first "17 May"
    // and last "19 May" give "17 May - 19 May".
    val date = if (order.lastDateFormatted == null) order.firstDateFormatted else
        "${order.firstDateFormatted} - ${order.lastDateFormatted}"

    // Any orderType other than train or hotel, including null or the preview's avia, falls back to
    // the airplane icon.
    val typeIcon = when (order.orderType) {
        "train" -> R.drawable.ic_train
        "hotel" -> R.drawable.ic_hotel
        else -> R.drawable.ic_airplane
    }

    // runCatching turns a failure of Currency.valueOf for a code it does not accept into null, so
    // an unknown currency cannot crash composition.
    val currency = runCatching { Currency.valueOf(order.priceCurrency ?: "") }.getOrNull()
    // Both branches format priceAsInt as a double through the same decimal format; only the
    // accepted-currency branch appends a symbol. A null price is formatted as -1.
    val price = if (currency != null) getPriceTextCurrencyEnd(
        order.priceAsInt ?: -1,
        currency
    ) else NumberManager.getDecimalFormatPrice().format((order.priceAsInt ?: -1).toDouble())

    // These are read-only and set once after the when below, so the layout sees fixed values.
    val statusTxt: String
    val statusIconColor: Color
    val statusBackgroundColor: Color

    // Defaults kept when the status or its colour is null: empty text on the yellow colour pair.
    // These hold the resolved string and Color values.
    var statusTxtResId = ""
    var statusIconColorResId = orderListYellowTextColor
    var statusBackgroundColorResId = orderListYellowTextBackground

    // The status colour picks the text and the colour pair; stringResource is called inside each
    // branch, so only the matching string is read during composition.
    when (order.status?.color) {
        OrderStatusColor.Green -> {
            statusTxtResId = stringResource(R.string.order_list_item_confirmed)
            statusIconColorResId = orderListGreenTextColor
            statusBackgroundColorResId = orderListGreenTextBackground
        }

        OrderStatusColor.Yellow -> {
            // Yellow can cover more than one status; only WaitingForAdditionalPayment gets the
            // additional-payment text, and any other yellow status shows the plain
            // waiting-for-payment text.
            statusTxtResId = if (order.status == OrderStatus.WaitingForAdditionalPayment)
                stringResource(R.string.order_list_item_waiting_more_payment) else
                stringResource(R.string.order_list_item_waiting_payment)
            statusIconColorResId = orderListYellowTextColor
            statusBackgroundColorResId = orderListYellowTextBackground
        }

        OrderStatusColor.Blue -> {
            statusTxtResId = stringResource(R.string.order_list_item_in_progress)
            statusIconColorResId = orderListBlueTextColor
            statusBackgroundColorResId = orderListBlueTextBackground
        }

        OrderStatusColor.Grey -> {
            statusTxtResId = stringResource(R.string.order_list_item_canceled)
            statusIconColorResId = orderListGreyTextColor
            statusBackgroundColorResId = orderListGreyTextBackground
        }

        // A null colour leaves the defaults, so the pill shows a yellow dot with no text.
        null -> {}
    }

    statusTxt = statusTxtResId
    statusIconColor = statusIconColorResId
    statusBackgroundColor = statusBackgroundColorResId


    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        colors = CardDefaults.cardColors(containerColor = backgroundLightColor),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            // Top row: status pill at the start and the change icon at the end, pushed apart by
            // SpaceBetween.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .background(
                            color = statusBackgroundColor,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .padding(vertical = 4.dp, horizontal = 8.dp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Small dot drawn in the same colour as the status text, so the pair
                        // always matches.
                        Box(
                            modifier = Modifier
                                .size(8.dp)
                                .background(color = statusIconColor, shape = CircleShape)
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        Text(
                            text = statusTxt,
                            color = statusIconColor,
                            style = TextStyle(fontSize = 14.sp)
                        )
                    }
                }

                // Checks for null, not true: a false flag still shows the plain mail icon.
                if (order.isChangeIndicatorActive != null) {
                    // ContentScale.Crop fills the fixed 20 by 16 dp box and cuts off whatever part
                    // of the drawable does not fit that ratio.
                    Image(
                        painter = painterResource(resIcImg),
                        contentDescription = null,
                        modifier = Modifier
                            .size(width = 20.dp, height = 16.dp),
                        contentScale = ContentScale.Crop
                    )
                }

            }

            // Type icon beside the two subtitles; the icon and the first subtitle both carry 16 dp
            // top padding, so they start level.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painterResource(typeIcon),
                    contentDescription = null,
                    modifier = Modifier.padding(top = 16.dp).size(20.dp)
                )
                Spacer(
                    modifier = Modifier.width(12.dp)
                )
                Column() {
                    Text(
                        text = subtitle1,
                        modifier = Modifier.padding(top = 16.dp),
                        color = orderListSubtitleTextColor,
                        style = TextStyle(fontSize = 16.sp)
                    )

                    Text(
                        text = subtitle2,
                        modifier = Modifier.padding(top = 8.dp),
                        color = orderListSubtitleTextColor,
                        style = TextStyle(fontSize = 16.sp)
                    )
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            // Thin divider separating the order number and creation date above from route, dates
            // and price below.
            HorizontalDivider(
                modifier = Modifier.padding(vertical = 4.dp), thickness = 0.5.dp,
                color = backgroundDividerColor
            )

            // Route text; empty when the order has no route.
            Text(
                text = title,
                color = orderListTitleTextColor,
                style = TextStyle(fontSize = 16.sp)
            )

            Text(
                text = date,
                modifier = Modifier.padding(top = 8.dp),
                color = orderListSubtitleTextColor,
                style = TextStyle(fontSize = 16.sp)
            )

            // Price uses the theme's bodyMedium style, unlike the other texts here, which fix 16
            // sp.
            Text(
                text = price,
                modifier = Modifier.padding(top = 8.dp),
                color = orderListTitleTextColor,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Result is the formatted number, a space, then the currency's symbol, e.g. a formatted "515" with
 * symbol "X" gives "515 X".
 */
private fun getPriceTextCurrencyEnd(price: Int, currency: Currency): String {
    val priceText = NumberManager.getDecimalFormatPrice().format(price.toDouble())
    return "$priceText ${currency.symbol}"
}

@Preview
@Composable
fun ListItemPreview() {
    // Arguments are positional, so their order must follow the Order constructor; this sample's
    // type avia falls back to the airplane icon.
    val order = Order(
        "e84a1c20-7f0a-4bdd-b7cb-23e83895a2b6",
        "256804791630",
        "avia",
        "2025-04-16T11:28",
        "2025-04-16T11:38:28+00:00",
        OrderStatus.Canceled,
        "Москва → Сочи",
        "2025-05-17T17:55",
        "2025-05-19T17:55",
        "RUB",
        true,
        515.09
    )

    // The click handler does nothing here, and the padding goes in through modifier, so it sits
    // outside the card's clickable area.
    ListItem(
        order = order,
        onClick = {},
        modifier = Modifier
            .padding(8.dp)
    )
}
