/*
 * An immutable, serializable value generated by AutoValue and created through its builder. It
 * describes one chat session: request id, creation and finish times, session type, status and the
 * session's messages.
 */
package com.evtetec.android.main.exchanges.chat.beans;

import com.google.auto.value.AutoValue;

import java.io.Serializable;
import java.util.ArrayList;

import org.threeten.bp.LocalDateTime;

@AutoValue
public abstract class ChatSessionData implements Serializable {

    /**
     * A fixed serialization id. Changing it makes previously serialized sessions fail to
     * deserialize.
     */
    private static final long serialVersionUID = -6087616210577902468L;

    public abstract String requestId();

    public abstract LocalDateTime dateCreated();

    public abstract LocalDateTime dateFinished();

    public abstract ChatSessionType type();

    public abstract ChatStatus status();

    public abstract ArrayList<MessageData> messages();


    /**
     * Returns the AutoValue-generated builder, which stays empty until every property is set.
     */
    public static Builder builder() {
        return new AutoValue_ChatSessionData.Builder();
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder setRequestId(String requestId);

        public abstract Builder setDateCreated(LocalDateTime date);

        public abstract Builder setDateFinished(LocalDateTime date);

        public abstract Builder setType(ChatSessionType chatSessionType);

        public abstract Builder setStatus(ChatStatus chatStatus);

        public abstract Builder setMessages(ArrayList<MessageData> messages);

        public abstract ChatSessionData build();

    }
}
