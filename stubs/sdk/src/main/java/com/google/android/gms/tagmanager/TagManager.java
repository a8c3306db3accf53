// Stand-in for Google Tag Manager v4: one per process, holds the DataLayer and loads the bundled default container (no network).
package com.google.android.gms.tagmanager;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import java.io.IOException;
import java.io.InputStream;

public class TagManager {

    private static TagManager instance;

    private final Context context;
    private final DataLayer dataLayer = new DataLayer();

    private TagManager(Context context) {
        this.context = context;
    }

    public static synchronized TagManager getInstance(Context context) {
        if (instance == null) {
            instance = new TagManager(context.getApplicationContext());
        }
        return instance;
    }

    public DataLayer getDataLayer() {
        return dataLayer;
    }

    /**
     * There is no saved or network container, so the default container resource is the one
     * loaded; the result fails when that resource cannot be read.
     */
    public PendingResult<ContainerHolder> loadContainerPreferNonDefault(String containerId, int defaultContainerResourceId) {
        ContainerHolder holder;
        try (InputStream in = context.getResources().openRawResource(defaultContainerResourceId)) {
            in.read();
            holder = new ContainerHolder(new Container(), Status.RESULT_SUCCESS);
        } catch (IOException | Resources.NotFoundException e) {
            holder = new ContainerHolder(null, new Status(CommonStatusCodes.INTERNAL_ERROR, e.toString()));
        }
        return PendingResults.immediatePendingResult(holder);
    }
}
