/*
 * Query parameters for polling a hotel update task, sending only the task id under TaskId.
 */
package com.evtetec.android.network.requests.params;

import java.io.Serializable;

public class HotelUpdatingStatusParams extends AbstractGetRequestParams implements Serializable {
    private static final long serialVersionUID = 5428668489539867159L;

    private String taskId;

    public HotelUpdatingStatusParams(String taskId) {
        this.taskId = taskId;
    }

    @Override
    protected void initRequestParams() {
        addParam("TaskId", taskId);
    }
}
