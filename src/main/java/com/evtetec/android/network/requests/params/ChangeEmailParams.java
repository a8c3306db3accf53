/*
 * Sends the new email and access token, then the language params and the JSON serialize marker, in
 * that order. The email stays readable after the request through its getter.
 */
package com.evtetec.android.network.requests.params;

public class ChangeEmailParams extends AbstractGetRequestParams {

    private static final long serialVersionUID = 8573206364468188579L;

    private final String token;

    private final String email;

    public ChangeEmailParams(String email, String accessToken) {
        this.email = email;
        this.token = accessToken;
    }

    @Override
    protected void initRequestParams() {
        addParam("Email", email);
        addParam("Token", token);

        addLanguageParams();
        addJsonSerializeParam();
    }

    public String getEmail() {
        return email;
    }
}
