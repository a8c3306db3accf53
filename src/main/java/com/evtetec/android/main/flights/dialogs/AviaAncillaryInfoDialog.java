/*
 * Shows an alert dialog whose title is a string resource taken from the arguments. Its body is a
 * refund text followed by an email address in brackets, and that bracketed part is made tappable
 * and opens an email composer. The Continue button opens the same composer, while Cancel only
 * closes the dialog.
 */
package com.evtetec.android.main.flights.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.evtetec.android.R;

public class AviaAncillaryInfoDialog extends DialogFragment {

    public final static String TAG = "AviaAncillaryInfoDialog";
    private static final String EXTRA_TITLE = "extra_title";

    /**
     * Despite its name, message is a string resource id that onCreateDialog uses as the dialog
     * title.
     */
    public static AviaAncillaryInfoDialog newInstance(int message) {
        AviaAncillaryInfoDialog fragment = new AviaAncillaryInfoDialog();
        Bundle arguments = new Bundle();
        arguments.putInt(EXTRA_TITLE, message);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        final View dialogView =
                LayoutInflater.from(getActivity()).inflate(R.layout.avia_ancillary_info_dialog_fragment, null);
        TextView textInfo = dialogView.findViewById(R.id.avia_text_info);
        alert.setTitle(getArguments().getInt(EXTRA_TITLE));
        alert.setView(dialogView);

        // The address is wrapped in brackets so its bounds can be found below; indexOf takes the
        // first '[' and ']', so the resource text before it must contain neither.
        String text = getString(R.string.text_refund_add_baggage) + " [info@mail.example].";

        int startText = text.indexOf("[");
        int endText = text.indexOf("]");

        // Without LinkMovementMethod the TextView would not pass taps to the clickable span.
        textInfo.setMovementMethod(LinkMovementMethod.getInstance());
        // BufferType.SPANNABLE makes getText return a Spannable, which is what lets the cast below
        // succeed.
        textInfo.setText(text, TextView.BufferType.SPANNABLE);

        Spannable mySpannable = (Spannable) textInfo.getText();

        ClickableSpan myClickableSpan = new ClickableSpan()
        {
            @Override
            public void onClick(View widget)
            {
                Intent intent = new Intent();
                // ACTION_SENDTO with a mailto URI limits the handlers to email apps and pre-fills
                // the recipient.
                intent.setAction(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:info@mail.example"));
                startActivity(intent);
            }
        };

        // The end offset is exclusive, so +1 includes the closing bracket; for "ab [x]." the span
        // covers indexes 3 to 6, that is "[x]".
        mySpannable.setSpan(myClickableSpan, startText, endText + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        alert.setPositiveButton(R.string.button_continue, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:info@mail.example"));
                startActivity(intent);
            }
        });

        alert.setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
            // An empty listener still shows the button, and AlertDialog dismisses itself on click.
            public void onClick(DialogInterface dialog, int whichButton) {}
        });

        this.setCancelable(true);

        return alert.create();
    }



}
