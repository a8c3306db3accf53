/*
 * Supplies FlightsConfirmGraph with its popup use case, using the Dagger library's generated
 * component pattern. A caller gets a Builder from builder(), sets both dependency objects, calls
 * build(), then calls inject on a graph. Injection asks the stored PopupDependencies for the use
 * case and hands it to the static setter in FlightsConfirmGraph_MembersInjector.
 */
package com.evtetec.android.main.flights.makeOrder.confirm.view;

import com.evtetec.android.refactor.di.deps.filters.avia.AviaFiltersDependencies;
import com.evtetec.android.refactor.di.deps.popup.PopupDependencies;

import dagger.internal.Preconditions;

public final class DaggerFlightsConfirmComponent implements FlightsConfirmComponent {
    private PopupDependencies popupDependencies;

    /**
     * Private, so instances come only from Builder.build, which has already rejected a missing
     * dependency.
     */
    private DaggerFlightsConfirmComponent(Builder builder) {

        initialize(builder);

    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {


        this.popupDependencies = builder.popupDependencies;

    }

    @Override
    public void inject(FlightsConfirmGraph target) {

        injectFlightsConfirmGraph(target);
    }

    /**
     * Runs on each inject, so providePopupUseCase is called again every time. A null result throws
     * NullPointerException with the given message instead of leaving the field null.
     */
    private FlightsConfirmGraph injectFlightsConfirmGraph(FlightsConfirmGraph instance) {

        FlightsConfirmGraph_MembersInjector.injectPopupInteractorUseCase(
                instance,
                Preconditions.checkNotNull(
                        popupDependencies.providePopupUseCase(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;

    }

    public static final class Builder {
        private AviaFiltersDependencies aviaFiltersDependencies;

        private PopupDependencies popupDependencies;

        private Builder() {

        }

        /**
         * Checks aviaFiltersDependencies first, then popupDependencies. If either was never set,
         * it throws IllegalStateException with that type's canonical class name.
         */
        public FlightsConfirmComponent build() {

            if (aviaFiltersDependencies == null) {

                throw new IllegalStateException(
                        AviaFiltersDependencies.class.getCanonicalName() + " must be set");

            }

            if (popupDependencies == null) {

                throw new IllegalStateException(
                        PopupDependencies.class.getCanonicalName() + " must be set");

            }

            return new DaggerFlightsConfirmComponent(this);

        }

        public Builder aviaFiltersDependencies(AviaFiltersDependencies aviaFiltersDependencies) {

            // A null argument throws NullPointerException here, so a later build() failure can
            // only mean a setter was never called.
            this.aviaFiltersDependencies = Preconditions.checkNotNull(aviaFiltersDependencies);

            return this;
        }

        public Builder popupDependencies(PopupDependencies popupDependencies) {

            this.popupDependencies = Preconditions.checkNotNull(popupDependencies);

            return this;
        }
    }
}
