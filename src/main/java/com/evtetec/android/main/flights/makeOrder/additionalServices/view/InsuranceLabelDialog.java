/*
 * Shows a title-less dialog whose content is inflated from a view binding, and whose OK button
 * does nothing but dismiss it.
 */
package com.evtetec.android.main.flights.makeOrder.additionalServices.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.evtetec.android.databinding.DialogInsuranceLabelBinding;

/**
 * Explains the label on the flight insurance header; "OK" closes it.
 */
public class InsuranceLabelDialog extends Dialog {

    public InsuranceLabelDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogInsuranceLabelBinding binding = DialogInsuranceLabelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.okButton.setOnClickListener(v -> dismiss());
    }
}
