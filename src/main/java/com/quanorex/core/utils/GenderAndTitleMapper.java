/*
 * Converts between gender and title forms: service codes or words to a Title, picker indexes to
 * fixed strings, and gender words to localized child labels, and builds localized picker option
 * lists. Instance methods need the injected localization helper, while the index and code
 * conversions are static and need no instance.
 */
package com.quanorex.core.utils;

import com.quanorex.android.R;
import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.checkin.models.Gender;
import com.quanorex.core.models.Beneficiary;
import com.quanorex.core.models.PickerSelectable;
import com.quanorex.core.models.Title;

import java.util.List;

import javax.inject.Inject;

public class GenderAndTitleMapper {
    private final LocalizationUtils localizationUtils;

    @Inject
    public GenderAndTitleMapper(LocalizationUtils localizationUtils) {
        this.localizationUtils = localizationUtils;
    }

    public String getChildGender(String gender) {
        // Matching ignores case, so MALE or Male both give the boy label; any other value comes
        // back as given, and a null gender throws.
        String genderMapped = gender.toLowerCase();
        if(genderMapped.equals("male")){
            return localizationUtils.get(R.string.label_boy);
        }else if(genderMapped.equals("female")){
            return localizationUtils.get(R.string.label_girl);
        }else {
            return gender;
        }
    }

    /**
     * Index 0 gives MALE and every other value, negatives included, gives FEMALE.
     */
    public static String getGenderFromIndex(int gender){
        if (gender==0){
            return "MALE";
        }
        return "FEMALE";
    }

    /**
     * Index 0 gives MR, 1 gives MRS, and any other index gives MSS.
     */
    public static String getTitleFromIndex(int title){
        if (title==0){
            return "MR";
        }else if(title==1){
            return "MRS";
        }
        return "MSS";
    }

    /*
     1 = MALE / MR
     2 = FEMALE / MS / MRS
   */
    public static Title getTitleFromServiceGenderIndex(String genderIndex) {
        if (genderIndex==null) return null;

        // Numeric codes must match exactly while word forms ignore case; Mrs and Ms both map to
        // Title.MS, and an unknown value gives null just as a null input does.
        if (genderIndex.equals("1") || genderIndex.equalsIgnoreCase("Mr") || genderIndex.equalsIgnoreCase("Male")) {
            return Title.MR;
        } else if (genderIndex.equals("2") || genderIndex.equalsIgnoreCase("Mrs")
              || genderIndex.equalsIgnoreCase("Ms") || genderIndex.equalsIgnoreCase("Female")) {
            return Title.MS;
        }
        return null;
    }

    public static String getTitleForBeneficiary(Beneficiary beneficiary) {
        return "MR";
    }



  public List<PickerSelectable> getGenderSelectables() {
    return Lists.of(
    new PickerSelectable(Gender.MALE.name(), Gender.MALE, localizationUtils.get(R.string.label_boy),false),
    new PickerSelectable(Gender.FEMALE.name(), Gender.FEMALE, localizationUtils.get(R.string.label_girl),false)
    );
  }

  /**
   * Options come in the order MR, MS, MRS, each keyed by its enum name.
   */
  public List<PickerSelectable> getTitleSelectables() {
    return Lists.of(
    new PickerSelectable(Title.MR.name(), Title.MR, localizationUtils.get(R.string.label_title_mr),false),
    new PickerSelectable(Title.MS.name(), Title.MS, localizationUtils.get(R.string.label_title_ms),false),
    new PickerSelectable(Title.MRS.name(), Title.MRS, localizationUtils.get(R.string.label_title_mrs),false)
    );
  }
}
