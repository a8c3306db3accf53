/*
 * Constructing this class starts an asynchronous Tag Manager container load, with a bundled raw
 * resource as the default, and at once reads the Analytics client id from a new tracker. The
 * container's result reaches ContainerHolderSingleton later through the callback, while the client
 * id can be read with getGAClientId as soon as the constructor returns.
 */
package com.evtetec.android.analytic;

import android.content.Context;

import com.evtetec.android.R;
import com.evtetec.core.common.utils.CommonUtils;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.tagmanager.ContainerHolder;
import com.google.android.gms.tagmanager.TagManager;

import java.util.concurrent.TimeUnit;

public class GoogleTagHelper {

    private static final String TAG = "GoogleTagHelper";

    private static final String TRACKING_ID = "UA-XXXXXXXX-X";

    private static final String CONTAINER_ID = "GTM-XXXXXX";

    /**
     * The longest the load waits before the callback fires with whatever container it has, 2000
     * ms.
     */
    private final static long TIMEOUT_FOR_CONTAINER_OPEN_MILLISECONDS = 2000;

    private String mGAClientId;

    private Context mContext;


    public GoogleTagHelper(Context context) {
        mContext = context;
        TagManager tagManager = TagManager.getInstance(context);

        // Loads a container from your Google Tag Manager account.
        PendingResult<ContainerHolder> pending = tagManager.loadContainerPreferNonDefault(
                CONTAINER_ID, R.raw.gtm_container_v40);

        // The onResult method will be called as soon as one of the following happens:
        //     1. a preferred container is loaded
        //     2. the 2-second timeout occurs
        //     3. no saved container is available
        //     4. a non-preferred container is loaded
        pending.setResultCallback(new ResultCallback<ContainerHolder>() {
            @Override
            public void onResult(ContainerHolder containerHolder) {
                // The holder is stored before its status is checked, so a failed load still leaves
                // it in ContainerHolderSingleton; on success the later call stores the same holder
                // again.
                ContainerHolderSingleton.setContainerHolder(containerHolder);
                containerHolder.getContainer();
                // On a failed status the code only logs an error and returns.
                if (!containerHolder.getStatus().isSuccess()) {
                    CommonUtils.logE(TAG, "failure loading container");
                    return;
                }
                ContainerHolderSingleton.setContainerHolder(containerHolder);
            }
        }, TIMEOUT_FOR_CONTAINER_OPEN_MILLISECONDS, TimeUnit.MILLISECONDS);


        GoogleAnalytics mGoogleAnalytics = GoogleAnalytics.getInstance(mContext);
        Tracker tracker = mGoogleAnalytics.newTracker(TRACKING_ID);
        // "&cid" is the tracker field that holds the Analytics client id, which is copied here for
        // getGAClientId.
        mGAClientId = tracker.get("&cid");

    }

    public String getGAClientId() {
        return mGAClientId;
    }

}
