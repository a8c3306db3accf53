/*
 * Holds typed references to the views of the fragment_payment_order layout so callers can reach
 * each widget without repeated id lookups. An instance comes either from inflate, which builds the
 * view tree from that layout and may add it to a parent, or from bind, which works on a tree that
 * already exists; inflate always ends by calling bind. bind looks up each required child by id in
 * a fixed order and, only when every one is found, hands them all to the private constructor,
 * which stores them in final public fields. A missing view stops the lookup and raises a
 * NullPointerException naming that id, so a partly filled instance is never returned.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.ImageViewWithColorStates;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Fulfils the ViewBinding contract through getRoot; every field is assigned once in the
 * constructor and never changes, so an instance stays tied to one view tree for its whole life.
 */
public final class FragmentPaymentOrderBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the very view given to bind, cast to
   * ConstraintLayout, so the layout's top element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addPromocodeBtn;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button applyPromoCodeBtn;

  @NonNull
  public final TextView bnplAmcountPeriodCountTextView;

  /**
   * A ConstraintLayout Barrier is a layout helper that positions itself from the views it
   * references rather than a visible widget; it is held here so code can reach it like any other
   * child.
   */
  @NonNull
  public final Barrier bnplAmountBarrier;

  @NonNull
  public final TextView bnplAmountPaymentTextView;

  @NonNull
  public final TextView bnplCommissionTextView;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bnplGreenLightLineView;

  @NonNull
  public final View bnplGreenLineView;

  @NonNull
  public final ImageView bnplInfoImageView;

  @NonNull
  public final ConstraintLayout bnplInfoLayout;

  @NonNull
  public final TextView bnplPaymentCountsAmountTextView;

  @NonNull
  public final TextView bnplPaymentCountsTextView;

  @NonNull
  public final TextView bnplPeriodPaymentTextView;

  /**
   * No adapter or layout manager is set by this class; code using the binding must supply them
   * before any items can show.
   */
  @NonNull
  public final RecyclerView bnplPeriodRecyclerView;

  @NonNull
  public final TextView bnplTodayAmountTextView;

  @NonNull
  public final TextView bnplTodayTextView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final CheckBox checkboxTerms;

  @NonNull
  public final LinearLayout containerFooter;

  @NonNull
  public final ImageView createNewPromoCode;

  @NonNull
  public final Barrier creditCardBarrier;

  @NonNull
  public final LinearLayout creditCardListLayout;

  /**
   * Unlike the other fields this is a nested binding, not a view: bind wraps the included view
   * with DiscountViewItemBinding.bind and stores the result here.
   */
  @NonNull
  public final DiscountViewItemBinding discointItem;

  @NonNull
  public final LinearLayout discountViewLinearAddNewPromoCode;

  /**
   * Typed as EditText, so getText returns an Editable that callers can change in place.
   */
  @NonNull
  public final EditText editPromoCodeTv;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final TextView flightsPaymentListItemBookingTextNote;

  @NonNull
  public final TextView flightsPaymentListItemBookingTextTimeLimit;

  @NonNull
  public final RelativeLayout flightsPaymentListItemPricingVariantContainerBonus;

  @NonNull
  public final LinearLayout flightsPaymentListItemPricingVariantContainerDetails;

  /**
   * No adapter is set by this class, so the spinner holds no entries until other code gives it
   * one.
   */
  @NonNull
  public final Spinner flightsPaymentListItemPricingVariantSpinnerPrice;

  @NonNull
  public final TextView flightsPaymentListItemPricingVariantTextBonusPoint;

  @NonNull
  public final TextView flightsPaymentListItemPricingVariantTextPrice;

  @NonNull
  public final ImageViewWithColorStates icnTermsDetails;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView payWithText;

  @NonNull
  public final View priceViewDividerBonus;

  @NonNull
  public final LinearLayout pricingVariantContainerLayout;

  @NonNull
  public final LinearLayout promoBlock;

  @NonNull
  public final ConstraintLayout promoCodeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button resetPromocCodeBtn;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final LinearLayout totalPriceDetails;

  @NonNull
  public final TextView totalPriceTv;

  private FragmentPaymentOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addPromocodeBtn, @NonNull AppBarLayout appBarLayout,
      @NonNull Button applyPromoCodeBtn, @NonNull TextView bnplAmcountPeriodCountTextView,
      @NonNull Barrier bnplAmountBarrier, @NonNull TextView bnplAmountPaymentTextView,
      @NonNull TextView bnplCommissionTextView, @NonNull View bnplGreenLightLineView,
      @NonNull View bnplGreenLineView, @NonNull ImageView bnplInfoImageView,
      @NonNull ConstraintLayout bnplInfoLayout, @NonNull TextView bnplPaymentCountsAmountTextView,
      @NonNull TextView bnplPaymentCountsTextView, @NonNull TextView bnplPeriodPaymentTextView,
      @NonNull RecyclerView bnplPeriodRecyclerView, @NonNull TextView bnplTodayAmountTextView,
      @NonNull TextView bnplTodayTextView, @NonNull Button btnPay, @NonNull CheckBox checkboxTerms,
      @NonNull LinearLayout containerFooter, @NonNull ImageView createNewPromoCode,
      @NonNull Barrier creditCardBarrier, @NonNull LinearLayout creditCardListLayout,
      @NonNull DiscountViewItemBinding discointItem,
      @NonNull LinearLayout discountViewLinearAddNewPromoCode, @NonNull EditText editPromoCodeTv,
      @NonNull TextView errorTv, @NonNull TextView flightsPaymentListItemBookingTextNote,
      @NonNull TextView flightsPaymentListItemBookingTextTimeLimit,
      @NonNull RelativeLayout flightsPaymentListItemPricingVariantContainerBonus,
      @NonNull LinearLayout flightsPaymentListItemPricingVariantContainerDetails,
      @NonNull Spinner flightsPaymentListItemPricingVariantSpinnerPrice,
      @NonNull TextView flightsPaymentListItemPricingVariantTextBonusPoint,
      @NonNull TextView flightsPaymentListItemPricingVariantTextPrice,
      @NonNull ImageViewWithColorStates icnTermsDetails, @NonNull LinearLayout infoLayout,
      @NonNull TextView payWithText, @NonNull View priceViewDividerBonus,
      @NonNull LinearLayout pricingVariantContainerLayout, @NonNull LinearLayout promoBlock,
      @NonNull ConstraintLayout promoCodeLayout, @NonNull RecyclerView recyclerView,
      @NonNull Button resetPromocCodeBtn, @NonNull ScrollView scrollView,
      @NonNull MaterialToolbar toolbar, @NonNull TextView totalPrice,
      @NonNull LinearLayout totalPriceDetails, @NonNull TextView totalPriceTv) {
    this.rootView = rootView;
    this.addPromocodeBtn = addPromocodeBtn;
    this.appBarLayout = appBarLayout;
    this.applyPromoCodeBtn = applyPromoCodeBtn;
    this.bnplAmcountPeriodCountTextView = bnplAmcountPeriodCountTextView;
    this.bnplAmountBarrier = bnplAmountBarrier;
    this.bnplAmountPaymentTextView = bnplAmountPaymentTextView;
    this.bnplCommissionTextView = bnplCommissionTextView;
    this.bnplGreenLightLineView = bnplGreenLightLineView;
    this.bnplGreenLineView = bnplGreenLineView;
    this.bnplInfoImageView = bnplInfoImageView;
    this.bnplInfoLayout = bnplInfoLayout;
    this.bnplPaymentCountsAmountTextView = bnplPaymentCountsAmountTextView;
    this.bnplPaymentCountsTextView = bnplPaymentCountsTextView;
    this.bnplPeriodPaymentTextView = bnplPeriodPaymentTextView;
    this.bnplPeriodRecyclerView = bnplPeriodRecyclerView;
    this.bnplTodayAmountTextView = bnplTodayAmountTextView;
    this.bnplTodayTextView = bnplTodayTextView;
    this.btnPay = btnPay;
    this.checkboxTerms = checkboxTerms;
    this.containerFooter = containerFooter;
    this.createNewPromoCode = createNewPromoCode;
    this.creditCardBarrier = creditCardBarrier;
    this.creditCardListLayout = creditCardListLayout;
    this.discointItem = discointItem;
    this.discountViewLinearAddNewPromoCode = discountViewLinearAddNewPromoCode;
    this.editPromoCodeTv = editPromoCodeTv;
    this.errorTv = errorTv;
    this.flightsPaymentListItemBookingTextNote = flightsPaymentListItemBookingTextNote;
    this.flightsPaymentListItemBookingTextTimeLimit = flightsPaymentListItemBookingTextTimeLimit;
    this.flightsPaymentListItemPricingVariantContainerBonus = flightsPaymentListItemPricingVariantContainerBonus;
    this.flightsPaymentListItemPricingVariantContainerDetails = flightsPaymentListItemPricingVariantContainerDetails;
    this.flightsPaymentListItemPricingVariantSpinnerPrice = flightsPaymentListItemPricingVariantSpinnerPrice;
    this.flightsPaymentListItemPricingVariantTextBonusPoint = flightsPaymentListItemPricingVariantTextBonusPoint;
    this.flightsPaymentListItemPricingVariantTextPrice = flightsPaymentListItemPricingVariantTextPrice;
    this.icnTermsDetails = icnTermsDetails;
    this.infoLayout = infoLayout;
    this.payWithText = payWithText;
    this.priceViewDividerBonus = priceViewDividerBonus;
    this.pricingVariantContainerLayout = pricingVariantContainerLayout;
    this.promoBlock = promoBlock;
    this.promoCodeLayout = promoCodeLayout;
    this.recyclerView = recyclerView;
    this.resetPromocCodeBtn = resetPromocCodeBtn;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.totalPrice = totalPrice;
    this.totalPriceDetails = totalPriceDetails;
    this.totalPriceTv = totalPriceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the tree's top view, the same object on every call, so callers can add it to a
    // container or hand it on as the content to display.
    return rootView;
  }

  /**
   * Form with no parent: the tree is built detached, and since LayoutInflater applies the root's
   * layout_ attributes only when given a parent, the root carries no layout params until something
   * adds it to a container.
   */
  @NonNull
  public static FragmentPaymentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the tree and binds it. A parent, even when not attached to, lets the inflater create
   * layout params for the root from its layout_ attributes. When attachToParent is true the parent
   * must be non-null, because addView is then called on it.
   */
  @NonNull
  public static FragmentPaymentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when the caller asked to attach: with true,
    // LayoutInflater returns the parent instead of the new root, and bind would then search the
    // wrong view. Attaching is done by hand below instead.
    View root = inflater.inflate(R.layout.fragment_payment_order, parent, false);
    if (attachToParent) {
      // Runs before bind, so the new view is already inside the parent even if bind then throws
      // for a missing child.
      parent.addView(root);
    }
    // A missing required view surfaces to the caller here as the NullPointerException from bind.
    return bind(root);
  }

  /**
   * Accepts a tree built by any means, as long as it matches the layout. Each lookup result is
   * cast to the local variable's type at assignment, so a view of the wrong class under a known id
   * throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static FragmentPaymentOrderBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first one missing ends the lookup.
    int id;
    // The labeled block lets each failed check jump straight past the return to the error code
    // below; id is declared outside it so that, after the jump, it still holds the id whose lookup
    // just failed. Example: if appBarLayout is absent, add_promocode_btn has already passed, id
    // equals R.id.appBarLayout, and the message names that entry.
    missingId: {
      id = R.id.add_promocode_btn;
      // findChildViewById yields null when no view under rootView carries the id; that null is the
      // only failure signal each check below tests.
      TextView addPromocodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (addPromocodeBtn == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.apply_promo_code_btn;
      Button applyPromoCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyPromoCodeBtn == null) {
        break missingId;
      }

      // The id constant shares the field's spelling, so renaming it in the layout needs this
      // lookup and the field renamed together.
      id = R.id.bnplAmcountPeriodCountTextView;
      TextView bnplAmcountPeriodCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (bnplAmcountPeriodCountTextView == null) {
        break missingId;
      }

      id = R.id.bnplAmountBarrier;
      Barrier bnplAmountBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bnplAmountBarrier == null) {
        break missingId;
      }

      id = R.id.bnplAmountPaymentTextView;
      TextView bnplAmountPaymentTextView = ViewBindings.findChildViewById(rootView, id);
      if (bnplAmountPaymentTextView == null) {
        break missingId;
      }

      id = R.id.bnplCommissionTextView;
      TextView bnplCommissionTextView = ViewBindings.findChildViewById(rootView, id);
      if (bnplCommissionTextView == null) {
        break missingId;
      }

      id = R.id.bnplGreenLightLineView;
      View bnplGreenLightLineView = ViewBindings.findChildViewById(rootView, id);
      if (bnplGreenLightLineView == null) {
        break missingId;
      }

      id = R.id.bnplGreenLineView;
      View bnplGreenLineView = ViewBindings.findChildViewById(rootView, id);
      if (bnplGreenLineView == null) {
        break missingId;
      }

      id = R.id.bnplInfoImageView;
      ImageView bnplInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (bnplInfoImageView == null) {
        break missingId;
      }

      id = R.id.bnplInfoLayout;
      ConstraintLayout bnplInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bnplInfoLayout == null) {
        break missingId;
      }

      id = R.id.bnplPaymentCountsAmountTextView;
      TextView bnplPaymentCountsAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (bnplPaymentCountsAmountTextView == null) {
        break missingId;
      }

      id = R.id.bnplPaymentCountsTextView;
      TextView bnplPaymentCountsTextView = ViewBindings.findChildViewById(rootView, id);
      if (bnplPaymentCountsTextView == null) {
        break missingId;
      }

      id = R.id.bnplPeriodPaymentTextView;
      TextView bnplPeriodPaymentTextView = ViewBindings.findChildViewById(rootView, id);
      if (bnplPeriodPaymentTextView == null) {
        break missingId;
      }

      id = R.id.bnplPeriodRecyclerView;
      RecyclerView bnplPeriodRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bnplPeriodRecyclerView == null) {
        break missingId;
      }

      id = R.id.bnplTodayAmountTextView;
      TextView bnplTodayAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (bnplTodayAmountTextView == null) {
        break missingId;
      }

      id = R.id.bnplTodayTextView;
      TextView bnplTodayTextView = ViewBindings.findChildViewById(rootView, id);
      if (bnplTodayTextView == null) {
        break missingId;
      }

      id = R.id.btnPay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.checkboxTerms;
      CheckBox checkboxTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTerms == null) {
        break missingId;
      }

      id = R.id.containerFooter;
      LinearLayout containerFooter = ViewBindings.findChildViewById(rootView, id);
      if (containerFooter == null) {
        break missingId;
      }

      id = R.id.create_new_promo_code;
      ImageView createNewPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (createNewPromoCode == null) {
        break missingId;
      }

      id = R.id.creditCardBarrier;
      Barrier creditCardBarrier = ViewBindings.findChildViewById(rootView, id);
      if (creditCardBarrier == null) {
        break missingId;
      }

      id = R.id.creditCardListLayout;
      LinearLayout creditCardListLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditCardListLayout == null) {
        break missingId;
      }

      // Fetched as a plain View because the included item's inner structure is handled by its own
      // binding class, not by this one.
      id = R.id.discointItem;
      View discointItem = ViewBindings.findChildViewById(rootView, id);
      if (discointItem == null) {
        break missingId;
      }
      // Binding the include happens in the middle of the chain; any exception from that call
      // escapes here uncaught, and the lookups after it, from
      // discount_view_linear_add_new_promo_code onward, never run.
      DiscountViewItemBinding binding_discointItem = DiscountViewItemBinding.bind(discointItem);

      id = R.id.discount_view_linear_add_new_promo_code;
      LinearLayout discountViewLinearAddNewPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (discountViewLinearAddNewPromoCode == null) {
        break missingId;
      }

      id = R.id.edit_promo_code_tv;
      EditText editPromoCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (editPromoCodeTv == null) {
        break missingId;
      }

      id = R.id.error_tv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.flights_payment_list_item_booking_text_note;
      TextView flightsPaymentListItemBookingTextNote = ViewBindings.findChildViewById(rootView, id);
      if (flightsPaymentListItemBookingTextNote == null) {
        break missingId;
      }

      id = R.id.flights_payment_list_item_booking_text_time_limit;
      TextView flightsPaymentListItemBookingTextTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (flightsPaymentListItemBookingTextTimeLimit == null) {
        break missingId;
      }

      id = R.id.flights_payment_list_item_pricing_variant_container_bonus;
      RelativeLayout flightsPaymentListItemPricingVariantContainerBonus = ViewBindings.findChildViewById(rootView, id);
      if (flightsPaymentListItemPricingVariantContainerBonus == null) {
        break missingId;
      }

      id = R.id.flights_payment_list_item_pricing_variant_container_details;
      LinearLayout flightsPaymentListItemPricingVariantContainerDetails = ViewBindings.findChildViewById(rootView, id);
      if (flightsPaymentListItemPricingVariantContainerDetails == null) {
        break missingId;
      }

      id = R.id.flights_payment_list_item_pricing_variant_spinner_price;
      Spinner flightsPaymentListItemPricingVariantSpinnerPrice = ViewBindings.findChildViewById(rootView, id);
      if (flightsPaymentListItemPricingVariantSpinnerPrice == null) {
        break missingId;
      }

      id = R.id.flights_payment_list_item_pricing_variant_text_bonus_point;
      TextView flightsPaymentListItemPricingVariantTextBonusPoint = ViewBindings.findChildViewById(rootView, id);
      if (flightsPaymentListItemPricingVariantTextBonusPoint == null) {
        break missingId;
      }

      id = R.id.flights_payment_list_item_pricing_variant_text_price;
      TextView flightsPaymentListItemPricingVariantTextPrice = ViewBindings.findChildViewById(rootView, id);
      if (flightsPaymentListItemPricingVariantTextPrice == null) {
        break missingId;
      }

      // The local variable's type is the app's own ImageViewWithColorStates, so the layout must
      // declare this id with that class or a subclass for the cast to pass.
      id = R.id.icnTermsDetails;
      ImageViewWithColorStates icnTermsDetails = ViewBindings.findChildViewById(rootView, id);
      if (icnTermsDetails == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.payWithText;
      TextView payWithText = ViewBindings.findChildViewById(rootView, id);
      if (payWithText == null) {
        break missingId;
      }

      id = R.id.price_view_divider_bonus;
      // Typed as plain View, so any widget class under this id passes the cast; only its presence
      // is checked.
      View priceViewDividerBonus = ViewBindings.findChildViewById(rootView, id);
      if (priceViewDividerBonus == null) {
        break missingId;
      }

      id = R.id.pricingVariantContainerLayout;
      LinearLayout pricingVariantContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pricingVariantContainerLayout == null) {
        break missingId;
      }

      id = R.id.promo_block;
      LinearLayout promoBlock = ViewBindings.findChildViewById(rootView, id);
      if (promoBlock == null) {
        break missingId;
      }

      id = R.id.promoCodeLayout;
      ConstraintLayout promoCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reset_promoc_code_btn;
      Button resetPromocCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetPromocCodeBtn == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.totalPriceDetails;
      LinearLayout totalPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceDetails == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required id, the included item among
      // them, was found.
      id = R.id.totalPriceTv;
      TextView totalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTv == null) {
        break missingId;
      }

      // The cast of rootView is checked only here: if it is not a ConstraintLayout, every lookup
      // can succeed and the call still fails with ClassCastException. The arguments follow the
      // constructor's parameter list one for one.
      return new FragmentPaymentOrderBinding((ConstraintLayout) rootView, addPromocodeBtn,
          appBarLayout, applyPromoCodeBtn, bnplAmcountPeriodCountTextView, bnplAmountBarrier,
          bnplAmountPaymentTextView, bnplCommissionTextView, bnplGreenLightLineView,
          bnplGreenLineView, bnplInfoImageView, bnplInfoLayout, bnplPaymentCountsAmountTextView,
          bnplPaymentCountsTextView, bnplPeriodPaymentTextView, bnplPeriodRecyclerView,
          bnplTodayAmountTextView, bnplTodayTextView, btnPay, checkboxTerms, containerFooter,
          createNewPromoCode, creditCardBarrier, creditCardListLayout, binding_discointItem,
          discountViewLinearAddNewPromoCode, editPromoCodeTv, errorTv,
          flightsPaymentListItemBookingTextNote, flightsPaymentListItemBookingTextTimeLimit,
          flightsPaymentListItemPricingVariantContainerBonus,
          flightsPaymentListItemPricingVariantContainerDetails,
          flightsPaymentListItemPricingVariantSpinnerPrice,
          flightsPaymentListItemPricingVariantTextBonusPoint,
          flightsPaymentListItemPricingVariantTextPrice, icnTermsDetails, infoLayout, payWithText,
          priceViewDividerBonus, pricingVariantContainerLayout, promoBlock, promoCodeLayout,
          recyclerView, resetPromocCodeBtn, scrollView, toolbar, totalPrice, totalPriceDetails,
          totalPriceTv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name
    // (package, type and entry) so the message is readable; it throws Resources.NotFoundException
    // itself if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with absent views;
    // bind either fills every field or fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
