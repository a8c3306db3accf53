/*
 * Immutable AutoValue description of a card background: card and border colours, top and bottom
 * corner modes, top and bottom divider modes with optional colours, and a stripes flag. builder()
 * presets every value except the divider colours. The custom build() fills in a divider colour
 * from its mode when the caller set a mode but no colour, then hands off to the generated
 * autoBuild.
 */
package com.evtetec.android.main.beans;

import com.evtetec.android.App;
import com.evtetec.android.R;
import com.evtetec.android.common.views.TicketBackgroundDrawable;
import com.google.auto.value.AutoValue;

import androidx.annotation.Nullable;

@AutoValue
public abstract class TicketBackgroundState {

    /**
     * These colours are read from the application's resources when the class is first loaded, so
     * the app context must exist by then; the fields are not final.
     */
    public static int DEFAULT_DIVIDER_DASH_BOLD_COLOR = App.Companion.getAppContext().getResources().getColor(R.color.default_element_divider_dash_bold);
    public static int DEFAULT_DIVIDER_DASH_COLOR = App.Companion.getAppContext().getResources().getColor(R.color.default_element_divider_dash);
    public static int DEFAULT_DIVIDER_LINE_COLOR = App.Companion.getAppContext().getResources().getColor(R.color.default_element_divider_line);
    public static int DEFAULT_CARD_COLOR = App.Companion.getAppContext().getResources().getColor(R.color.card_bg);

    /**
     * Card and border share the default card colour, corners and dividers start as NONE, and
     * stripes are off; divider colours stay unset, that is, null.
     */
    public static Builder builder() {
        return new AutoValue_TicketBackgroundState.Builder()
                .setCardColor(DEFAULT_CARD_COLOR)
                .setBorderColor(DEFAULT_CARD_COLOR)
                .setTopMode(TicketBackgroundDrawable.CornersMode.NONE)
                .setBottomMode(TicketBackgroundDrawable.CornersMode.NONE)
                .setDividerTopMode(TicketBackgroundDrawable.DividerMode.NONE)
                .setDividerBottomMode(TicketBackgroundDrawable.DividerMode.NONE)
                .setNeedAddStripes(false);
    }

    public abstract int cardColor();

    public abstract int borderColor();

    public abstract TicketBackgroundDrawable.CornersMode topMode();

    public abstract TicketBackgroundDrawable.CornersMode bottomMode();

    public abstract TicketBackgroundDrawable.DividerMode dividerTopMode();

    @Nullable
    public abstract Integer dividerTopColor();

    @Nullable
    public abstract Integer dividerBottomColor();

    public abstract TicketBackgroundDrawable.DividerMode dividerBottomMode();

    public abstract boolean needAddStripes();


    @AutoValue.Builder
    public abstract static class Builder {

        /**
         * These getters let build() inspect values before autoBuild. AutoValue's getter throws for
         * an unset non-nullable property, so the mode getters rely on builder() having preset both
         * modes, while the colour getters return null when unset.
         */
        abstract Integer dividerTopColor();

        abstract Integer dividerBottomColor();

        abstract TicketBackgroundDrawable.DividerMode dividerTopMode();

        abstract TicketBackgroundDrawable.DividerMode dividerBottomMode();

        abstract TicketBackgroundState autoBuild();

        /**
         * A mode without a colour gets its default; e.g. setDividerTopMode(DASH) alone yields a
         * dividerTopColor of DEFAULT_DIVIDER_DASH_COLOR. An explicit colour is kept, and NONE
         * leaves the colour null.
         */
        public TicketBackgroundState build() {
            if (dividerTopColor() == null && dividerTopMode() != TicketBackgroundDrawable.DividerMode.NONE) {
                if (dividerTopMode() == TicketBackgroundDrawable.DividerMode.DASH) {
                    setDividerTopColor(DEFAULT_DIVIDER_DASH_COLOR);
                } else if (dividerTopMode() == TicketBackgroundDrawable.DividerMode.LINE) {
                    setDividerTopColor(DEFAULT_DIVIDER_LINE_COLOR);
                } else if (dividerTopMode() == TicketBackgroundDrawable.DividerMode.DASH_BOLD) {
                    setDividerTopColor(DEFAULT_DIVIDER_DASH_BOLD_COLOR);
                }
            }
            if (dividerBottomColor() == null && dividerBottomMode() != TicketBackgroundDrawable.DividerMode.NONE) {
                if (dividerBottomMode() == TicketBackgroundDrawable.DividerMode.DASH) {
                    setDividerBottomColor(DEFAULT_DIVIDER_DASH_COLOR);
                } else if (dividerBottomMode() == TicketBackgroundDrawable.DividerMode.LINE) {
                    setDividerBottomColor(DEFAULT_DIVIDER_LINE_COLOR);
                } else if (dividerBottomMode() == TicketBackgroundDrawable.DividerMode.DASH_BOLD) {
                    setDividerBottomColor(DEFAULT_DIVIDER_DASH_BOLD_COLOR);
                }
            }
            return autoBuild();
        }

        public abstract Builder setCardColor(int cardColor);

        public abstract Builder setBorderColor(int borderColor);

        public abstract Builder setTopMode(TicketBackgroundDrawable.CornersMode mode);

        public abstract Builder setBottomMode(TicketBackgroundDrawable.CornersMode mode);

        public abstract Builder setDividerTopMode(TicketBackgroundDrawable.DividerMode mode);

        public abstract Builder setDividerTopColor(Integer color);

        public abstract Builder setDividerBottomMode(TicketBackgroundDrawable.DividerMode mode);

        public abstract Builder setDividerBottomColor(Integer color);

        public abstract Builder setNeedAddStripes(boolean needAddStripes);
    }
}
