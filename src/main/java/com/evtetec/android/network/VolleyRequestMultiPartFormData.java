/*
 * Uploads one file as a multipart/form-data body and reuses the parent's headers, response
 * parsing, listeners and retry policy. getBody opens the file's resized upload URI through the
 * app's content resolver. It writes a single part named File, placing opening and closing boundary
 * lines around the raw bytes, and returns the collected bytes. getBodyContentType announces the
 * same fixed boundary so the server can split the body. When the URI is missing or reading fails,
 * the error is logged and null is returned.
 */
package com.evtetec.android.network;

import android.net.Uri;

import com.android.volley.AuthFailureError;
import com.evtetec.android.App;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.common.utils.FileUtils;
import com.evtetec.android.main.exchanges.chat.beans.FileData;
import com.evtetec.android.network.parser.errors.ErrorMessage;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;

/**
 * Класс записывает в тело запроса файл из данных запроса, в формате multipart/form-data
 *
 * @param <R> - Объект, который ожидается в ответе и будет распаршен
 * @param <E> - Объект-ошибка, которая может прийти в ответе
 */
public class VolleyRequestMultiPartFormData<R extends Serializable, E extends Enum & ErrorMessage> extends VolleyRequestWithDeserialization<R, E> {

  private final static String CONTENT_TYPE_MULTIPART = "multipart/form-data; boundary=";

  private static final String twoHyphens = "--";
  private static final String lineEnd = "\r\n";
  /**
   * The same value appears in the Content-Type header and in every body separator, so the two must
   * stay identical.
   */
  private static final String boundary = "+08AF33B458FADBEF";

  public VolleyRequestMultiPartFormData(RequestBuilder requestData) {
    super(requestData);
  }

  @Override public String getBodyContentType() {
    return CONTENT_TYPE_MULTIPART + boundary;
  }

  @Override public byte[] getBody() throws AuthFailureError {

    FileInputStream fileInputStream = null;
    DataOutputStream dos = null;

    byte[] multipartBody = null;

    FileData file = getRequestData().getFile();
    Uri uri = file.getResizedFileToUriUpload();

    // A null URI skips all reading and leaves the body null.
    if (uri != null) {
      try {
        fileInputStream = new FileInputStream(
            App.Companion.getInstance().getContentResolver().openFileDescriptor(uri, "r").getFileDescriptor());

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        dos = new DataOutputStream(bos);

        dos.writeBytes(twoHyphens + boundary + lineEnd);
        // The uploaded filename is always "document" followed by whatever FileUtils.getExtension
        // returns for the original name.
        dos.writeBytes(
            "Content-Disposition: form-data; name=\"File\"; filename=\"document" + FileUtils.getExtension(file.name()) + "\"" + lineEnd);
        dos.writeBytes("Content-Type: multipart/form-data" + lineEnd);
        dos.writeBytes(lineEnd);

        // Each chunk is the smaller of the bytes available now and 1 MiB; a 3 MiB file is copied
        // in pieces of at most 1048576 bytes, and the loop stops when read returns 0 or -1.
        int bytesAvailable = fileInputStream.available();

        int MB = 1024 * 1024;

        int bufferSize = Math.min(bytesAvailable, MB);
        byte[] buffer = new byte[bufferSize];

        // read file and write it into form...
        int bytesRead = fileInputStream.read(buffer, 0, bufferSize);

        while (bytesRead > 0) {
          dos.write(buffer, 0, bytesRead);
          bytesAvailable = fileInputStream.available();
          bufferSize = Math.min(bytesAvailable, MB);
          bytesRead = fileInputStream.read(buffer, 0, bufferSize);
        }

        // send multipart form data necessary after file data...
        dos.writeBytes(lineEnd);
        // The closing delimiter adds two hyphens after the boundary to mark the end of the only
        // part.
        dos.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);

        // pass to multipart body
        multipartBody = bos.toByteArray();
      } catch (FileNotFoundException e1) {
        CommonUtils.logE("File upload", "File " + file.name() + " not found");
        e1.printStackTrace();
      } catch (IOException e) {
        CommonUtils.logE("File upload", "File " + file.name() + " upload post error");
        e.printStackTrace();
      } finally {
        // Both streams are closed whether or not copying succeeded, after the bytes were already
        // taken from the in-memory buffer.
        CommonUtils.closeQuietly(fileInputStream);
        CommonUtils.closeQuietly(dos);
      }
    } else
      CommonUtils.logE("File upload", "File " + file.name() + " wasn't loaded from disk");

    // Stays null on every failure path above.
    return multipartBody;
  }
}
