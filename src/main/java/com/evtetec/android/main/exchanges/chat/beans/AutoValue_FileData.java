/*
 * Immutable description of a chat attachment: its name, a URI string, a file extension and the
 * file's id on the server. Every field is optional, so the builder has no checks and build always
 * returns an instance. equals and hashCode treat two nulls in the same field as equal.
 */
package com.evtetec.android.main.exchanges.chat.beans;

import androidx.annotation.Nullable;

final class AutoValue_FileData extends FileData {

  private static final long serialVersionUID = -6093081245770000147L;

  private final String name;
  private final String uriStr;
  private final FileData.FileExtension extension;
  private final String fileIdOnServer;

  /**
   * Values are stored as given, and any mix of nulls, including all four, is a valid FileData.
   */
  private AutoValue_FileData(
      String name,
      String uriStr,
      FileData.FileExtension extension,
      String fileIdOnServer) {
    this.name = name;
    this.uriStr = uriStr;
    this.extension = extension;
    this.fileIdOnServer = fileIdOnServer;
  }

  @Nullable
  @Override
  public String name() {
    return name;
  }

  @Nullable
  @Override
  public String uriStr() {
    return uriStr;
  }

  @Nullable
  @Override
  public FileData.FileExtension extension() {
    // A null extension makes ChatMessageItem.updateFilesView show a placeholder and ask its
    // listener to load the file's details.
    return extension;
  }

  @Nullable
  @Override
  public String fileIdOnServer() {
    return fileIdOnServer;
  }

  @Override
  public String toString() {
    return "FileData{"
        + "name=" + name + ", "
        + "uriStr=" + uriStr + ", "
        + "extension=" + extension + ", "
        + "fileIdOnServer=" + fileIdOnServer
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any FileData and reads the other side through its accessors, comparing each field
    // null-safely.
    if (o instanceof FileData) {
      FileData that = (FileData) o;
      return ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && ((this.uriStr == null) ? (that.uriStr() == null) : this.uriStr.equals(that.uriStr()))
           && ((this.extension == null) ? (that.extension() == null) : this.extension.equals(that.extension()))
           && ((this.fileIdOnServer == null) ? (that.fileIdOnServer() == null) : this.fileIdOnServer.equals(that.fileIdOnServer()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field adds its hash after a multiply by 1000003, with 0 for null, so two objects built
    // from empty builders are equal and have equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= (uriStr == null) ? 0 : uriStr.hashCode();
    h *= 1000003;
    h ^= (extension == null) ? 0 : extension.hashCode();
    h *= 1000003;
    h ^= (fileIdOnServer == null) ? 0 : fileIdOnServer.hashCode();
    return h;
  }

  static final class Builder extends FileData.Builder {
    private String name;
    private String uriStr;
    private FileData.FileExtension extension;
    private String fileIdOnServer;
    Builder() {
    }
    @Override
    public FileData.Builder setName(String name) {
      this.name = name;
      return this;
    }
    @Override
    public FileData.Builder setUriStr(String uriStr) {
      this.uriStr = uriStr;
      return this;
    }
    @Override
    public FileData.Builder setExtension(FileData.FileExtension extension) {
      this.extension = extension;
      return this;
    }
    @Override
    public FileData.Builder setFileIdOnServer(String fileIdOnServer) {
      this.fileIdOnServer = fileIdOnServer;
      return this;
    }
    @Override
    public FileData build() {
      return new AutoValue_FileData(
          this.name,
          this.uriStr,
          this.extension,
          this.fileIdOnServer);
    }
  }

}
