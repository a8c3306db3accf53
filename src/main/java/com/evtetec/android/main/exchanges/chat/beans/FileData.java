/*
 * A serializable AutoValue description of a chat attachment. It holds a display name, an optional
 * local URI string, an optional file extension and an optional server id. It can parse its URI and
 * produce an upload URI, first copying image files into a resized temporary file.
 */
package com.evtetec.android.main.exchanges.chat.beans;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.evtetec.android.common.utils.FileUtils;
import com.google.auto.value.AutoValue;

import java.io.Serializable;

@AutoValue
public abstract class FileData implements Serializable {

    private static final long serialVersionUID = -6093081245770000147L;

    public enum FileExtension {
        /**
         * The value other covers every non-image file.
         */
        jpg, jpeg, png, webp, other
    }

    public abstract String name();

    @Nullable
    public abstract String uriStr();

    @Nullable
    public abstract FileExtension extension();

    @Nullable
    public abstract String fileIdOnServer();

    public static Builder builder() {
        return new AutoValue_FileData.Builder();
    }

    /**
     * Returns null when no URI string is set, and otherwise the parsed Uri.
     */
    public Uri getUri() {
        String uriStr = uriStr();
        if (uriStr == null)
            return null;
        return Uri.parse(uriStr);
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder setName(String name);

        public abstract Builder setUriStr(String uri);

        public abstract Builder setExtension(FileExtension extension);

        public abstract Builder setFileIdOnServer(String value);

        public abstract FileData build();
    }

    public Uri getResizedFileToUriUpload() {
        FileExtension extension = extension();
        // Only the extension other uploads the original URI. jpg, jpeg, png, webp and a null
        // extension all go through FileUtils.createResizedTempFile. For example, a png yields a
        // resized temporary file's URI, while other yields getUri() unchanged, which may be null.
        if (extension == FileExtension.other) {
            return getUri();
        } else {
            return FileUtils.createResizedTempFile(getUri());
        }
    }
}
