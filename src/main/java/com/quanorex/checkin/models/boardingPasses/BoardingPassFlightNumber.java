/*
 * Mutable holder for a flight number's company, number, operating-carrier and marketing strings.
 * toString renders the company code followed by the number.
 */
package com.quanorex.checkin.models.boardingPasses;

import com.quanorex.checkin.models.Company;

public class BoardingPassFlightNumber {
    Company company;
    String number;
    String operatedBy;
    String marketing;

    public void setCompany (Company company) {
        this.company = company;
    }

    public void setNumber (String number) {
        this.number = number;
    }

    public void setOperatedBy (String operatedBy) {
        this.operatedBy = operatedBy;
    }

    public void setMarketing (String marketing) {
        this.marketing = marketing;
    }

    public Company getCompany () {
        return company;
    }

    public String getNumber () {
        return number;
    }

    public String getOperatedBy () {
        return operatedBy;
    }

    public String getMarketing () {
        return marketing;
    }

    @Override
    public String toString() {
        // The company code and the number are joined with no separator, so code "AB" and number
        // "123" give "AB123". A null number appends the text "null", and a null company throws
        // NullPointerException.
        return company.getCode() + number;
    }
}
