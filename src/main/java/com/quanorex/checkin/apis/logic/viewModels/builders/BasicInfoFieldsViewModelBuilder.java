/*
 * Turns a passenger's basic info into form fields for name, surname, title, gender, birth date,
 * nationality and city of birth. build creates all seven in a fixed order; each is visible only
 * when RequiredFields requires it and is marked invalid when its key is in the invalid set.
 * buildOnlyGender returns just the gender picker, always visible and valid. Pickers take their
 * options from GenderAndTitleMapper or the country list, and the selected option is chosen by
 * matching the stored value.
 */
package com.quanorex.checkin.apis.logic.viewModels.builders;

import com.quanorex.checkin.apis.logic.models.ApiBasicInfo;
import com.quanorex.checkin.apis.logic.models.PassengerApis;
import com.quanorex.checkin.apis.ui.ApisViewController;
import com.quanorex.core.models.PickerSelectable;
import com.quanorex.core.services.loc.responses.entities.Country;
import com.quanorex.core.services.trm.responses.entities.RequiredField;
import com.quanorex.core.services.trm.responses.entities.RequiredFields;
import com.quanorex.core.ui.viewModels.FieldViewModel;
import com.quanorex.core.ui.viewModels.PickerFieldViewModel;
import com.quanorex.core.ui.viewModels.builders.DateFieldViewModelBuilder;
import com.quanorex.core.ui.viewModels.builders.PickerFieldViewModelBuilder;
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder;
import com.quanorex.core.utils.DateUtils;
import com.quanorex.core.utils.GenderAndTitleMapper;
import com.quanorex.core.utils.Lists;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.joda.time.LocalDate;
import org.joda.time.Period;

public class BasicInfoFieldsViewModelBuilder {
    private final GenderAndTitleMapper genderAndTitleMapper;
    private final DateUtils dateUtils;

    @Inject
    public BasicInfoFieldsViewModelBuilder(GenderAndTitleMapper genderAndTitleMapper,
                                           DateUtils dateUtils) {
        this.genderAndTitleMapper = genderAndTitleMapper;
        this.dateUtils = dateUtils;
    }

    /**
     * passengerApis, its basic info, requiredFields and the invalid set must all be non-null,
     * since each is dereferenced. The caller always gets all seven fields, hidden ones included,
     * in this order: name, surname, title, gender, birth date, nationality, city of birth. Because
     * hidden fields are never dropped, each field keeps the same index.
     */
    public List<FieldViewModel> build(PassengerApis passengerApis,
                                      RequiredFields requiredFields,
                                      List<Country> countries,
                                      Set<ApisViewController.BasicInfoField> invalidBasicInfoFields) {
        ApiBasicInfo basicInfo = passengerApis.getBasicInfo();
        List<FieldViewModel> basicInfoFields = Lists.of(
                getNameField(basicInfo, requiredFields, invalidBasicInfoFields),
                getSurnameField(basicInfo, requiredFields, invalidBasicInfoFields),
                getTitleField(basicInfo, requiredFields, invalidBasicInfoFields),
                getGenderField(basicInfo, requiredFields, invalidBasicInfoFields),
                getBirthDateField(basicInfo, requiredFields, invalidBasicInfoFields),
                getNationalityField(basicInfo, requiredFields, countries, invalidBasicInfoFields),
                getCityOfBirthField(basicInfo, requiredFields, invalidBasicInfoFields)
        );
        return basicInfoFields;
    }

    /**
     * Ignores RequiredFields and validation state entirely, so the single gender picker is always
     * shown and never flagged.
     */
    public List<FieldViewModel> buildOnlyGender(PassengerApis passengerApis) {
        ApiBasicInfo basicInfo = passengerApis.getBasicInfo();
        List<FieldViewModel> basicInfoFields = Lists.of(getGenderField(basicInfo));
        return basicInfoFields;
    }

    private FieldViewModel getCityOfBirthField(ApiBasicInfo basicInfo,
                                               RequiredFields requiredFields,
                                               Set<ApisViewController.BasicInfoField> invalidBasicInfoFields) {
        // Unlike name and surname, this field sets no erase icon.
        return new TextFieldViewModelBuilder(ApisViewController.BasicInfoField.CITY_OF_BIRTH.name())
                .setValue(basicInfo.getCityOfBirth())
                .setValid(!invalidBasicInfoFields.contains(ApisViewController.BasicInfoField.CITY_OF_BIRTH))
                .setVisible(requiredFields.requires(RequiredField.CITY_OF_BIRTH))
                .build();
    }

    private PickerFieldViewModel getNationalityField(ApiBasicInfo basicInfo,
                                                     RequiredFields requiredFields,
                                                     List<Country> countries,
                                                     Set<ApisViewController.BasicInfoField> invalidBasicInfoFields) {
        // Options come from the given countries. The selection comes from the stored nationality,
        // is null if that is unset, and is not checked against the list.
        List<PickerSelectable> nationalities = Lists.map(countries, Country::toPickerSelectable);

        PickerSelectable nationalityPickerSelectable = null;
        if (basicInfo.getNationality() != null) {
            nationalityPickerSelectable = basicInfo.getNationality().toPickerSelectable();
        }

        return new PickerFieldViewModelBuilder(ApisViewController.BasicInfoField.NATIONALITY.name())
                .setValue(nationalityPickerSelectable)
                .setValueList(nationalities)
                .setValid(!invalidBasicInfoFields.contains(ApisViewController.BasicInfoField.NATIONALITY))
                .setVisible(requiredFields.requires(RequiredField.NATIONALITY))
                .build();
    }

    private FieldViewModel getBirthDateField(ApiBasicInfo basicInfo,
                                             RequiredFields requiredFields,
                                             Set<ApisViewController.BasicInfoField> invalidBasicInfoFields) {
        // The label is the birth date formatted for the region, while the value keeps the raw date
        // for the picker.
        return new DateFieldViewModelBuilder(ApisViewController.BasicInfoField.BIRTH_DATE.name())
                .setVisible(requiredFields.requires(RequiredField.BIRTH_DATE))
                .setDateLabel(dateUtils.getFullDateRegionDependent(basicInfo.getBirthDate()))
                .setValue(basicInfo.getBirthDate())
                .setValid(!invalidBasicInfoFields.contains(ApisViewController.BasicInfoField.BIRTH_DATE))
                .setMaxDate(new LocalDate())
                .setMinDate(new LocalDate().minus(Period.years(150)))
                .build();
    }

    private FieldViewModel getGenderField(ApiBasicInfo basicInfo,
                                          RequiredFields requiredFields,
                                          Set<ApisViewController.BasicInfoField> invalidBasicInfoFields) {
        List<PickerSelectable> genders = genderAndTitleMapper.getGenderSelectables();

        // The selected option is the one whose original reference equals the stored gender.
        // Because equals is called on the reference, every selectable must carry a non-null
        // reference, while a null stored gender simply matches none.
        PickerSelectable gender = Lists.find(genders,
                pickerSelectable -> pickerSelectable.getOriginalReference().equals(basicInfo.getGender()));
        return new PickerFieldViewModelBuilder(ApisViewController.BasicInfoField.GENDER.name())
                .setValue(gender)
                .setValueList(genders)
                .setValid(!invalidBasicInfoFields.contains(ApisViewController.BasicInfoField.GENDER))
                .setVisible(requiredFields.requires(RequiredField.GENDER))
                .build();
    }

    /**
     * Overload used only by buildOnlyGender: it does the same lookup as above, but validity and
     * visibility are fixed to true.
     */
    private FieldViewModel getGenderField(ApiBasicInfo basicInfo) {
        List<PickerSelectable> genders = genderAndTitleMapper.getGenderSelectables();

        PickerSelectable gender = Lists.find(genders,
                pickerSelectable -> pickerSelectable.getOriginalReference().equals(basicInfo.getGender()));
        return new PickerFieldViewModelBuilder(ApisViewController.BasicInfoField.GENDER.name())
                .setValue(gender)
                .setValueList(genders)
                .setValid(true)
                .setVisible(true)
                .build();
    }

    private FieldViewModel getTitleField(ApiBasicInfo basicInfo,
                                         RequiredFields requiredFields,
                                         Set<ApisViewController.BasicInfoField> invalidBasicInfoFields) {
        List<PickerSelectable> titles = genderAndTitleMapper.getTitleSelectables();

        // Titles use the same reference-matching lookup as gender, run against the title
        // selectables and the stored title.
        PickerSelectable title = Lists.find(titles,
                pickerSelectable -> pickerSelectable.getOriginalReference().equals(basicInfo.getTitle()));
        return new PickerFieldViewModelBuilder(ApisViewController.BasicInfoField.TITLE.name())
                .setValue(title)
                .setValueList(titles)
                .setValid(!invalidBasicInfoFields.contains(ApisViewController.BasicInfoField.TITLE))
                .setVisible(requiredFields.requires(RequiredField.TITLE))
                .build();
    }

    private FieldViewModel getSurnameField(ApiBasicInfo basicInfo,
                                           RequiredFields requiredFields,
                                           Set<ApisViewController.BasicInfoField> invalidBasicInfoFields) {
        return new TextFieldViewModelBuilder(ApisViewController.BasicInfoField.SURNAME.name())
                .setValue(basicInfo.getSurname())
                .setValid(!invalidBasicInfoFields.contains(ApisViewController.BasicInfoField.SURNAME))
                .setVisible(requiredFields.requires(RequiredField.SURNAME))
                .setEraseIcon(true)
                .build();
    }

    private FieldViewModel getNameField(ApiBasicInfo basicInfo,
                                        RequiredFields requiredFields,
                                        Set<ApisViewController.BasicInfoField> invalidBasicInfoFields) {
        return new TextFieldViewModelBuilder(ApisViewController.BasicInfoField.NAME.name())
                .setValue(basicInfo.getName())
                .setValid(!invalidBasicInfoFields.contains(ApisViewController.BasicInfoField.NAME))
                .setVisible(requiredFields.requires(RequiredField.NAME))
                .setEraseIcon(true)
                .build();
    }
}
