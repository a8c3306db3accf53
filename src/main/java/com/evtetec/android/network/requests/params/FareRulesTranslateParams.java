/*
 * Holds the key, target language and text for a translation request, exposed both through
 * Gson-mapped fields and as a plain string map.
 */
package com.evtetec.android.network.requests.params;

import com.evtetec.android.App;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class FareRulesTranslateParams {
    @SerializedName("key")
    private String yandexApiKey = "YOUR_YANDEX_TRANSLATE_API_KEY";
    /**
     * Read from device data when the object is constructed, so a language change afterwards is not
     * reflected.
     */
    @SerializedName("lang")
    private String language = App.Companion.getInstance().getDeviceData().getLanguageString();
    @SerializedName("text")
    private String rulesText;

    public FareRulesTranslateParams(String rulesText) {
        this.rulesText = rulesText;
    }

    public HashMap<String, String> toMap() {
        HashMap<String, String> params = new HashMap<>(3);
        params.put("key", yandexApiKey);
        params.put("lang", language);
        params.put("text", rulesText);

        return params;
    }

}
