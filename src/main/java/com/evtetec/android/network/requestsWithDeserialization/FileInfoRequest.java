/*
 * Requests the name of a file stored on the server and returns a FileData combining that name, its
 * extension and the server file id taken from the request params. The id is captured into a field
 * while the URL is built, so parseDataFromJson relies on getUrlWithParams having run first for the
 * same request.
 */
package com.evtetec.android.network.requestsWithDeserialization;

import com.evtetec.android.common.utils.FileUtils;
import com.evtetec.android.main.exchanges.chat.beans.FileData;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.parser.deserializers.BaseWrapperDeserialization;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.evtetec.android.network.requests.params.FileInfoParams;
import com.google.gson.Gson;

public class FileInfoRequest extends BaseRequestWithDeserialization<FileData, CommonUnknownError> {
    public static final String TAG = "FileInfoRequest";

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    /**
     * Set in getUrlWithParams and read in parseDataFromJson; each new request overwrites it.
     */
    private FileData file;

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        file = ((FileInfoParams) params).getFile();
        return UrlManager.requestFileInfo(params);
    }

    @Override
    protected BaseWrapperDeserialization<FileData, CommonUnknownError> parseDataFromJson(Gson gson, String response) {
        // The file name is the quoted part of the response before the first colon
        String fileName = response.split(":")[0].replace("\"", "");
        // For example, a response beginning "report.pdf": yields the name report.pdf and the
        // extension that FileUtils derives from it.
        return new BaseWrapperDeserialization<>(FileData.builder()
                .setName(fileName)
                .setExtension(FileUtils.getExtensionFromFileName(fileName))
                .setFileIdOnServer(file.fileIdOnServer())
                .build());
    }
}
