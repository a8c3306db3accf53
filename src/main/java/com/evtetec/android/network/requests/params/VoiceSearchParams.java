/*
 * Turns a list of spoken queries into a single string. Each word is encoded with Uri.encode, the
 * words are joined with "+", and every query ends with ";". The result is added without further
 * URL encoding, together with the splitter, language and JSON-serialize parameters.
 */
package com.evtetec.android.network.requests.params;

import android.net.Uri;

import java.util.List;

public class VoiceSearchParams extends AbstractGetRequestParams {

    private static final long serialVersionUID = 1730772540180885506L;

    private String splitter = ";";
    private String humanTextQueries;

    public VoiceSearchParams(List<String> queries) {
        StringBuilder builder = new StringBuilder();
        for (String query : queries) {
            // Splitting on a single space keeps empty words, e.g. "a  b" gives "a++b". ["new
            // york", "paris"] gives "new+york;paris;", and an empty list gives "".
            String[] nameSplit = query.split(" ");
            StringBuilder nameBuilder = new StringBuilder();
            for (String word : nameSplit) {
                if (nameBuilder.length() != 0)
                    nameBuilder.append("+");

                nameBuilder.append(Uri.encode(word));
            }
            String name = nameBuilder.toString() + splitter;
            builder.append(name);
        }

        humanTextQueries = builder.toString();
    }

    @Override
    protected void initRequestParams() {
        addParam("splitter", splitter);
        // The words were already encoded one by one above, so this keeps the "+" and ";"
        // separators as they were built.
        addParamNotUrlEncoding("humanTextQueries", humanTextQueries);

        addLanguageParams();
        addJsonSerializeParam();
    }
}
