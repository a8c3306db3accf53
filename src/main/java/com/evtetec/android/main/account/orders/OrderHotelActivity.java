/*
 * Shows one hotel order as a list of typed rows and lets the user pay for it, cancel it or hide
 * it. The order and cart ids come from intent extras; getData turns the loaded order into rows for
 * the adapter, and updateViewFromSource decides whether the hide button appears. Dialog
 * confirmations start cancel or hide requests. Their replies arrive in the listeners registered in
 * initRequests, which reload the order, clear its cached copies and finish, or open payment. On an
 * auth network error, each listener rebuilds its params and passes the same request to authorize.
 */
package com.evtetec.android.main.account.orders;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.evtetec.android.R;
import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.core.abstracts.BaseMultiTypeElement;
import com.evtetec.android.main.account.orders.abstracts.BaseOrderActivity;
import com.evtetec.android.main.account.orders.beans.HotelResidenceBean;
import com.evtetec.android.main.account.orders.beans.OrderBean;
import com.evtetec.android.main.account.orders.beans.OrderHotelBean;
import com.evtetec.android.main.account.orders.beans.OrderListHotelBean;
import com.evtetec.android.main.account.orders.status.OrderHotelStatus;
import com.evtetec.android.main.account.orders.status.OrderHotelStatusTag;
import com.evtetec.android.main.account.orders.utils.OrderHotelMultiTypeElement;
import com.evtetec.android.main.account.orders.views.OrderDividerView;
import com.evtetec.android.main.account.profile.refactor.ProfilePhysicCache;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerDeserialization;
import com.evtetec.android.network.OnResponseListenerVolley;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.errors.AuthorizedError;
import com.evtetec.android.network.parser.errors.CancelOrderHotelError;
import com.evtetec.android.network.parser.errors.HideOrderError;
import com.evtetec.android.network.parser.errors.ProfileError;
import com.evtetec.android.network.parser.wrappers.CancelOrderHotelWrapper;
import com.evtetec.android.network.parser.wrappers.HideOrderWrapper;
import com.evtetec.android.network.requests.params.CancelOrderHotelParams;
import com.evtetec.android.network.requests.params.HideOrderParams;
import com.evtetec.android.ui.payment.PaymentActivity;
import com.evtetec.core.models.payment.PaymentBookingData;

import java.util.ArrayList;
import java.util.List;

public class OrderHotelActivity extends BaseOrderActivity implements OrderHotelAdapter.OnOrderHotelItemClickListener {

    /**
     * Intent extra keys read back by getOrderId and getCartId; callers starting this screen must
     * put the ids under these names.
     */
    public static final String EXTRA_HOTEL_ORDER_ID = "extra_hotel_order_id";
    public static final String EXTRA_HOTEL_CART_ID = "extra_hotel_cart_id";

    /**
     * Created lazily by getAdapter. blockScreenElements reads this field directly, so it relies on
     * getAdapter having been called, as onInitView does.
     */
    private OrderHotelAdapter mAdapter;

    /**
     * Dialog tags matched in onDialogButtonClick: the hide tag sends the hide request, and the
     * second tag runs cancelOrder.
     */
    private static final String DIALOG_CONFIRM_HIDE_ORDER = "dialog_confirm_hide_order";
    private static final String DIALOG_POSITIVE_BUTTON_DELETE_ORDER = "dialog_positive_button_delete_order";


    @Override
    protected void onInitView() {
        super.onInitView();
        // Going through getAdapter also creates the adapter, so its row clicks (voucher, details,
        // room, pay, cancel) reach the listener methods below.
        getAdapter().setOnOrderHotelItemClickListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes back to the foreground, for example after returning
        // from payment, so the status shown is current.
        refreshData();
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();

        // Nothing to decide until an order has been loaded.
        if (getOrder() == null) return;

        View mButtonBar = findViewById(R.id.order_ac_button_bar);

        // The departure value is compared with System.currentTimeMillis, so it is treated as
        // milliseconds.
        boolean isCanceled = getOrder().getHotel().getOrderStatus() == OrderHotelStatus.OrderCanceled,
                isDepartured = getOrder().getHotel().getResidence().getDepartureDateUnix() <
                        System.currentTimeMillis();

        // && binds tighter than ||, so this reads as physic session AND (canceled OR (issued AND
        // already departed)). An issued order whose departure is tomorrow cannot be hidden; a
        // canceled one always can.
        boolean canHide = SessionManager.getIsPhysic() && (isCanceled || (getOrder().getHotel()
                .getOrderStatus() == OrderHotelStatus.OrderIssued) && isDepartured);

        if (canHide) {
            mButtonBar.setVisibility(View.VISIBLE);
        } else {
            // When hiding isn't allowed, the button bar keeps its layout visibility and the delete
            // button gets no listener.
            return;
        }

        View mButtonDelete = findViewById(R.id.order_ac_button_delete_order);

        mButtonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order number fills the confirmation text. Confirming sends the dialog tag to
                // onDialogButtonClick, which starts the hide request.
                String text = String.format(getString(R.string.message_hide_order_confirm), getOrder()
                        .getHotel().getOrderNumber());
                showActionWarningDialog(text, R.string.button_ok, DIALOG_CONFIRM_HIDE_ORDER, R.string.button_cancel,
                        "");
            }
        });
    }

    @Override
    protected void onLoadOrderSuccess() {
        super.onLoadOrderSuccess();

        // Warns about multiple rooms and shows the count, e.g. 3 rooms gives "3" in the message.
        if (getOrder().getHotel().getRoomCount() > 1) {
            showActionWarningDialog(String.format((getString(R.string.message_hotel_order_multiple_reservation)),
                    String.valueOf(getOrder().getHotel().getRoomCount())), R.string.button_ok, "");
        }
    }

    @Override
    protected String getOrderId() {
        return getIntent().getStringExtra(EXTRA_HOTEL_ORDER_ID);
    }

    @Override
    protected String getCartId() {
        return getIntent().getStringExtra(EXTRA_HOTEL_CART_ID);
    }

    @Override
    protected OrderHotelAdapter getAdapter() {
        if (mAdapter == null) mAdapter = new OrderHotelAdapter(this);
        return mAdapter;
    }

    @Override
    protected List<BaseMultiTypeElement> getData(OrderBean order) {

        OrderHotelBean hotel = order.getHotel();

        List<BaseMultiTypeElement> data = new ArrayList<>();

        // Setting the toolbar title is a side effect of building the rows.
        getToolBar().setTitle(getString(R.string.label_order) + " " + getString(R.string.text_number_localized) + " "
                + hotel.getOrderNumber());

        // The first argument selects the row type. Type 7 rows always carry an OrderDividerType;
        // other types carry the hotel, residence, guest name, policy text or order id.
        data.add(new OrderHotelMultiTypeElement(7, OrderDividerView.OrderDividerType.EMPTY_SPACE));

        // Status text starts from the status message. A canceled order appends its tag text unless
        // the tag is null or UNKNOWN. A retryable order replaces the text entirely.
        StringBuilder stringBuilder = new StringBuilder(getString(hotel.getOrderStatus().getMessage()));

        if (hotel.getOrderStatus() == OrderHotelStatus.OrderCanceled) {

            OrderHotelStatusTag canceledTag = hotel.getOrderStatusTag();

            stringBuilder.append((canceledTag != null && canceledTag != OrderHotelStatusTag.UNKNOWN) ?
                    " " + getString(canceledTag.getMessage()) : "");

        } else if (hotel.isCanTryAgain()) {

            // Drops the status message already in the builder, leaving "payment expected", a
            // newline, and the time limit.
            stringBuilder.setLength(0);
            stringBuilder.append(getString(R.string.text_order_status_payment_expected));
            stringBuilder.append("\n").append(getString(R.string.text_to_time)).
                    append(" ").append(hotel.getTimeLimit());
        }

        data.add(new OrderHotelMultiTypeElement(0, stringBuilder.toString()));

        // The type 10 row appears only for retryable orders; otherwise a spacer keeps the gap
        // under the status row.
        if (hotel.isCanTryAgain()) {
            data.add(new OrderHotelMultiTypeElement(10, hotel.getOrderId()));
        } else {
            data.add(new OrderHotelMultiTypeElement(7, OrderDividerView.OrderDividerType.EMPTY_SPACE));
        }

        data.add(new OrderHotelMultiTypeElement(1, hotel));

        data.add(new OrderHotelMultiTypeElement(7, OrderDividerView.OrderDividerType.DASHES_INNER_ROUND));

        data.add(new OrderHotelMultiTypeElement(2, hotel));

        data.add(new OrderHotelMultiTypeElement(7, OrderDividerView.OrderDividerType.DASHES_PADDING_X2));

        data.add(new OrderHotelMultiTypeElement(3, hotel.getResidence()));

        data.add(new OrderHotelMultiTypeElement(7, OrderDividerView.OrderDividerType.DASHES_PADDING_X2));

        data.add(new OrderHotelMultiTypeElement(4, hotel.getResidence()));

        data.add(new OrderHotelMultiTypeElement(7, OrderDividerView.OrderDividerType.DASHES_INNER_ROUND));

        // One type 5 row per guest with a type 8 line between neighbours but not after the last
        // one. Three guests give 5, 8, 5, 8, 5; an empty list adds nothing.
        for (int i = 0; i < hotel.getResidence().getRoom().getGuestList().size(); i++) {

            String guest = hotel.getResidence().getRoom().getGuestList().get(i);

            data.add(new OrderHotelMultiTypeElement(5, guest));

            if (i < hotel.getResidence().getRoom().getGuestList().size() - 1) {
                data.add(new OrderHotelMultiTypeElement(8, OrderDividerView.OrderDividerType.LINE_PADDING_X2));
            }

        }

        // The cancellation policy row is always added. The type 9 row follows only when the order
        // allows cancellation.
        data.add(new OrderHotelMultiTypeElement(6, hotel.getPolicy().getCancellation()));

        if (hotel.isCancellationAllowed()) {
            data.add(new OrderHotelMultiTypeElement(9, hotel.getOrderId()));
        }

        return data;

    }

    @Override
    protected void onDialogButtonClick(String dialogTag, Bundle args) {
        // The base handling runs first. Tags not listed here, such as the empty tags of the other
        // dialogs, do nothing more.
        super.onDialogButtonClick(dialogTag, args);
        switch (dialogTag) {
            case DIALOG_POSITIVE_BUTTON_DELETE_ORDER:
                // Uses the cart id of the loaded order, not the intent extra.
                cancelOrder(getOrder().getCartId());
                break;
            case DIALOG_CONFIRM_HIDE_ORDER:
                // Progress is shown before the request; the hide listener in initRequests removes
                // it on every outcome except an auth retry.
                setProgressMode(ProgressMode.FULL_SCREEN);
                VolleyManager.INSTANCE.getHideOrderRequest().request(new HideOrderParams(getOrder().getOrderId()));
                break;
        }
    }

    @Override
    public void onVoucherClick(OrderHotelBean hotel) {
        Intent intent = new Intent(this, OrderHotelVoucherActivity.class);
        // The whole order bean is passed under the same key used for the room info screen.
        intent.putExtra("extra_order_hotel", hotel);
        startActivity(intent);
    }

    @Override
    public void onHotelDetailClick(HotelResidenceBean hotel) {
        // Without an alias the details screen can't be opened, so a generic error toast is shown
        // instead.
        if (hotel.getAlias() != null) {
            Intent intent = new Intent(this, HotelDetailsActivity.class);
            intent.putExtra("extras_key_hotel_id", hotel.getAlias());
            startActivity(intent);
        } else {
            Toast.makeText(this, R.string.message_error_unknown, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onRoomClick(OrderHotelBean hotel) {
        Intent intent = new Intent(this, OrderHotelRoomInfoActivity.class);
        intent.putExtra("extra_order_hotel", hotel);
        startActivity(intent);
    }

    @Override
    public void onPayClick(String orderId) {
        // Payment needs a cached physical profile. If none is stored, the profile is fetched first
        // and the profile listener opens payment. That listener takes the order id from the loaded
        // order, not from this argument.
        ProfilePhysicCache cache = DatabaseFactory.INSTANCE.getObjectFirst(ProfilePhysicCache.class);

        if (cache == null || cache.getProfileData() == null) {
            setProgressMode(ProgressMode.FULL_SCREEN);
            VolleyManager.INSTANCE.getProfilePhysicRequest().requestGetWithoutParams();
        } else {
            Intent intent = new Intent(this, PaymentActivity.class);
            intent.putExtra("key_payment_booking_extra", new PaymentBookingData(orderId));
            intent.putExtra("extras_key_is_not_hotel", false);
            startActivity(intent);
        }
    }

    @Override
    public void onCancelClick(String orderId) {
        // The yes button's tag makes onDialogButtonClick call cancelOrder.
        showActionWarningDialog(R.string.message_hotel_order_cancel_confirm, R.string.button_yes,
                DIALOG_POSITIVE_BUTTON_DELETE_ORDER, R.string.button_cancel, "");
    }

    @Override
    protected void blockScreenElements(boolean needBlock) {
        super.blockScreenElements(needBlock);
        // Locks the adapter's row controls together with the rest of the screen while a request is
        // running.
        mAdapter.setLockControl(needBlock);
    }

    @Override
    protected void initRequests() {
        super.initRequests();

        addRequest(VolleyManager.INSTANCE.getCancelOrderHotelRequest(), new OnResponseListenerVolley<CancelOrderHotelWrapper, CancelOrderHotelError>() {
            @Override
            public void onSuccess(CancelOrderHotelWrapper response) {
                // After a successful cancel, the order is reloaded so the new status and rows are
                // rebuilt.
                removeProgress();
                loadDataFromService();
            }

            @Override
            public void onDataError(CancelOrderHotelError error) {
                removeProgress();
                showDataErrorDialog(error.getMessage(), "");
            }

            @Override
            public void onNetworkError(NetworkError error) {
                // On an auth failure, progress stays up. The cancel params are rebuilt from the
                // loaded order's cart id and handed to authorize with the same request.
                if (error == NetworkError.AuthError) {
                    CancelOrderHotelParams params = new CancelOrderHotelParams();
                    params.setCartId(getOrder().getCartId());
                    authorize(VolleyManager.INSTANCE.getCancelOrderHotelRequest(), params);
                } else {
                    removeProgress();
                    showInternetErrorDialog("");
                }
            }
        });

        addRequest(VolleyManager.INSTANCE.getHideOrderRequest(), new OnResponseListenerVolley<HideOrderWrapper,
                HideOrderError>() {
            @Override
            public void onSuccess(HideOrderWrapper response) {
                // Removes both the detailed order and its list entry, matched by order id, from
                // the local database, so the list screen no longer shows it. The result is then
                // set to OK and the screen closes.
                DatabaseFactory.INSTANCE.delete(getOrder(), OrderBean.class);
                DatabaseFactory.INSTANCE.deleteByField("db_order_info_order_id", getOrder().getOrderId(),
                        OrderListHotelBean.class);

                removeProgress();
                Toast.makeText(OrderHotelActivity.this, R.string.message_hide_order_complated,
                        Toast.LENGTH_LONG).show();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onDataError(HideOrderError error) {
                removeProgress();
                showDataErrorDialog(error.getMessage(), "");
            }

            @Override
            public void onNetworkError(NetworkError error) {
                if (error == NetworkError.AuthError) {
                    authorize(VolleyManager.INSTANCE.getHideOrderRequest(), new HideOrderParams(getOrder()
                            .getOrderId()));
                } else {
                    removeProgress();
                    showInternetErrorDialog("");
                }
            }
        });

        addRequest(VolleyManager.INSTANCE.getProfilePhysicRequest(), new
                OnResponseListenerDeserialization<ProfilePhysicCache, ProfileError>() {
            @Override
            public void onSuccess(ProfilePhysicCache response) {
                // The profile has just been fetched, so payment opens with the loaded order's
                // hotel order id.
                removeProgress();

                Intent intent = new Intent(OrderHotelActivity.this, PaymentActivity.class);
                intent.putExtra("key_payment_booking_extra", new PaymentBookingData(getOrder()
                        .getHotel().getOrderId()));
                intent.putExtra("extras_key_is_not_hotel", false);
                startActivity(intent);
            }

            @Override
            public void onNetworkError(NetworkError error) {
                if (error == NetworkError.AuthError) {
                    // The profile request is a GET without params, so authorize gets null params.
                    authorize(VolleyManager.INSTANCE.getProfilePhysicRequest(), null);
                } else {
                    removeProgress();
                    showInternetErrorDialog("");
                }
            }

            @Override
            public void onDataError(BaseDeserializerError<ProfileError> error) {
                removeProgress();
                // A profile data error shows the generic unknown message rather than anything from
                // the server error.
                showDataErrorDialog(AuthorizedError.UNKNOWN.getMessage(), "");
            }
        });

    }

    @Override
    protected void onAuthDataError(BaseDeserializerError<AuthorizedError> error) {
        // A failed authorization ends the retry. The message joins two strings with a space and is
        // shown as a data error.
        removeProgress();

        AwadSpannableStringBuilder message = new AwadSpannableStringBuilder(this);
        message.append(R.string.label_booking_unavailable_beacuse).space()
               .append(R.string.label_booking_unavailable_beacuse_not_authorized);

        showDataErrorDialog(message.build().toString(), "");

    }

    private void cancelOrder(String cartId) {
        // Full-screen progress stays up until the cancel listener removes it or hands the request
        // to authorize.
        setProgressMode(ProgressMode.FULL_SCREEN);
        CancelOrderHotelParams params = new CancelOrderHotelParams();
        params.setCartId(cartId);
        VolleyManager.INSTANCE.getCancelOrderHotelRequest().requestPost(params);
    }

    private void refreshData() {
        // Reloads only when the screen isn't blocked, for example by a running request, and skips
        // the warning message otherwise shown.
        if (checkElementsNotBlockedWithoutMessage()) {
            loadDataFromService();
        }
    }

}
