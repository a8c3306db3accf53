/*
 * Plain public-field holder for one passenger document, placed in the Documents list of
 * ValidateFarePassengerParams.
 */
package com.evtetec.android.network.requests.params;

public class ValidateFareDocumentParams {

    public String DocumentCountryCode;
    public String DocumentNumber;
    public String DocumentExpirationDate;
    public String DocumentIssueCity;
    public String DocumentIssueDate;


    public ValidateFareDocumentParams(String documentCountryCode, String documentNumber, String documentExpirationDate,
                                      String documentIssueCity, String documentIssueDate) {
        DocumentCountryCode = documentCountryCode;
        DocumentIssueCity = documentIssueCity;
        DocumentIssueDate = documentIssueDate;
        DocumentNumber = documentNumber;
        // A null or empty expiration date leaves the field null instead of storing "", e.g. ""
        // stays null.
        if (documentExpirationDate != null && documentExpirationDate.length() > 0) {
            DocumentExpirationDate = documentExpirationDate;
        }
    }

}
