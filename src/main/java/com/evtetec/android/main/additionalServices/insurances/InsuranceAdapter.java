/*
 * Binds a mixed list of insurance rows to five row layouts: a policy holder, an add-policy-holder
 * button, insurance packages, passengers and dividers. Each InsuranceListElement carries an int
 * type, which picks both the view type and the binding method, and an untyped payload that the
 * method casts to the bean it expects. Every row turns taps into calls on one shared
 * OnInsuranceElementClickListener. The binding methods only render state and forward taps; they
 * never change the beans themselves. The listener can be set before or after rows are bound,
 * because each click handler reads the field when it is tapped.
 */
package com.evtetec.android.main.additionalServices.insurances;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.android.main.abstracts.DefaultListAdapter;
import com.evtetec.android.main.additionalServices.beans.ServiceAvailabilityStatus;
import com.evtetec.core.beans.payment.beans.InsuranceListElement;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePackageListItem;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePackageName;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePolicyHolder;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuranceRate;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuranceSelectionBean;

/**
 * Most of the adapter's contract with its base class is the protected getView(View, element) hook.
 * Rows are recycled, so every binding method sets both branches of each visibility, icon and
 * listener choice, and a reused view never keeps state from another row.
 */
public class InsuranceAdapter extends DefaultListAdapter<InsuranceListElement> {
    /**
     * May be null; every click handler checks it at click time, so taps made before a listener is
     * set are ignored.
     */
    private OnInsuranceElementClickListener mListener;

    public InsuranceAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The element's own type is returned, so rows of one type share recycled views. The base
        // list adapter expects these values to fall in 0 to getViewTypeCount() - 1.
        return getItem(position).getType();
    }

    @Override
    public int getViewTypeCount() {
        // Matches the five types 0 to 4 handled in getView; a new row type needs this count raised
        // too.
        return 5;
    }

    @Override
    protected View getView(View convertView, final InsuranceListElement object) {
        // For example, an element of type 3 goes to getViewPassenger, and its payload must be an
        // InsuranceSelectionBean.
        switch (object.getType()){
            case 0: // policy holder
                return getViewInsurancePolicyHolder(convertView, object);
            case 1: // add policy holder
                return getViewAddInsurancePolicyHolder(convertView);
            case 2: // package
                return getViewPackage(convertView, object);
            case 3: // passenger
                return getViewPassenger(convertView, object);
            case 4: // divider
                return getViewDivider(convertView, object);
        }
        // Any type outside 0 to 4 gets no view from this adapter.
        return null;
    }

    /**
     * This row keeps no view holder, so its child views are looked up again on every bind.
     */
    private View getViewInsurancePolicyHolder(View convertView, final InsuranceListElement object){
        if (convertView == null){
            convertView = inflateView(R.layout.insurance_base_ac_list_item_policy_holder);
        }
        LinearLayout content = (LinearLayout) convertView.findViewById(R.id.insurance_base_ac_list_item_policy_holder_linear_content);
        // Tapping the whole row opens the same policy holder action as the add button of type 1.
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null){
                    mListener.onPolicyHolderClick();
                }
            }
        });
        TextView labelPolicyHolder = (TextView) convertView.findViewById(R.id.insurance_base_ac_list_item_policy_holder_label_policy_holder);
        TextView policyHolderName = (TextView) convertView.findViewById(R.id.insurance_base_ac_list_item_policy_holder_text_name);
        // The payload of a type 0 element must be an InsurancePolicyHolder, or this cast throws.
        InsurancePolicyHolder policyHolder = (InsurancePolicyHolder) object.getObject();

        labelPolicyHolder.setText(getContext().getString(R.string.title_policy_holder) + ":");
        labelPolicyHolder.setVisibility(View.VISIBLE);

        // Shows the last name first, for example "Smith John".
        policyHolderName.setText(policyHolder.getLastName() + " " + policyHolder.getFirstName());
        return convertView;
    }

    private View getViewAddInsurancePolicyHolder(View convertView){
        if (convertView == null){
            convertView = inflateView(R.layout.insurance_base_ac_list_item_add_policy_holder);
        }
        Button button = (Button) convertView.findViewById(R.id.insurance_base_ac_list_item_add_policy_holder_button_change);
        // A fresh listener is attached on each bind, replacing the one left by the recycled view.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null){
                    mListener.onPolicyHolderClick();
                }
            }
        });
        return convertView;
    }

    private View getViewDivider(View convertView, InsuranceListElement object){
        if (convertView == null){
            convertView = inflateView(R.layout.insurance_base_ac_list_item_divider);
        }
        View topOverlay = convertView.findViewById(R.id.insurance_base_ac_list_item_divider_top_overlay);
        // The payload of a type 4 element is a Boolean that decides whether the divider's top
        // overlay shows (true) or is removed from layout (false).
        if ((Boolean)object.getObject()){
            topOverlay.setVisibility(View.VISIBLE);
        } else {
            topOverlay.setVisibility(View.GONE);
        }
        return convertView;
    }

    private View getViewPackage(View convertView, InsuranceListElement object){
        ViewHolderPackage holderPackage = null;
        // A new layout gets a ViewHolderPackage stored as its tag; a recycled view gets it back
        // from the tag, so findViewById runs once per inflated view.
        if (convertView == null){
            convertView = inflateView(R.layout.insurance_base_ac_list_item_package);
            holderPackage = new ViewHolderPackage(convertView);
            convertView.setTag(holderPackage);
        } else {
            holderPackage = (ViewHolderPackage) convertView.getTag();
        }
        final InsurancePackageListItem packageItem = (InsurancePackageListItem) object.getObject();
        holderPackage.packageName.setText(packageItem.getPackageName().getName());

        // Maps the package state to the checkbox icon: ALL is checked, PART is intermediate,
        // ALL_BOUGHT is disabled, and any other state is blank.
        if (packageItem.getPackageState() == InsurancePackageListItem.PackageSelectionState.ALL){
            holderPackage.icon.setImageResource(R.drawable.ic_check_box_24dp);
        } else if (packageItem.getPackageState() == InsurancePackageListItem.PackageSelectionState.PART){
            holderPackage.icon.setImageResource(R.drawable.ic_checkbox_intermidiate);
        } else if(packageItem.getPackageState() == InsurancePackageListItem.PackageSelectionState.ALL_BOUGHT){
            holderPackage.icon.setImageResource(R.drawable.ic_check_box_disable_24dp);
        } else {
            holderPackage.icon.setImageResource(R.drawable.ic_check_box_outline_blank_24dp);
        }
        // Rows that are ALL_BOUGHT get a null listener, so the block ignores taps. This also
        // clears a listener left on a recycled view by another package.
        holderPackage.packageBlock.setOnClickListener(packageItem.getPackageState() == InsurancePackageListItem.PackageSelectionState.ALL_BOUGHT ? null : new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null){
                    mListener.onPackageSelectionClick(packageItem);
                }
            }
        });
        holderPackage.packageDescription.setText(packageItem.getPackageName().getDescription());
        // Looks up the price text for the item's current rate, so the price changes when the rate
        // changes.
        holderPackage.prices.setText(packageItem.getPriceTextForRate().get(packageItem.getPackageRate()));

        if (packageItem.isShowAdvice()) {
            holderPackage.advice.setVisibility(View.VISIBLE);
        } else {
            holderPackage.advice.setVisibility(View.GONE);
        }

        holderPackage.policyInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onPolicyInfoClick(packageItem.getPackageName());
                }
            }
        });

        // Only Package1 shows the Standart/Premium toggle. Every other package hides it.
        if (packageItem.getPackageName() == InsurancePackageName.Package1){
            holderPackage.triggerRate.setVisibility(View.VISIBLE);
            // True when Standart is the current rate. Exactly one of the two labels is then marked
            // selected.
            boolean rate = packageItem.getPackageRate() == InsuranceRate.Standart;
            holderPackage.rateStandard.setSelected(rate);
            holderPackage.ratePremium.setSelected(!rate);
            // Standart is clickable only when the rate may change and Premium is current. For
            // example, with rate Standart and isCanChangeRate true, this listener is null and only
            // Premium reacts.
            holderPackage.rateStandard.setOnClickListener(!packageItem.isCanChangeRate() || rate ? null : new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onPackageRateClick(packageItem, InsuranceRate.Standart);
                    }
                }
            });
            // Premium is clickable only when the rate may change and Standart is current, so
            // tapping the already-selected option does nothing.
            holderPackage.ratePremium.setOnClickListener(!packageItem.isCanChangeRate() || !rate || !packageItem.isCanChangeRate() ? null : new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onPackageRateClick(packageItem, InsuranceRate.Premium);
                    }
                }
            });
        } else {
            holderPackage.triggerRate.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Binds a passenger row through the same tag-cached view holder pattern as packages.
     */
    private View getViewPassenger(View convertView, InsuranceListElement object){
        ViewHolderPassenger holderPassenger = null;
        if (convertView == null){
            convertView = inflateView(R.layout.insurance_base_ac_list_item_passenger);
            holderPassenger = new ViewHolderPassenger(convertView);
            convertView.setTag(holderPassenger);
        } else {
            holderPassenger = (ViewHolderPassenger) convertView.getTag();
        }
        final InsuranceSelectionBean passengerInsuranceItem = (InsuranceSelectionBean) object.getObject();
        // Only Available and Reserved passengers react to taps. Other statuses, such as Issued,
        // get a null listener.
        boolean isAvailable = passengerInsuranceItem.getStatus() == ServiceAvailabilityStatus.Available || passengerInsuranceItem.getStatus() == ServiceAvailabilityStatus.Reserved;
        holderPassenger.content.setOnClickListener(isAvailable ? new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onInsuranceClick(passengerInsuranceItem);
                }
            }
        } : null);
        // Reserved shows a checked box, Issued a disabled checked box, and anything else,
        // including Available, an empty box.
        if (passengerInsuranceItem.getStatus() == ServiceAvailabilityStatus.Reserved) {
            holderPassenger.icon.setImageResource(R.drawable.ic_check_box_24dp);
        } else if (passengerInsuranceItem.getStatus() == ServiceAvailabilityStatus.Issued){
            holderPassenger.icon.setImageResource(R.drawable.ic_check_box_disable_24dp);
        } else {
            holderPassenger.icon.setImageResource(R.drawable.ic_check_box_outline_blank_24dp);
        }
        // Builds a styled name: last name, a space, then the first name and any middle name. The
        // grey color call comes after the last name is appended.
        AwadSpannableStringBuilder borderBuilder = new AwadSpannableStringBuilder(getContext());
        borderBuilder.append(passengerInsuranceItem.getPassenger().getLastName()).space();
        borderBuilder.setTextColorResource(R.color.grey).append(passengerInsuranceItem.getPassenger().getFirstName());
        // The middle name, with its leading space, is added only when it is non-null and
        // non-empty.
        if (passengerInsuranceItem.getPassenger().getMiddleName() != null
                && passengerInsuranceItem.getPassenger().getMiddleName().length() > 0) {
            borderBuilder.space().append(passengerInsuranceItem.getPassenger().getMiddleName());
        }
        holderPassenger.name.setText(borderBuilder.build());
        // The birthday text is shown as the passenger bean returns it.
        holderPassenger.birthday.setText(passengerInsuranceItem.getPassenger().getBirthDay());
        return convertView;
    }

    /**
     * Caches the four child views of a passenger row; an instance is created once per inflated
     * layout and kept as the view's tag.
     */
    private class ViewHolderPassenger {
        private LinearLayout content;
        private ImageView icon;
        private TextView name;
        private TextView birthday;

        public ViewHolderPassenger(View root){
            content = (LinearLayout) root.findViewById(R.id.insurance_base_ac_list_item_passenger_linear_content);
            icon = (ImageView) root.findViewById(R.id.insurance_base_ac_list_item_passenger_image_check);
            name = (TextView) root.findViewById(R.id.insurance_base_ac_list_item_passenger_text_name);
            birthday = (TextView) root.findViewById(R.id.insurance_base_ac_list_item_passenger_text_birthday);
        }
    }

    /**
     * Caches the child views of a package row, including the rate toggle, which stays in the
     * layout even for packages that hide it.
     */
    private class ViewHolderPackage {
        private LinearLayout packageBlock;
        private ImageView icon;
        private TextView packageName;
        private TextView packageDescription;
        private TextView prices;
        private TextView advice;

        private Button policyInfo;

        private LinearLayout triggerRate;
        private TextView rateStandard;
        private TextView ratePremium;

        public ViewHolderPackage(View root){
            packageBlock = (LinearLayout) root.findViewById(R.id.insurance_base_ac_list_item_package_linear_content);
            icon = (ImageView) root.findViewById(R.id.insurance_base_ac_list_item_package_image_check);
            packageName = (TextView) root.findViewById(R.id.insurance_base_ac_list_item_package_label_package_name);
            packageDescription = (TextView) root.findViewById(R.id.insurance_base_ac_list_item_package_label_package_description);
            prices = (TextView) root.findViewById(R.id.insurance_base_ac_list_item_package_text_price);
            advice = (TextView) root.findViewById(R.id.insurance_base_ac_list_item_package_label_advice);
            policyInfo = (Button) root.findViewById(R.id.insurance_base_ac_list_item_package_button_policy_info);
            triggerRate = (LinearLayout) root.findViewById(R.id.insurance_base_ac_list_item_package_linear_rate_trigger);
            rateStandard = (TextView) root.findViewById(R.id.insurance_base_ac_list_item_package_text_rate_standard);
            ratePremium = (TextView) root.findViewById(R.id.insurance_base_ac_list_item_package_text_rate_premium);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns off all row callbacks.
     */
    public void setOnInsuranceElementClick(OnInsuranceElementClickListener l){
        mListener = l;
    }

    /**
     * Callbacks for row taps. Policy holder rows of both types share onPolicyHolderClick, and rate
     * taps pass the rate the user picked, not the current one.
     */
    public interface OnInsuranceElementClickListener{
        void onPolicyHolderClick();
        void onInsuranceClick(InsuranceSelectionBean insuranceSelectionBean);
        void onPolicyInfoClick(InsurancePackageName name);
        void onPackageRateClick(InsurancePackageListItem item, InsuranceRate rate);
        void onPackageSelectionClick(InsurancePackageListItem insurancePackageListItem);
    }

}
