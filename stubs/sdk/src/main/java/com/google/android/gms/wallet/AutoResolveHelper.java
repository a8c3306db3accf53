// Stand-in for Google Pay's AutoResolveHelper: when the task completes, its outcome reaches the activity's onActivityResult under the request code.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {

    private static final int RESULT_ERROR = 1;

    private AutoResolveHelper() {
    }

    public static <TResult> void resolveTask(Task<TResult> task, final Activity activity, final int requestCode) {
        task.addOnCompleteListener(completed -> {
            Intent data = new Intent();
            int resultCode;
            if (completed.isCanceled()) {
                resultCode = Activity.RESULT_CANCELED;
            } else if (!completed.isSuccessful()) {
                resultCode = RESULT_ERROR;
            } else {
                resultCode = Activity.RESULT_OK;
                if (completed.getResult() instanceof PaymentData) {
                    // Only the token string goes into the Intent, under this stub's own key; the
                    // library puts the whole PaymentData there for PaymentData.getFromIntent.
                    data.putExtra(PaymentData.EXTRA_TOKEN, ((PaymentData) completed.getResult()).getPaymentMethodToken().getToken());
                }
            }
            PendingIntent result = activity.createPendingResult(requestCode, data, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            if (result == null) {
                Log.w("AutoResolveHelper", "no pending result for request " + requestCode);
                return;
            }
            try {
                result.send(resultCode);
            } catch (PendingIntent.CanceledException e) {
                Log.w("AutoResolveHelper", "result not delivered", e);
            }
        });
    }
}
