/*
 * Sends the email given to the constructor as the "Email" GET parameter, then adds the parameters
 * from addJsonSerializeParam.
 */
package com.evtetec.android.network.requests.params;

public class SendNewPasswordParams extends AbstractGetRequestParams {
	
	private String mEmail;

	public SendNewPasswordParams(String email) {
		this.mEmail = email;
	}

	@Override
	protected void initRequestParams() {
		addParam("Email", mEmail);

		addJsonSerializeParam();
	}

}
