/*
 * Lists the document types a passport can have and gives each one a small icon resource, which
 * getImage returns for display. Gson reads and writes the constant names.
 */
package com.evtetec.android.main.account.beans;

import com.evtetec.android.R;

@Deprecated
public enum PassportType {
    UNKNOWN(R.drawable.ic_passport_tiny_world),
    RussianInternalPassport(R.drawable.ic_passport_tiny_rus),
    RussianForeignPassport(R.drawable.ic_passport_tiny_world),
    RussianBirthCertificate(R.drawable.ic_passport_tiny_rus),
    Other(R.drawable.ic_passport_tiny_world);

    private final int image;

    private PassportType(int image) {
        this.image = image;
    }

    public int getImage() {
        return image;
    }
}
