/*
 * An immutable, serializable value describing one chat message: whether the client sent it, its
 * status, text, timestamp, numeric id and attached files. Instances are made only through
 * builder(), which returns the AutoValue-generated builder. No property is marked nullable, so
 * each setter must be called before build().
 */
package com.evtetec.android.main.exchanges.chat.beans;

import com.google.auto.value.AutoValue;

import java.io.Serializable;
import java.util.ArrayList;

import org.threeten.bp.LocalDateTime;

@AutoValue
public abstract class MessageData implements Serializable {

    private static final long serialVersionUID = -6396367996300327251L;

    public abstract boolean isFromClient();

    public abstract ChatStatus status();

    public abstract String text();

    public abstract LocalDateTime date();

    public abstract long id();

    /**
     * Declared as ArrayList rather than List, so callers must pass that concrete type; the message
     * stays serializable only if FileData is serializable too.
     */
    public abstract ArrayList<FileData> files();

    public static MessageData.Builder builder() {
        return new AutoValue_MessageData.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder setIsFromClient(boolean value);

        public abstract Builder setStatus(ChatStatus value);

        public abstract Builder setText(String value);

        public abstract Builder setDate(LocalDateTime value);

        public abstract Builder setId(long value);

        public abstract Builder setFiles(ArrayList<FileData> value);

        public abstract MessageData build();
    }
}
