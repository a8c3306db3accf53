/*
 * Builds GET parameters that ask for information on one uploaded file by its server id; the
 * FileData is kept so the caller can read it back with getFile.
 */
package com.evtetec.android.network.requests.params;

import com.evtetec.android.main.exchanges.chat.beans.FileData;

public class FileInfoParams extends AbstractGetRequestParams {
    private static final long serialVersionUID = -8901343303818681699L;

    private FileData file;

    public FileInfoParams(FileData file) {
        this.file = file;
    }

    public FileData getFile() {
        return file;
    }

    @Override
    protected void initRequestParams() {
        // The FileData must already have a server id, since only that id is sent.
        addParam("FileID", file.fileIdOnServer());
    }

}
