/*
 * Static helpers around the Google Pay wallet API. isReadyToPay needs the client from
 * createPaymentsClient, and createPaymentDataRequest wraps the TransactionInfo from
 * createTransaction; encode turns bytes into text.
 */
package com.evtetec.android.main.googlePay;

import android.content.Context;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.TransactionInfo;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;

/**
 * Builds the Google Pay client and requests with the settings in GoogleConstants.
 */
public class GooglePaymentUtils {

    public static PaymentsClient createPaymentsClient(Context context) {
        Wallet.WalletOptions walletOptions = new Wallet.WalletOptions.Builder()
                .setEnvironment(GoogleConstants.PAYMENTS_ENVIRONMENT)
                .build();
        return Wallet.getPaymentsClient(context, walletOptions);
    }

    public static Task<Boolean> isReadyToPay(PaymentsClient client) {
        // The request sets no fields, and the answer arrives later through the returned Task.
        return client.isReadyToPay(IsReadyToPayRequest.newBuilder().build());
    }

    /**
     * A final price, in GoogleConstants.CURRENCY_CODE.
     */
    public static TransactionInfo createTransaction(String price) {
        // The price string is passed on unchanged, so the caller formats it, for example "12.50".
        return TransactionInfo.newBuilder()
                .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_FINAL)
                .setTotalPrice(price)
                .setCurrencyCode(GoogleConstants.CURRENCY_CODE)
                .build();
    }

    public static PaymentDataRequest createPaymentDataRequest(TransactionInfo transactionInfo) {
        return PaymentDataRequest.newBuilder()
                .setTransactionInfo(transactionInfo)
                .build();
    }

    /**
     * The bytes as one line of Base64.
     */
    public static String encode(byte[] data) {
        // NO_WRAP leaves out the line breaks that Base64.DEFAULT inserts every 76 characters.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    private GooglePaymentUtils() {
    }
}
