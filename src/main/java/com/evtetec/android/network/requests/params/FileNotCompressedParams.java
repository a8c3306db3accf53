/*
 * Builds GET parameters that fetch one uploaded file by its server id with "Compressed" set to
 * false.
 */
package com.evtetec.android.network.requests.params;

import com.evtetec.android.main.exchanges.chat.beans.FileData;

public class FileNotCompressedParams extends AbstractGetRequestParams {
    private static final long serialVersionUID = -8901343303818681699L;

    private FileData file;

    public FileNotCompressedParams(FileData file) {
        this.file = file;
    }

    @Override
    protected void initRequestParams() {
        addParam("FileID", file.fileIdOnServer());
        addParam("Compressed", false);
    }

}
