/*
 * Carries the state of one passenger's email row: ids and names for display, the email text, and
 * flags for the use-for-all-passengers checkbox, a top divider and whether the row is enabled.
 * Email, enabled and the use-for-all flag can be changed through setters, while every other field
 * is fixed once the row is built.
 */
package com.quanorex.checkin.bpShare.logic.viewModels;

public class PassengerEmailItemViewModel {

    private String id;
    private String infantId;
    private String passengerDisplayName;
    private String infantName;
    private String email;
    private boolean showUseForAllPassengersCheck;
    private boolean useForAllPassengerChecked;
    private boolean shouldShowTopDivider;
    private boolean enabled;

    /**
     * Constructor for a passenger with infant data, which sets every field.
     */
    public PassengerEmailItemViewModel(String id, String infantId, String passengerDisplayName, String infantName,
                                       String email, boolean showUseForAllPassengersCheck,
                                       boolean useForAllPassengerChecked,
                                       boolean shouldShowTopDivider,
                                       boolean enabled) {
        this.id = id;
        this.infantId = infantId;
        this.infantName = infantName;
        this.showUseForAllPassengersCheck = showUseForAllPassengersCheck;
        this.passengerDisplayName = passengerDisplayName;
        this.email = email;
        this.useForAllPassengerChecked = useForAllPassengerChecked;
        this.shouldShowTopDivider = shouldShowTopDivider;
        this.enabled = enabled;
    }

    /**
     * Constructor without infant data, so infantId and infantName stay null. Its boolean
     * parameters come in a different order from the other constructor (enabled before
     * useForAllPassengerChecked, shouldShowTopDivider last), so callers switching between the two
     * must reorder their arguments.
     */
    public PassengerEmailItemViewModel(String id, String passengerDisplayName, String email,
                                       boolean showUseForAllPassengersCheck, boolean enabled,
                                       boolean useForAllPassengerChecked,
                                       boolean shouldShowTopDivider) {
        this.id = id;
        this.passengerDisplayName = passengerDisplayName;
        this.email = email;
        this.showUseForAllPassengersCheck = showUseForAllPassengersCheck;
        this.enabled = enabled;
        this.useForAllPassengerChecked = useForAllPassengerChecked;
        this.shouldShowTopDivider = shouldShowTopDivider;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean shouldShowUseForAllPassengersCheck() {
        return showUseForAllPassengersCheck;
    }

    public String getPassengerDisplayName() {
        return passengerDisplayName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isUseForAllPassengerChecked() {
        return useForAllPassengerChecked;
    }

    public void setUseForAllPassengerChecked(boolean useForAllPassengerChecked) {
        this.useForAllPassengerChecked = useForAllPassengerChecked;
    }

    /**
     * True only for a non-null, non-empty email. A string of spaces counts as filled, since no
     * trimming happens.
     */
    public boolean hasFilledEmail() {
        return email != null && !email.isEmpty();
    }

    public String getId() {
        return id;
    }

    /**
     * Null when the row was built with the constructor that takes no infant data.
     */
    public String getInfantId() {
        return infantId;
    }

    public String getInfantName() {
        return infantName;
    }

    public boolean shouldShowTopDivider() {
        return shouldShowTopDivider;
    }
}
