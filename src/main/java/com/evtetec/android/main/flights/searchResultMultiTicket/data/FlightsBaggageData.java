/*
 * Describes one baggage allowance as a weight with its unit, a piece count, and a type telling
 * which of them apply, and renders allowances into a TextView. The enums tie each unit to a label
 * string resource and each type to an icon drawable. One static overload draws a
 * FlightsBaggageData; the other prefers a fare-family baggage object keyed by string codes and
 * falls back to a FlightsBaggageData when that object is null.
 */
package com.evtetec.android.main.flights.searchResultMultiTicket.data;

import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.flights.fareFamilies.models.Fare;
import com.google.auto.value.AutoValue;

import java.io.Serializable;

@AutoValue
public abstract class FlightsBaggageData implements Serializable{

    private static final long serialVersionUID = 5573567411278088346L;

    public abstract int weight();

    public abstract WeightMeasureUnit weightType();

    public abstract int quantity();

    public abstract QuantityAndWeightType type();

    /**
     * Weight and quantity default to 0, so a Q allowance needs no weight and a W one needs no
     * quantity; weightType and type must still be set before build().
     */
    public static Builder builder(){
        return new AutoValue_FlightsBaggageData.Builder()
                .setWeight(0)
                .setQuantity(0);
    }

    @AutoValue.Builder
    public static abstract class Builder{
        public abstract Builder setWeight(int value);
        public abstract Builder setWeightType(WeightMeasureUnit value);
        public abstract Builder setQuantity(int value);
        public abstract Builder setType(QuantityAndWeightType value);

        public abstract FlightsBaggageData build();
    }

    /**
     * getTextId feeds Context.getString whenever a weight is printed.
     */
    public static enum WeightMeasureUnit {
        K(R.string.label_kg), L(R.string.label_pound);
        int textId;

        WeightMeasureUnit(int id) {
            textId = id;
        }

        public int getTextId() {
            return textId;
        }
    }
    /**
     * N shows the no-luggage icon; W, Q and QW share the luggage icon and differ only in which
     * numbers are printed.
     */
    public static enum QuantityAndWeightType{
        N(R.drawable.noluggagevector),
        W(R.drawable.luggagevector),
        Q(R.drawable.luggagevector),
        QW(R.drawable.luggagevector);

        private int iconResId;

        QuantityAndWeightType(int iconResId){
            this.iconResId = iconResId;
        }

        public int getIconResId(){
            return iconResId;
        }
    }

    /**
     * Formats with two leading spaces: W gives the weight followed by the unit label, Q gives "  x
     * 2" for two pieces, and QW joins both. N leaves the text empty but visible, with the
     * no-luggage icon. A null allowance hides the view.
     */
    public static void setBaggageInfoToTextView(FlightsBaggageData baggageData, TextView textView){
        if (baggageData != null) {
            textView.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            int weight, quantity;
            weight = baggageData.weight();
            quantity = baggageData.quantity();

            switch (baggageData.type()){
                case W:
                    sb.append("  ").append(weight).append(" ")
                            .append(textView.getContext().getString(baggageData.weightType().getTextId()));
                    break;
                case Q:
                    sb.append("  x ").append(quantity);
                    break;
                case QW:
                    sb.append("  ").append(weight).append(" ")
                            .append(textView.getContext().getString(baggageData.weightType().getTextId()))
                            .append("  x ").append(quantity);
                    break;
                case N:
                    break;
                // Every constant has its own case, so none of the four types reaches this branch.
                default:
                    textView.setVisibility(View.GONE);
            }

            textView.setCompoundDrawablesWithIntrinsicBounds(baggageData.type().getIconResId(), 0, 0, 0);
            textView.setText(sb.toString());

        } else {
            // The view ends up GONE, since INVISIBLE is overwritten at once.
            textView.setVisibility(View.INVISIBLE);
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Uses flightBaggage when present, reading its string code; otherwise secondaryBaggageData is
     * drawn exactly as in the other overload; with neither, the view is hidden.
     */
    public static void setBaggageInfoToTextView(Fare.Direction.Legs.Baggage flightBaggage, FlightsBaggageData secondaryBaggageData, TextView textView) {
        if (flightBaggage != null) {
            textView.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            int weight, quantity;
            // An unrecognised code leaves the text empty, and getBaggageIcon then picks the
            // no-luggage icon; unlike the other path, the QW text here uses single spaces.
            switch (flightBaggage.getQuantityAndWeightType()) {
                case "W":
                    weight = (int) flightBaggage.getWeight();
                    sb.append("  ").append(weight).append(" ")
                            .append(flightBaggage.getWeightMeasureUnitToShow(textView.getContext()));
                    break;
                case "Q":
                    quantity = flightBaggage.getQuantity();
                    sb.append("  x ").append(quantity);
                    break;
                case "QW":
                    weight = (int) flightBaggage.getWeight();
                    quantity = flightBaggage.getQuantity();
                    sb.append(" ").append(weight).append(" ")
                            .append(flightBaggage.getWeightMeasureUnitToShow(textView.getContext()))
                            .append(" x ").append(quantity);
                    break;
                default:
                    break;
            }
            textView.setCompoundDrawablesWithIntrinsicBounds(getBaggageIcon(flightBaggage), 0, 0, 0);
            textView.setText(sb.toString());
        } else if (secondaryBaggageData != null) {
            textView.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            int weight, quantity;
            weight = secondaryBaggageData.weight();
            quantity = secondaryBaggageData.quantity();

            switch (secondaryBaggageData.type()){
                case W:
                    sb.append("  ").append(weight).append(" ")
                            .append(textView.getContext().getString(secondaryBaggageData.weightType().getTextId()));
                    break;
                case Q:
                    sb.append("  x ").append(quantity);
                    break;
                case QW:
                    sb.append("  ").append(weight).append(" ")
                            .append(textView.getContext().getString(secondaryBaggageData.weightType().getTextId()))
                            .append("  x ").append(quantity);
                    break;
                case N:
                    break;
                default:
                    textView.setVisibility(View.GONE);
            }

            textView.setCompoundDrawablesWithIntrinsicBounds(secondaryBaggageData.type().getIconResId(), 0, 0, 0);
            textView.setText(sb.toString());

        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Any of the three known codes gives the luggage icon taken from Q; any other code gives the
     * no-luggage icon.
     */
    private static int getBaggageIcon(Fare.Direction.Legs.Baggage flightBaggage) {
        switch (flightBaggage.getQuantityAndWeightType()) {
            case "W":
            case "Q":
            case "QW":
                return QuantityAndWeightType.Q.getIconResId();
            default:
                return QuantityAndWeightType.N.getIconResId();
        }
    }
}
