/*
 * Document kinds, each bound to a small drawable id that getImage returns. Several kinds share one
 * icon, so the image alone cannot tell them apart.
 */
package com.evtetec.core.beans.account;

import com.evtetec.core.R;

@Deprecated
public enum PassportType {
    UNKNOWN(R.drawable.ic_passport_tiny_world),
    RussianInternalPassport(R.drawable.ic_passport_tiny_rus),
    RussianForeignPassport(R.drawable.ic_passport_tiny_world),
    RussianBirthCertificate(R.drawable.ic_passport_tiny_rus),
    Other(R.drawable.ic_passport_tiny_world);

    private final int image;

    PassportType(int image) {
        this.image = image;
    }

    public int getImage() {
        return image;
    }
}
