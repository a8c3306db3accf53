/*
 * Gives typed access to the delete_account_confirm_fragment layout: a LinearLayout root with a
 * cancel Button, an ok Button and an EditTextWithTitlePassword. inflate creates the tree and
 * passes it to bind, which can also wrap an existing tree. bind resolves cancel, ok and then the
 * password view, stopping at the first that is absent and throwing with its resource name, so a
 * returned binding has every field set.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.EditTextWithTitlePassword;

public final class DeleteAccountConfirmFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogDeleteAccButtonCancel;

  @NonNull
  public final Button dialogDeleteAccButtonOk;

  @NonNull
  public final EditTextWithTitlePassword passwordForDeleteAccountConfirm;

  private DeleteAccountConfirmFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogDeleteAccButtonCancel, @NonNull Button dialogDeleteAccButtonOk,
      @NonNull EditTextWithTitlePassword passwordForDeleteAccountConfirm) {
    this.rootView = rootView;
    this.dialogDeleteAccButtonCancel = dialogDeleteAccButtonCancel;
    this.dialogDeleteAccButtonOk = dialogDeleteAccButtonOk;
    this.passwordForDeleteAccountConfirm = passwordForDeleteAccountConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountConfirmFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form of the three-argument inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAccountConfirmFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params fit it; attaching is left to the flag, and a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.delete_account_confirm_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountConfirmFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The only exit from the block besides return is break, so id is always set after it.
    missingId: {
      Button dialogDeleteAccButtonCancel = ViewBindings.findChildViewById(rootView, R.id.dialog_delete_acc_button_cancel);
      if (dialogDeleteAccButtonCancel == null) {
        id = R.id.dialog_delete_acc_button_cancel;
        break missingId;
      }
      Button dialogDeleteAccButtonOk = ViewBindings.findChildViewById(rootView, R.id.dialog_delete_acc_button_ok);
      if (dialogDeleteAccButtonOk == null) {
        id = R.id.dialog_delete_acc_button_ok;
        break missingId;
      }
      // Both buttons were found by now, so a miss here always names the password field's id.
      EditTextWithTitlePassword passwordForDeleteAccountConfirm = ViewBindings.findChildViewById(rootView, R.id.password_for_delete_account_confirm);
      if (passwordForDeleteAccountConfirm == null) {
        id = R.id.password_for_delete_account_confirm;
        break missingId;
      }
      // The LinearLayout cast throws ClassCastException if the root is another type.
      return new DeleteAccountConfirmFragmentBinding((LinearLayout) rootView,
          dialogDeleteAccButtonCancel, dialogDeleteAccButtonOk, passwordForDeleteAccountConfirm);
    }
    // The resource name makes the message point at the exact view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
