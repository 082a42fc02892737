/*
 * Maps security information onto ApiBasicInfo field by field, converting the title string to a
 * Title. A second overload builds an ApiBasicInfo that carries only a gender.
 */
package com.quanorex.checkin.apis.logic.models.builders;

import com.quanorex.checkin.apis.logic.models.ApiBasicInfo;
import com.quanorex.checkin.models.Gender;
import com.quanorex.core.models.Title;
import com.quanorex.core.services.trm.responses.entities.BasicSecurityInformation;

import javax.inject.Inject;

public class ApiBasicInfoBuilder {

    @Inject
    public ApiBasicInfoBuilder(){
    }

    /**
     * The getters are called on the argument directly, so unlike ApiAddressBuilder this method
     * does not accept null.
     */
    public ApiBasicInfo build(BasicSecurityInformation securityInformation) {
        return new ApiBasicInfo(
                getTitle(securityInformation),
                securityInformation.getName(),
                securityInformation.getSurname(),
                securityInformation.getGender(),
                securityInformation.getBirthDate(),
                securityInformation.getNationality(),
                securityInformation.getCityOfBirth());
    }

    /**
     * Every field except gender is null.
     */
    public ApiBasicInfo build(Gender gender) {
        return new ApiBasicInfo(null, null, null, gender, null, null, null);
    }

    private Title getTitle(BasicSecurityInformation securityInformation) {
        Title title = null;
        // A null title string leaves the title null. Any other string goes through Title.valueOf
        // and must match a name that Title recognises.
        if (securityInformation.getTitle() != null) {
            title = Title.valueOf(securityInformation.getTitle());
        }
        return title;
    }
}
