/*
 * Holds a Gson model of a version validation reply, read through BaseWrapper. The wrapper hooks
 * report the parsed Error, fall back to VersionValidationError.Unknown, and treat the reply as
 * valid only when a Result is present. Result carries the server message and a status whose enum
 * constant links to a string resource.
 */
package com.evtetec.android.refactor.model.response;

import com.evtetec.android.R;
import com.evtetec.android.network.parser.errors.VersionValidationError;
import com.evtetec.android.network.parser.wrappers.BaseWrapper;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VersionValidationResponse extends BaseWrapper<VersionValidationError> {

    private static final long serialVersionUID = 3420526006409348777L;
    @SerializedName("Error")
    private VersionValidationError error;
    @SerializedName("Result")
    private Result result;

    public Result getResult() {
        return result;
    }

    @Override
    protected VersionValidationError getError() {
        return error;
    }

    @Override
    protected VersionValidationError getUnknownError() {
        return VersionValidationError.Unknown;
    }

    @Override
    protected boolean isDataValid() {
        // A reply with no Result counts as invalid even when Error is also absent.
        return result != null;
    }

    public enum VersionValidationStatus {
        /**
         * UNKNOWN and Ok hold 0 instead of a string resource id. Zero is not a valid Android
         * resource id, so these two have no text of their own to show.
         */
        UNKNOWN(0),
        Ok(0),
        CanRun(R.string.message_version_validation_can_run),
        CannotRun(R.string.message_version_validation_cannot_run);

        private final int message;

        VersionValidationStatus(int message) {
            this.message = message;
        }

        public int getMessage() {
            return message;
        }
    }

    public static class Result implements Serializable {
        private static final long serialVersionUID = -5603436920356190465L;
        @SerializedName("Message")
        private String message;
        /**
         * Gson matches the Status text to a constant by its exact name, so "CanRun" maps but
         * "canrun" does not, and an unmatched name leaves status null.
         */
        @SerializedName("Status")
        private VersionValidationStatus status;

        public void setStatus(VersionValidationStatus status) {
            this.status = status;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public VersionValidationStatus getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }
    }
}
