/*
 * Holds one composable lambda, created once in a nested object, that draws the sort dialog's apply
 * button label as white titleLarge text.
 */
package com.evtetec.android.ui.orders

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource

import com.evtetec.android.R
import com.evtetec.android.ui.orders.ui.theme.textRegularWhite16

import kotlin.jvm.functions.Function3

object ComposableSingletons {
  object SortDialogKt {
    // Content of the sort dialog's apply button
    private val sortDialogLambda1: @Composable RowScope.() -> Unit = {
      Text(
        text = stringResource(id = R.string.order_list_sort_dialog_apply_button),
        style = textRegularWhite16.titleLarge
      )
    }

    /**
     * composableLambdaInstance wraps the label lambda with a fixed key and tracking off. The
     * unchecked cast exposes it as a plain function of the RowScope receiver, the Composer and an
     * Int, so a button's RowScope content slot can call it.
     */
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(-2063835760, false, sortDialogLambda1) as Function3<RowScope, Composer, Int, Unit>
  }
}
