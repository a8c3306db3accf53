/*
 * Holds typed references to the views of the legal documents screen: a documents list, a text
 * container and a toolbar under a RelativeLayout root. inflate builds the fragment_legal_documents
 * layout and passes the new root to bind. bind checks the three children in order and either
 * returns an instance with all of them set or throws an exception naming the first missing id.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.PseudoToolBar;

public final class FragmentLegalDocumentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView documentsRecView;

  @NonNull
  public final LinearLayout textLegalDocContainer;

  @NonNull
  public final PseudoToolBar toolbar;

  private FragmentLegalDocumentsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView documentsRecView, @NonNull LinearLayout textLegalDocContainer,
      @NonNull PseudoToolBar toolbar) {
    this.rootView = rootView;
    this.documentsRecView = documentsRecView;
    this.textLegalDocContainer = textLegalDocContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLegalDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLegalDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the RelativeLayout root rather than the parent, which is what
    // bind casts; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_legal_documents, parent, false);
    // With a null parent, true here throws a NullPointerException, so callers that attach must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLegalDocumentsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order is documentsRecView, text_legal_doc_container, toolbar. If the list and the toolbar
    // are both absent, the message names documentsRecView.
    missingId: {
      id = R.id.documentsRecView;
      RecyclerView documentsRecView = ViewBindings.findChildViewById(rootView, id);
      if (documentsRecView == null) {
        break missingId;
      }

      id = R.id.text_legal_doc_container;
      LinearLayout textLegalDocContainer = ViewBindings.findChildViewById(rootView, id);
      if (textLegalDocContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PseudoToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; the RelativeLayout cast is the final step and
      // throws ClassCastException for another root type.
      return new FragmentLegalDocumentsBinding((RelativeLayout) rootView, documentsRecView,
          textLegalDocContainer, toolbar);
    }
    // Maps the id held at the break to its package:type/entry name so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
