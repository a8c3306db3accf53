/*
 * Immutable value for one chat session: a request id, creation and finish times, a session type, a
 * status and its list of messages. The nested Builder collects the fields, checks the four
 * required ones and creates the instance. equals and hashCode compare every field and treat the
 * two optional ones as equal when both are null.
 */
package com.evtetec.android.main.exchanges.chat.beans;

import androidx.annotation.Nullable;
import java.util.ArrayList;
import org.threeten.bp.LocalDateTime;

final class AutoValue_ChatSessionData extends ChatSessionData {

  private static final long serialVersionUID = -6087616210577902468L;

  private final String requestId;
  private final LocalDateTime dateCreated;
  private final LocalDateTime dateFinished;
  private final ChatSessionType type;
  private final ChatStatus status;
  /**
   * The list is held as passed in, with no copy, so later changes to it show up in messages(),
   * equals and hashCode.
   */
  private final ArrayList<MessageData> messages;

  /**
   * The constructor is private, so instances come only from Builder.build. build has already
   * rejected null for the required fields, so those checks are not repeated here.
   */
  private AutoValue_ChatSessionData(
      String requestId,
      LocalDateTime dateCreated,
      LocalDateTime dateFinished,
      ChatSessionType type,
      ChatStatus status,
      ArrayList<MessageData> messages) {
    this.requestId = requestId;
    this.dateCreated = dateCreated;
    this.dateFinished = dateFinished;
    this.type = type;
    this.status = status;
    this.messages = messages;
  }

  @Override
  public String requestId() {
    return requestId;
  }

  @Override
  public LocalDateTime dateCreated() {
    return dateCreated;
  }

  /**
   * Optional: this is null when setDateFinished was never called or was given null.
   */
  @Nullable
  @Override
  public LocalDateTime dateFinished() {
    return dateFinished;
  }

  @Override
  public ChatSessionType type() {
    return type;
  }

  @Override
  public ChatStatus status() {
    return status;
  }

  @Nullable
  @Override
  public ArrayList<MessageData> messages() {
    return messages;
  }

  @Override
  public String toString() {
    return "ChatSessionData{"
        + "requestId=" + requestId + ", "
        + "dateCreated=" + dateCreated + ", "
        + "dateFinished=" + dateFinished + ", "
        + "type=" + type + ", "
        + "status=" + status + ", "
        + "messages=" + messages
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ChatSessionData counts, not just this class, and the other side is read through its
    // accessors. The required fields are compared with equals directly because they can't be null
    // here.
    if (o instanceof ChatSessionData) {
      ChatSessionData that = (ChatSessionData) o;
      return (this.requestId.equals(that.requestId()))
           && (this.dateCreated.equals(that.dateCreated()))
           && ((this.dateFinished == null) ? (that.dateFinished() == null) : this.dateFinished.equals(that.dateFinished()))
           && (this.type.equals(that.type()))
           && (this.status.equals(that.status()))
           && ((this.messages == null) ? (that.messages() == null) : this.messages.equals(that.messages()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash, so field order
    // matters. Null optional fields contribute 0, which matches equals, where two nulls are equal.
    int h = 1;
    h *= 1000003;
    h ^= requestId.hashCode();
    h *= 1000003;
    h ^= dateCreated.hashCode();
    h *= 1000003;
    h ^= (dateFinished == null) ? 0 : dateFinished.hashCode();
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= status.hashCode();
    h *= 1000003;
    h ^= (messages == null) ? 0 : messages.hashCode();
    return h;
  }

  static final class Builder extends ChatSessionData.Builder {
    private String requestId;
    private LocalDateTime dateCreated;
    private LocalDateTime dateFinished;
    private ChatSessionType type;
    private ChatStatus status;
    private ArrayList<MessageData> messages;
    Builder() {
    }
    @Override
    public ChatSessionData.Builder setRequestId(String requestId) {
      // Required setters fail at once with NullPointerException, so a null never reaches the
      // builder's state. That leaves build to catch only setters that were never called.
      if (requestId == null) {
        throw new NullPointerException("Null requestId");
      }
      this.requestId = requestId;
      return this;
    }
    @Override
    public ChatSessionData.Builder setDateCreated(LocalDateTime dateCreated) {
      if (dateCreated == null) {
        throw new NullPointerException("Null dateCreated");
      }
      this.dateCreated = dateCreated;
      return this;
    }
    @Override
    public ChatSessionData.Builder setDateFinished(LocalDateTime dateFinished) {
      this.dateFinished = dateFinished;
      return this;
    }
    @Override
    public ChatSessionData.Builder setType(ChatSessionType type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public ChatSessionData.Builder setStatus(ChatStatus status) {
      if (status == null) {
        throw new NullPointerException("Null status");
      }
      this.status = status;
      return this;
    }
    @Override
    public ChatSessionData.Builder setMessages(ArrayList<MessageData> messages) {
      this.messages = messages;
      return this;
    }
    @Override
    public ChatSessionData build() {
      // All missing names are gathered before throwing: a builder given only requestId and status
      // fails with "Missing required properties: dateCreated type".
      if (this.requestId == null
          || this.dateCreated == null
          || this.type == null
          || this.status == null) {
        StringBuilder missing = new StringBuilder();
        if (this.requestId == null) {
          missing.append(" requestId");
        }
        if (this.dateCreated == null) {
          missing.append(" dateCreated");
        }
        if (this.type == null) {
          missing.append(" type");
        }
        if (this.status == null) {
          missing.append(" status");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ChatSessionData(
          this.requestId,
          this.dateCreated,
          this.dateFinished,
          this.type,
          this.status,
          this.messages);
    }
  }

}
