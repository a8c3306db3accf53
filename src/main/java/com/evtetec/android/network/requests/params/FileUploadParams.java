/*
 * Carries the FileData for an upload, implementing RequestParams directly rather than through a
 * base params class.
 */
package com.evtetec.android.network.requests.params;

import com.evtetec.android.main.exchanges.chat.beans.FileData;

public class FileUploadParams implements RequestParams {
    private FileData file;
    public FileUploadParams(FileData file) {
        this.file = file;
    }

    public FileData getFile() {
        return file;
    }

    @Override
    public String getUrlExtension() {
        // Returns null, so this object adds nothing to the request URL.
        return null;
    }
}
