// Stand-in for the Google Pay payment request passed to PaymentsClient.loadPaymentData: carries the transaction info.
package com.google.android.gms.wallet;

public final class PaymentDataRequest {

    TransactionInfo transactionInfo;

    private PaymentDataRequest() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final PaymentDataRequest request = new PaymentDataRequest();

        private Builder() {
        }

        public Builder setTransactionInfo(TransactionInfo transactionInfo) {
            request.transactionInfo = transactionInfo;
            return this;
        }

        public PaymentDataRequest build() {
            return request;
        }
    }
}
