/*
 * Immutable value for one chat message: whether the client sent it, its status, text, time,
 * numeric id and optional attached files. The nested Builder requires every field except the file
 * list, and equals and hashCode cover all six fields.
 */
package com.evtetec.android.main.exchanges.chat.beans;

import androidx.annotation.Nullable;
import java.util.ArrayList;
import org.threeten.bp.LocalDateTime;

final class AutoValue_MessageData extends MessageData {

  private static final long serialVersionUID = -6396367996300327251L;

  private final boolean isFromClient;
  private final ChatStatus status;
  private final String text;
  private final LocalDateTime date;
  private final long id;
  /**
   * Files is the only optional field. The list is stored as passed in, so later changes to it
   * alter equals and hashCode.
   */
  private final ArrayList<FileData> files;

  private AutoValue_MessageData(
      boolean isFromClient,
      ChatStatus status,
      String text,
      LocalDateTime date,
      long id,
      ArrayList<FileData> files) {
    this.isFromClient = isFromClient;
    this.status = status;
    this.text = text;
    this.date = date;
    this.id = id;
    this.files = files;
  }

  @Override
  public boolean isFromClient() {
    return isFromClient;
  }

  @Override
  public ChatStatus status() {
    return status;
  }

  @Override
  public String text() {
    return text;
  }

  @Override
  public LocalDateTime date() {
    return date;
  }

  @Override
  public long id() {
    return id;
  }

  @Nullable
  @Override
  public ArrayList<FileData> files() {
    return files;
  }

  @Override
  public String toString() {
    return "MessageData{"
        + "isFromClient=" + isFromClient + ", "
        + "status=" + status + ", "
        + "text=" + text + ", "
        + "date=" + date + ", "
        + "id=" + id + ", "
        + "files=" + files
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MessageData) {
      MessageData that = (MessageData) o;
      // Primitive fields compare with ==, the other required ones with equals, and only files is
      // checked for null.
      return (this.isFromClient == that.isFromClient())
           && (this.status.equals(that.status()))
           && (this.text.equals(that.text()))
           && (this.date.equals(that.date()))
           && (this.id == that.id())
           && ((this.files == null) ? (that.files() == null) : this.files.equals(that.files()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // These are the same values as Boolean.hashCode: 1231 for true, 1237 for false.
    h ^= isFromClient ? 1231 : 1237;
    h *= 1000003;
    h ^= status.hashCode();
    h *= 1000003;
    h ^= text.hashCode();
    h *= 1000003;
    h ^= date.hashCode();
    h *= 1000003;
    // Folds the long into an int by XOR-ing its high and low halves, as Long.hashCode does. An id
    // of 5 gives 5, and an id of 4294967297 (2^32 + 1) gives 1 ^ 1 = 0.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= (files == null) ? 0 : files.hashCode();
    return h;
  }

  static final class Builder extends MessageData.Builder {
    /**
     * Boxed, like id below, so build can tell a setter that was never called (null) from one
     * called with false or 0.
     */
    private Boolean isFromClient;
    private ChatStatus status;
    private String text;
    private LocalDateTime date;
    private Long id;
    private ArrayList<FileData> files;
    Builder() {
    }
    @Override
    public MessageData.Builder setIsFromClient(boolean isFromClient) {
      this.isFromClient = isFromClient;
      return this;
    }
    @Override
    public MessageData.Builder setStatus(ChatStatus status) {
      // Object-typed required setters throw NullPointerException at once, while the boolean and
      // long setters can't receive null.
      if (status == null) {
        throw new NullPointerException("Null status");
      }
      this.status = status;
      return this;
    }
    @Override
    public MessageData.Builder setText(String text) {
      if (text == null) {
        throw new NullPointerException("Null text");
      }
      this.text = text;
      return this;
    }
    @Override
    public MessageData.Builder setDate(LocalDateTime date) {
      if (date == null) {
        throw new NullPointerException("Null date");
      }
      this.date = date;
      return this;
    }
    /**
     * Any id, including 0, counts as set once this is called.
     */
    @Override
    public MessageData.Builder setId(long id) {
      this.id = id;
      return this;
    }
    @Override
    public MessageData.Builder setFiles(ArrayList<FileData> files) {
      this.files = files;
      return this;
    }
    @Override
    public MessageData build() {
      // Every unset required property is named: a builder given only text and date fails with
      // "Missing required properties: isFromClient status id".
      if (this.isFromClient == null
          || this.status == null
          || this.text == null
          || this.date == null
          || this.id == null) {
        StringBuilder missing = new StringBuilder();
        if (this.isFromClient == null) {
          missing.append(" isFromClient");
        }
        if (this.status == null) {
          missing.append(" status");
        }
        if (this.text == null) {
          missing.append(" text");
        }
        if (this.date == null) {
          missing.append(" date");
        }
        if (this.id == null) {
          missing.append(" id");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxes isFromClient and id into the primitive fields; the check above ensures neither is
      // null here.
      return new AutoValue_MessageData(
          this.isFromClient,
          this.status,
          this.text,
          this.date,
          this.id,
          this.files);
    }
  }

}
