/*
 * Provides helpers for picked files and images: parsing extensions, reading size and display name
 * from a content Uri, and re-encoding an image as a JPEG under a size limit. createResizedTempFile
 * decodes the image, writes it as JPEG into one app-private file and exposes it through a
 * FileProvider Uri. While that file is not under the 1 MiB limit, it calls itself on the new Uri
 * with halving enabled.
 */
package com.evtetec.android.common.utils;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import com.evtetec.android.App;
import com.evtetec.android.main.exchanges.chat.beans.FileData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import com.evtetec.core.common.utils.CommonUtils;

public class FileUtils {
    /**
     * Limit in bytes, 1 MiB; an accepted size must be above 0 and below this.
     */
    private static final int FILE_SIZE_LIMIT = 1024 * 1024;

    public static String getExtension(String path) {
        if (path == null) {
            return null;
        }
        // Uses the last dot, so "photo.tar.gz" gives ".gz" with the dot included; a path without a
        // dot gives the empty string.
        int dotPosition = path.lastIndexOf(".");

        String extension = null;
        if (dotPosition >= 0) {
            extension = path.substring(dotPosition);
        }

        return extension == null ? "" : extension;
    }

    public static Uri createResizedTempFile(Uri fileUri) {
        return createResizedTempFile(fileUri, false);
    }

    private static Uri createResizedTempFile(Uri fileUri, boolean needResize) {
        Uri uri = null;
        FileOutputStream fos = null;
        try {
            Bitmap resizeBitmap;
            ContentResolver cr = App.Companion.getInstance().getContentResolver();
            Bitmap initBitmap;
            // Below Android P the MediaStore decoder is used; ImageDecoder is used from P onward.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                initBitmap = MediaStore.Images.Media.getBitmap(cr, fileUri);
            } else {
                ImageDecoder.Source source = ImageDecoder.createSource(cr, fileUri);
                initBitmap = ImageDecoder.decodeBitmap(source);
            }

            if (needResize) {
                int height = initBitmap.getHeight();
                int width = initBitmap.getWidth();
                // Integer halving of each side, so 3000x2000 becomes 1500x1000, about a quarter of
                // the pixels.
                resizeBitmap = Bitmap.createScaledBitmap(initBitmap, width / 2, height / 2, true);
            } else {
                resizeBitmap = initBitmap;
            }

            // compress to jpg
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            resizeBitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);

            // Every pass writes the same document.jpg. A recursive pass decodes the previous file
            // fully before overwriting it.
            File f = new File(App.Companion.getInstance().getApplicationContext().getFilesDir(), "document.jpg");
            fos = new FileOutputStream(f);
            fos.write(bos.toByteArray());
            fos.close();

            CommonUtils.logD("Resize file", "new size = " + f.length());

            uri = FileProvider.getUriForFile(App.Companion.getInstance(), "com.evtetec.android.provider", f);

            // Checks the written file rather than a Uri. A failing size recurses with halving, and
            // the Uri from the deepest pass becomes the result.
            if (!isFileSizeCorrect(f)) {
                uri = createResizedTempFile(uri, true);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException on any pass makes the final result null.
            uri = null;
        } finally {
            CommonUtils.closeQuietly(fos);
        }

        return uri;
    }

    public static FileData.FileExtension getExtensionFromFileName(String fileName) {
        // Takes the text after the last dot, so "scan.pdf" gives "pdf"; an extension with no
        // matching constant maps to FileData.FileExtension.other.
        String fileExtension = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
        return CommonUtils.parseToEnum(FileData.FileExtension.class, fileExtension, FileData.FileExtension.other);
    }

    public static boolean isFileSizeCorrect(Uri uri) {
      Cursor cursor = App.Companion.getInstance().getContentResolver()
                .query(uri, null, null, null, null);
        // Reads OpenableColumns.SIZE from the first row of the provider's query; the result is
        // true only for sizes from 1 to FILE_SIZE_LIMIT minus 1 bytes.
        int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);

        cursor.moveToFirst();
        long size = cursor.getLong(sizeIndex);
        cursor.close();

        return (size > 0 && size < FILE_SIZE_LIMIT);
    }

    private static boolean isFileSizeCorrect(File file) {
        return file.length() > 0 && file.length() < FILE_SIZE_LIMIT;
    }

    public static String getDisplayName(Uri uri) {
        Cursor cursor = App.Companion.getInstance().getContentResolver()
                .query(uri, null, null, null, null);

        int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);

        cursor.moveToFirst();
        String name = cursor.getString(nameIndex);
        cursor.close();

        return name;
    }

    private static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    private static boolean isGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }
}
