package com.evtetec.android.main.flights.searchParams;

import android.content.Context;
import android.os.Bundle;

import com.evtetec.android.databinding.LikeAppViewBinding;
import com.evtetec.android.main.beans.LikeAppData;
import com.evtetec.core.common.utils.CommonUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom sheet that asks the user to rate the app: "yes" opens the store page, "no" and "later"
 * only close it. Each answer is recorded in LikeAppData, which decides when to ask again.
 */
public class BottomSheetLikeAppDialog extends BottomSheetDialog {

    public BottomSheetLikeAppDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LikeAppViewBinding binding = LikeAppViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.likeAppViewButtonYes.setOnClickListener(v -> {
            LikeAppData.userPressYesButton();
            CommonUtils.updateAppFromMarket(getContext());
            dismiss();
        });
        binding.likeAppViewButtonNo.setOnClickListener(v -> {
            LikeAppData.userPressNoButton();
            dismiss();
        });
        binding.likeAppViewButtonLater.setOnClickListener(v -> {
            LikeAppData.userPressRemindMeLater(false);
            dismiss();
        });
    }
}
