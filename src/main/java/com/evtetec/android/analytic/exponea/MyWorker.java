/*
 * Defines a WorkManager worker that the framework can construct from a context and parameters; its
 * doWork method holds no logic.
 */
package com.evtetec.android.analytic.exponea;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class MyWorker extends Worker {

    private static final String TAG = "MyWorker";

    /**
     * WorkManager's default factory creates workers by reflection through this two-argument
     * constructor signature.
     */
    public MyWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @Override
    public ListenableWorker.Result doWork() {
        // No work is performed and no result is reported
        return null;
    }
}
